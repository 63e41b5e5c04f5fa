/*
 * Stand-in for the licence check. No licence exists here, so the check always answers that none
 * was purchased; nothing may make it answer otherwise.
 */
package com.manageengine.ads.fw.license;

public class LicenseHandler {

  public static boolean isLicensePurchased() {
    return false;
  }
}
