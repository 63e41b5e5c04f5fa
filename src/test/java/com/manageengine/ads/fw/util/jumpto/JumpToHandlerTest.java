/*
 * Runs testConnection against a real local HTTP server and against a closed port. It checks the
 * split at status 400, and that each failure gives false rather than throwing.
 */
package com.manageengine.ads.fw.util.jumpto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class JumpToHandlerTest {

  @Test
  public void connectionSucceedsOnlyBelowStatus400() throws Exception {
    // Port 0 lets the system pick a free loopback port; the real port is read back from
    // getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      // A length of -1 sends no body. Only /up answers 200, and every other path gets 404.
      exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/up") ? 200 : 404, -1);
      exchange.close();
    });
    server.start();
    try {
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      assertTrue(JumpToHandler.testConnection(base + "/up"));
      assertFalse(JumpToHandler.testConnection(base + "/missing"));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void connectionFailsOnUnusedPortAndMissingUrl() throws Exception {
    int port;
    // Binding port 0 and then closing the socket leaves a port that nothing listens on, so the
    // connect is refused.
    try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = socket.getLocalPort();
    }
    assertFalse(JumpToHandler.testConnection("http://127.0.0.1:" + port + "/"));
    // A null URL makes the URL constructor throw, which testConnection turns into false.
    assertFalse(JumpToHandler.testConnection(null));
  }
}
