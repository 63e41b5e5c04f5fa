package com.manageengine.ads.fw.iamapps.handler.sso.idpauth;

import org.json.JSONObject;

import com.manageengine.ads.fw.util.SettingsUtil;

public class SAMLIDPAuthHandler {

  public static boolean isSAMLEnabled() {
    return SettingsUtil.getSection("SAMLIDPAuthHandler").getBoolean("IS_SAML_ENABLED");
  }

  // Keyed by configuration id; each holds IDP_PROVIDER_NAME, IDP_AUTHENTICATOR_ID and
  // AUTH_CONFIG_ID, and may hold ICON_STYLE and IDP_PROVIDER_LOGO_PATH.
  public static JSONObject getSAMLLoginConfigurations() {
    return SettingsUtil.getSection("SAMLIDPAuthHandler").getJSONObject("SAML_LOGIN_CONFIGURATIONS");
  }

  // Keyed by id; each holds IDP_AUTHENTICATOR_ID and CLIENT_VALUE.
  public static JSONObject getSAMLIdpList() {
    return SettingsUtil.getSection("SAMLIDPAuthHandler").getJSONObject("SAML_IDP_LIST");
  }
}
