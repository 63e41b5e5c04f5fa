package com.manageengine.ads.fw.common.i18n;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public class I18N {

  private static final I18N INSTANCE = new I18N();

  private static final String BUNDLE_NAME = "ADSResources";

  public static I18N getInstance() {
    return INSTANCE;
  }

  private ResourceBundle getResourceBundle(HttpServletRequest request) {
    return ResourceBundle.getBundle(BUNDLE_NAME, request.getLocale());
  }

  // The bundle for the locale of the request.
  public ADSResourceBundle getBundle(HttpServletRequest request) {
    return new ADSResourceBundle(getResourceBundle(request));
  }

  // The same bundle as the text of one JSON object, which the page script evaluates.
  public String getJSBundle(HttpServletRequest request) {
    ResourceBundle bundle = getResourceBundle(request);
    JSONObject entries = new JSONObject();
    for (String key : bundle.keySet()) {
      entries.put(key, bundle.getString(key));
    }
    return entries.toString();
  }
}
