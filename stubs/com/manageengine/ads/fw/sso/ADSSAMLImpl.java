/*
 * Stand-in for the SAML sign-in service, which is not rebuilt here. It only gives the address on
 * this server that a SAML sign-in with the given configuration would start from.
 */
package com.manageengine.ads.fw.sso;

import javax.servlet.http.HttpServletRequest;

public class ADSSAMLImpl {

  public static String getSAMLLoginURL(HttpServletRequest request, long authConfigId) {
    return request.getContextPath() + "/samlLogin?AUTH_CONFIG_ID=" + authConfigId;
  }
}
