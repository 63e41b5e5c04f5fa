package com.manageengine.ads.fw.captcha;

import javax.servlet.http.HttpSession;

import com.manageengine.ads.fw.util.SettingsUtil;

public class CaptchaUtil {

  // The text of a captcha parameter, or null when it is not set.
  public static String getCaptchaParam(String paramName) {
    return SettingsUtil.getSection("CaptchaUtil").optString(paramName, null);
  }

  public static boolean isCaptchaEnabled(HttpSession session) {
    return SettingsUtil.getSection("CaptchaUtil").getBoolean("IS_CAPTCHA_ENABLED");
  }
}
