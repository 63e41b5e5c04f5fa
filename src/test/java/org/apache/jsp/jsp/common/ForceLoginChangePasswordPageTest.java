/*
 * Drives the change-password page through the sign-in servlet. The default admin's credentials
 * forward to that page. Any other sign-in returns to the sign-in page with a translated status. A
 * direct visit with no signed-in user writes only a logout call.
 */
package org.apache.jsp.jsp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpRequest;
import java.nio.file.Files;

import org.junit.Test;

public class ForceLoginChangePasswordPageTest extends EmbeddedWebapp {

  @Test
  public void defaultAdminSignInShowsChangePasswordForm() throws Exception {
    // The LogoutFromSSO query is posted so that the form's action can be checked to repeat it. The
    // product's own authentication as domain, like no domain at all, lets the servlet forward.
    String page = post("/j_security_check?LogoutFromSSO=true", "j_username=admin&j_password=admin&domainName=ADSAuthenticator");
    assertTrue(page.contains("</i>admin <span class=\"fw-light-text fw-text-normal fw-ml-7\">ADSAuthenticator</span>"));
    // Each rule of the shipped policy becomes a list item with tick and marker spans that shows
    // the rule's text.
    assertTrue(page.contains("id=\"MIN_LENGTH_tick\"") && page.contains("id=\"MIN_LENGTH_us\">-</span>At least 8 characters</li>"));
    assertTrue(page.contains("id=\"MIN_UPPERCASE_tick\"") && page.contains("id=\"MIN_NUMERIC_tick\""));
    // The criteria object feeds the page script; MIN_LENGTH 8 comes from the shipped password
    // policy.
    assertTrue(page.contains("var criteria = {\"MIN_LENGTH\":8,"));
    assertTrue(page.contains("\"PASSWORD_NOT_SAME\":\"The new password and its confirmation do not match\""));
    assertTrue(page.contains("ForceLoginChange.setParams(criteria,loginName,domainName,conditionFailStatus);"));
    assertTrue(page.contains("<form action=\"j_security_check?LogoutFromSSO=true\" method=\"POST\" name=\"LOGIN_FORM\""));
    assertTrue(page.contains("id=\"AUTHRULE_NAME\" value=\"Authenticator\""));
  }

  @Test
  public void failedSignInReturnsToSignInPageWithMappedMessage() throws Exception {
    // The wrong password and the empty name both show the invalid-login text, although the servlet
    // sets a different status for the empty name.
    assertTrue(post("/j_security_check", "j_username=admin&j_password=wrong").contains("var loginStatus ='Invalid user name or password';"));
    assertTrue(post("/j_security_check", "j_username=&j_password=admin").contains("var loginStatus ='Invalid user name or password';"));
    // A translation with an apostrophe stays inside the script strings of the status and the bundle.
    Files.writeString(settingsDir.resolve("ADSResources_fr.properties"), "ads.login.common.error.invalid_login=Nom d'utilisateur incorrect\n");
    // The French file sits in the settings folder, which the webapp sees as classes, so the fr
    // Accept-Language header picks it up.
    String page = send(HttpRequest.newBuilder().header("Accept-Language", "fr").header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString("j_username=admin&j_password=wrong")), "/j_security_check").body();
    // The apostrophe is escaped with a backslash in the status string and again in the bundle
    // JSON, whose quotes are escaped too.
    assertTrue(page.contains("var loginStatus ='Nom d\\'utilisateur incorrect';"));
    assertTrue(page.contains("invalid_login\\\":\\\"Nom d\\'utilisateur incorrect\\\""));
  }

  @Test
  public void pageWithoutSignInWritesOnlyLogoutScript() throws Exception {
    String page = get("/jsp/common/ForceLoginChangePassword.jsp");
    // A direct request carries no LOGIN_NAME attribute, so the page writes only the logout script.
    assertTrue(page.contains("<script>ForceLoginChange.logout();</script>"));
    assertFalse(page.contains("ForceLoginChange.setParams"));
    // PUT gets 405 because JSP pages answer only GET, POST and HEAD.
    assertEquals(405, send(HttpRequest.newBuilder().PUT(HttpRequest.BodyPublishers.noBody()), "/jsp/common/ForceLoginChangePassword.jsp").statusCode());
  }
}
