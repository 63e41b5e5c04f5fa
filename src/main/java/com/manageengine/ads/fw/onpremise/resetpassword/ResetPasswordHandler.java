package com.manageengine.ads.fw.onpremise.resetpassword;

import com.manageengine.ads.fw.util.SettingsUtil;

public class ResetPasswordHandler {

  public static boolean isResetPasswordFeatureEnabled() {
    return SettingsUtil.getSection("ResetPasswordHandler").getBoolean("IS_RESET_PASSWORD_ENABLED");
  }

  // The path and query of the reset page on the integrated product, appended to its URL.
  public static String getResetPasswordURI() {
    return SettingsUtil.getSection("ResetPasswordHandler").getString("RESET_PASSWORD_URI");
  }
}
