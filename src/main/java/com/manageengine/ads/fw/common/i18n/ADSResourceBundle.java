package com.manageengine.ads.fw.common.i18n;

import java.util.ResourceBundle;

public class ADSResourceBundle {

  private final ResourceBundle bundle;

  ADSResourceBundle(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  // A key the bundle lacks comes back as the key itself, so a status that is not a key is shown
  // as it is.
  public String getString(String key) {
    return bundle.containsKey(key) ? bundle.getString(key) : key;
  }
}
