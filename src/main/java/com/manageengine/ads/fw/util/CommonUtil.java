package com.manageengine.ads.fw.util;

import org.json.JSONObject;

public class CommonUtil {

  // INTEGRATED_PRODUCTS maps each integrated product, under the name the pages pass, to its URL.
  private static JSONObject getIntegratedProducts() {
    return SettingsUtil.getSection("CommonUtil").getJSONObject("INTEGRATED_PRODUCTS");
  }

  public static boolean isProductIntegrated(String productName) {
    return getIntegratedProducts().has(productName);
  }

  // Null when the product is not integrated.
  public static String getProductURL(String productName) {
    return getIntegratedProducts().optString(productName, null);
  }

  public static String getProductParamValue(String paramName) {
    return SettingsUtil.getSection("CommonUtil").getJSONObject("PRODUCT_PARAMS").optString(paramName, null);
  }
}
