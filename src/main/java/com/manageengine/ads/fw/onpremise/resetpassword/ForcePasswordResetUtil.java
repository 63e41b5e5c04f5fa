package com.manageengine.ads.fw.onpremise.resetpassword;

import com.manageengine.ads.fw.util.SettingsUtil;

public class ForcePasswordResetUtil {

  // A parameter of the forced password reset, or null when it is not set.
  public static String getResetPasswordParamValue(String paramName) {
    return SettingsUtil.getSection("ForcePasswordResetUtil").optString(paramName, null);
  }
}
