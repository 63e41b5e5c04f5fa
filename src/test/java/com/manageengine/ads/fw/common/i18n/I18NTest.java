/*
 * Checks bundle lookup for a German request. The login key still gives "Log In", and a text that
 * is not a key comes back unchanged.
 */
package com.manageengine.ads.fw.common.i18n;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class I18NTest {

  /**
   * The proxy answers getLocale with German and every other method with null. That is enough here,
   * because I18N asks the request only for its locale.
   */
  private static final HttpServletRequest GERMAN_REQUEST = (HttpServletRequest) Proxy.newProxyInstance(
      I18NTest.class.getClassLoader(), new Class<?>[] {HttpServletRequest.class},
      (proxy, method, args) -> method.getName().equals("getLocale") ? Locale.GERMAN : null);

  @Test
  public void missingKeyComesBackAsItselfAndOtherLocalesFallBack() {
    ADSResourceBundle bundle = I18N.getInstance().getBundle(GERMAN_REQUEST);
    assertEquals("Log In", bundle.getString("ads.common.button.login"));
    assertEquals("Account locked", bundle.getString("Account locked"));
  }
}
