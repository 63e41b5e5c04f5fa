/*
 * Renders the sign-in page at /AppsHome.do and checks which blocks appear as sections of the
 * settings are changed. Each test starts from the shipped settings and edits them before the
 * request that should see the change. Several tests request the page twice, before and after an
 * edit, to show that the block follows the setting at each render.
 */
package org.apache.jsp.jsp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class LoginPageTest extends EmbeddedWebapp {

  /**
   * Counts occurrences by splitting on the quoted text. The limit of -1 keeps trailing empty
   * pieces, so a match at the very end still counts: "a<b<" split on "<" gives three pieces, so
   * the count is 2.
   */
  private static int count(String text, String part) {
    return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
  }

  @Test
  public void signInPageShowsFormSlidesAndBundleTexts() throws Exception {
    String page = get("/AppsHome.do");
    assertTrue(page.contains("<form method='post' name='login'"));
    assertTrue(page.contains(">Log In</button>"));
    assertTrue(page.contains("login-without-slider1") && page.contains("<h2>Directory management</h2>"));
    // No raw bundle key may reach the page as visible text.
    assertFalse(page.contains(">ads."));
    // Cuts out the bundle JSON handed to eval, from just after its opening up to the next script
    // statement.
    String jsRb = page.substring(page.indexOf("eval('(") + 7, page.indexOf(")');\nvar trustedSite"));
    // The JSON sits inside a single-quoted script string, so it must hold no single quote.
    assertFalse(jsRb.contains("'"));
    // Inner quotes arrive escaped as backslash-quote and are unescaped before parsing.
    assertEquals("Log In", new JSONObject(jsRb.replace("\\\"", "\"")).getString("ads.common.button.login"));
    assertEquals(405, send(HttpRequest.newBuilder().PUT(HttpRequest.BodyPublishers.noBody()), "/AppsHome.do").statusCode());
  }

  @Test
  public void domainListIsFreshOnEveryRender() throws Exception {
    section("DomainHandler").put("DOMAINS", new JSONArray().put(new JSONObject()
        .put("DOMAIN_FLAT_NAME", "CORP").put("DOMAIN_NAME", "corp.example").put("IS_DEFAULT_DOMAIN", true)));
    for (int render = 0; render < 2; render++) {
      String page = get("/AppsHome.do");
      // One configured domain plus the product's own entry gives two options on each of the two
      // renders. This shows that the appended entry does not build up across renders.
      assertEquals(2, count(page, "<option "));
      // The configured domain is listed before the product authentication entry.
      assertTrue(page.indexOf(">CORP</option>") < page.indexOf(">Product Authentication</option>"));
    }
  }

  @Test
  public void hiddenDomainListPrefillsLocalAdmin() throws Exception {
    section("FeatureUtil").put("IS_AUTH_DROPDOWN_HIDDEN", true);
    String page = get("/AppsHome.do");
    assertFalse(page.contains("<select name=\"domainName\""));
    // With the list hidden, the name field is prefilled with the local admin form of the login
    // name.
    assertTrue(page.contains("value='.\\admin'"));
  }

  @Test
  public void adminHintOnlyWhileDefaultPasswordUnchanged() throws Exception {
    String hint = "<span class=\"scoop scoop-info\">Use admin";
    assertTrue(get("/AppsHome.do").contains(hint));
    // Once the admin password counts as changed, the hint disappears on the next render.
    section("ADSRoleHandler").put("IS_ADMIN_PWD_CHANGED", true);
    assertFalse(get("/AppsHome.do").contains(hint));
  }

  @Test
  public void captchaBlockAndAudioButtonFollowSettings() throws Exception {
    assertFalse(get("/AppsHome.do").contains("id=\"hipImg\""));
    section("CaptchaUtil").put("IS_CAPTCHA_ENABLED", true);
    String page = get("/AppsHome.do");
    // The audio button needs its own flag on top of the captcha flag.
    assertTrue(page.contains("id=\"hipImg\"") && !page.contains("id=\"audioButton\""));
    // The flag is set as the string "true", since getCaptchaParam returns text.
    section("CaptchaUtil").put("IS_AUDIO_CAPTCHA_ENABLED", "true");
    assertTrue(get("/AppsHome.do").contains("id=\"audioButton\""));
  }

  /**
   * One SAML configuration whose IDP_AUTHENTICATOR_ID 5 matches the entry keyed 5 in the IdP list.
   */
  private void configureSaml() {
    section("SAMLIDPAuthHandler").put("IS_SAML_ENABLED", true)
        .put("SAML_LOGIN_CONFIGURATIONS", new JSONObject().put("1", new JSONObject().put("IDP_PROVIDER_NAME", "Corporate IdP")
            .put("IDP_AUTHENTICATOR_ID", 5).put("AUTH_CONFIG_ID", 7)))
        .put("SAML_IDP_LIST", new JSONObject().put("5", new JSONObject().put("IDP_AUTHENTICATOR_ID", 5)
            .put("CLIENT_VALUE", "ads.saml.config.form.idp.custom_saml")));
  }

  @Test
  public void samlEntryShowsProviderAndLoginAddress() throws Exception {
    configureSaml();
    String page = get("/AppsHome.do");
    assertTrue(page.contains("onclick=\"onLoginBySAML()\""));
    assertTrue(page.contains(">Corporate IdP</span>"));
    // The address comes from getSAMLLoginURL: the empty context path plus AUTH_CONFIG_ID 7.
    assertTrue(page.contains("replace('/samlLogin?AUTH_CONFIG_ID=7')"));
  }

  @Test
  public void smartCardEntryNeedsEnabledNoRestartAndSsl() throws Exception {
    String entry = "onclick=\"onLoginBySmartCard();\"";
    section("SmartCardHandler").put("IS_SMARTCARD_ENABLED", true);
    // Smart card enabled alone is not enough. SSL must also be on, and a pending restart hides the
    // entry again.
    assertFalse(get("/AppsHome.do").contains(entry));
    section("SSLHandler").put("IS_SSL_ENABLED", true);
    assertTrue(get("/AppsHome.do").contains(entry));
    section("SmartCardHandler").put("IS_RESTART_REQUIRED", true);
    assertFalse(get("/AppsHome.do").contains(entry));
  }

  @Test
  public void requestThroughReverseProxyShowsNeitherEntry() throws Exception {
    configureSaml();
    section("SmartCardHandler").put("IS_SMARTCARD_ENABLED", true);
    section("SSLHandler").put("IS_SSL_ENABLED", true);
    // While the proxy is off, the forwarded header alone does not count as a proxied request.
    assertTrue(get("/AppsHome.do", "X-Forwarded-Host", "proxy.example").contains("class=\"login-type\""));
    section("ReverseProxyHandler").put("IS_REVERSE_PROXY_ENABLED", true);
    // With the proxy on but no header, the sign-in options are still shown.
    assertTrue(get("/AppsHome.do").contains("class=\"login-type\""));
    // Only the proxy setting and the header together hide the options.
    assertFalse(get("/AppsHome.do", "X-Forwarded-Host", "proxy.example").contains("class=\"login-type\""));
  }

  @Test
  public void promotionFooterReplacesCopyrightWhenOn() throws Exception {
    assertTrue(get("/AppsHome.do").contains("<p>Copyright. All rights reserved.</p>"));
    // Two products share the footer row at 50% each, and the last item is marked last-child.
    section("LicensePromotionHandler").put("IS_PROMOTION_ENABLED", true).put("LOGIN_PROMOTION_PRODUCTS", new JSONArray()
        .put(new JSONObject().put("LOGIN_CONTENT", "ads.login_page.slide.adap"))
        .put(new JSONObject().put("LOGIN_CONTENT", "ads.login_page.slide.erp")));
    String page = get("/AppsHome.do");
    assertFalse(page.contains("<p>Copyright. All rights reserved.</p>"));
    assertTrue(page.contains("<li style=\"width:50%\" class=\"\">Auditing</li>"));
    assertTrue(page.contains("<li style=\"width:50%\" class=\"last-child\">Backup and recovery</li>"));
  }

  @Test
  public void forgotPasswordLinkFollowsSetting() throws Exception {
    assertTrue(get("/AppsHome.do").contains("id=\"forgetPassLink\""));
    // Set as the string "false"; the missing-link check then confirms that the page honours it.
    section("PersonalizeHandler").put("ENABLE_FORGOT_PWD", "false");
    assertFalse(get("/AppsHome.do").contains("id=\"forgetPassLink\""));
  }
}
