/*
 * Returns the personalize section of the settings file, read afresh at each call; the request
 * argument is not used.
 */
package com.manageengine.ads.fw.personalize;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

import com.manageengine.ads.fw.util.SettingsUtil;

public class PersonalizeHandler {

  // The personalize settings, ENABLE_FORGOT_PWD among them.
  public static JSONObject getPersonalizeSettings(HttpServletRequest request) {
    return SettingsUtil.getSection("PersonalizeHandler");
  }
}
