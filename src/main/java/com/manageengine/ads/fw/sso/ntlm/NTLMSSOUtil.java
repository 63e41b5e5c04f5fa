/*
 * Reads the IS_SSO_ENABLED flag of the NTLMSSOUtil settings section at each call.
 */
package com.manageengine.ads.fw.sso.ntlm;

import com.manageengine.ads.fw.util.SettingsUtil;

public class NTLMSSOUtil {

  public static boolean isSSOEnabled() {
    return SettingsUtil.getSection("NTLMSSOUtil").getBoolean("IS_SSO_ENABLED");
  }
}
