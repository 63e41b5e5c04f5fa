package com.manageengine.ads.fw.util;

public class FeatureUtil {

  // A feature flag of the FeatureUtil section; a flag that is not there is off.
  public static boolean getProductFeatureStatus(String featureName) {
    return SettingsUtil.getSection("FeatureUtil").optBoolean(featureName);
  }
}
