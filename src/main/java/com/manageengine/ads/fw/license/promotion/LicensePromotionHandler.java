package com.manageengine.ads.fw.license.promotion;

import org.json.JSONArray;

import com.manageengine.ads.fw.util.SettingsUtil;

public class LicensePromotionHandler {

  public static boolean isPromotionEnabled() {
    return SettingsUtil.getSection("LicensePromotionHandler").getBoolean("IS_PROMOTION_ENABLED");
  }

  // One entry per promoted product, each with LOGIN_CONTENT, the bundle key of its footer text.
  public static JSONArray getLoginPromotionProducts() {
    return SettingsUtil.getSection("LicensePromotionHandler").getJSONArray("LOGIN_PROMOTION_PRODUCTS");
  }
}
