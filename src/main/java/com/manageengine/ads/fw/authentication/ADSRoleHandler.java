package com.manageengine.ads.fw.authentication;

import com.manageengine.ads.fw.util.SettingsUtil;

public class ADSRoleHandler {

  // Whether the default admin password has been changed since installation.
  public static boolean isAdminPwdChanged() {
    return SettingsUtil.getSection("ADSRoleHandler").getBoolean("IS_ADMIN_PWD_CHANGED");
  }
}
