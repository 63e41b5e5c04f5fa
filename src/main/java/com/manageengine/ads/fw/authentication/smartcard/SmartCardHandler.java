package com.manageengine.ads.fw.authentication.smartcard;

import com.manageengine.ads.fw.util.SettingsUtil;

public class SmartCardHandler {

  public static boolean isSmartCardEnabled() {
    return SettingsUtil.getSection("SmartCardHandler").getBoolean("IS_SMARTCARD_ENABLED");
  }

  // True while a change of the smart card settings waits for a restart of the server.
  public static boolean getIsRestartRequired() {
    return SettingsUtil.getSection("SmartCardHandler").getBoolean("IS_RESTART_REQUIRED");
  }
}
