/*
 * Gives each page test a running server and a settings object it can edit. Tomcat starts once per
 * test class and is shared by its tests. Before each test the shipped values are loaded, tests
 * change sections in place, and send writes the whole object out before issuing each request.
 */
package org.apache.jsp.jsp.common;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Deploys src/main/webapp, with its web.xml and target/classes as WEB-INF/classes, into embedded
 * Tomcat 9 on a free loopback port. Before each request the test's settings are written to a
 * folder laid over WEB-INF/classes, so settings.json there takes the place of the shipped one.
 */
public abstract class EmbeddedWebapp {

  private static Tomcat tomcat;
  /**
   * Protected so that tests can place further resources, such as extra bundle files, beside
   * settings.json.
   */
  protected static Path settingsDir;
  private static final HttpClient CLIENT = HttpClient.newHttpClient();

  /**
   * Edited in place through section and reloaded before each test, so no change carries over to
   * the next test.
   */
  protected JSONObject settings;

  @BeforeClass
  public static void startTomcat() throws Exception {
    Path baseDir = Files.createTempDirectory("tomcat");
    settingsDir = Files.createTempDirectory("settings");
    tomcat = new Tomcat();
    tomcat.setBaseDir(baseDir.toString());
    tomcat.setHostname("127.0.0.1");
    // Port 0 lets Tomcat pick a free port; send reads the real one from the connector.
    tomcat.setPort(0);
    tomcat.getConnector().setProperty("address", "127.0.0.1");
    // The empty context path puts the pages at the server root, so tests use paths like
    // /AppsHome.do.
    Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
    WebResourceRoot root = new StandardRoot(context);
    // Caching is off so that a file rewritten between requests is read anew rather than served
    // from the resource cache.
    root.setCachingAllowed(false);
    // Added before target/classes, so a settings.json here is found first.
    root.addPreResources(new DirResourceSet(root, "/WEB-INF/classes", settingsDir.toString(), "/"));
    root.addPreResources(new DirResourceSet(root, "/WEB-INF/classes", new File("target/classes").getAbsolutePath(), "/"));
    context.setResources(root);
    tomcat.start();
  }

  @AfterClass
  public static void stopTomcat() throws Exception {
    tomcat.stop();
    tomcat.destroy();
  }

  @Before
  public void shippedSettings() throws Exception {
    // Read from the source tree, so each test starts from the shipped values whatever an earlier
    // test wrote to the settings folder.
    settings = new JSONObject(Files.readString(Path.of("src/main/resources/settings.json")));
  }

  /**
   * Returns the live section, so a put on it changes what the next send writes.
   */
  protected JSONObject section(String name) {
    return settings.getJSONObject(name);
  }

  // Sends the request with the current settings in force and gives the response.
  protected HttpResponse<String> send(HttpRequest.Builder request, String path) throws Exception {
    // Written before every request, so a change made after an earlier send takes effect on the
    // next one.
    Files.writeString(settingsDir.resolve("settings.json"), settings.toString());
    URI uri = URI.create("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + path);
    return CLIENT.send(request.uri(uri).build(), HttpResponse.BodyHandlers.ofString());
  }

  protected String get(String path, String... headers) throws Exception {
    HttpRequest.Builder request = HttpRequest.newBuilder();
    // Builder.headers rejects an empty array, so it is called only when name and value pairs are
    // given.
    if (headers.length > 0) {
      request.headers(headers);
    }
    return send(request, path).body();
  }

  protected String post(String path, String form) throws Exception {
    return send(HttpRequest.newBuilder().header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString(form)), path).body();
  }
}
