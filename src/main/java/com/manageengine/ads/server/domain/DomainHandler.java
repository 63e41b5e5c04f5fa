package com.manageengine.ads.server.domain;

import org.json.JSONArray;

import com.manageengine.ads.fw.util.SettingsUtil;

public class DomainHandler {

  // The configured domains, each with DOMAIN_FLAT_NAME, DOMAIN_NAME and IS_DEFAULT_DOMAIN. Every
  // call gives a new array, since the sign-in page appends an entry of its own.
  public static JSONArray getDomainDetails() {
    return SettingsUtil.getSection("DomainHandler").getJSONArray("DOMAINS");
  }
}
