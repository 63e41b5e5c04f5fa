package com.manageengine.ads.fw.reverseproxy;

import javax.servlet.http.HttpServletRequest;

import com.manageengine.ads.fw.util.SettingsUtil;

public class ReverseProxyHandler {

  // Whether the integration of the named product goes through a context-based reverse proxy.
  public static boolean isContextBaseReverseProxyEnabled(String productName) {
    return SettingsUtil.getSection("ReverseProxyHandler").getJSONArray("CONTEXT_BASED_PRODUCTS").toList().contains(productName);
  }

  // A request came through the reverse proxy when the proxy is enabled and the request carries
  // the X-Forwarded-Host header the proxy adds.
  public static boolean isRequestFromReverseProxy(HttpServletRequest request) {
    return SettingsUtil.getSection("ReverseProxyHandler").getBoolean("IS_REVERSE_PROXY_ENABLED")
        && request.getHeader("X-Forwarded-Host") != null;
  }
}
