/*
 * Reads the IS_SSL_ENABLED flag of the SSLHandler settings section at each call.
 */
package com.manageengine.ads.fw.ssl;

import com.manageengine.ads.fw.util.SettingsUtil;

public class SSLHandler {

  public static boolean isSSLEnabled() {
    return SettingsUtil.getSection("SSLHandler").getBoolean("IS_SSL_ENABLED");
  }
}
