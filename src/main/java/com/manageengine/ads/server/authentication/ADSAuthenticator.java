package com.manageengine.ads.server.authentication;

public class ADSAuthenticator {

  // The name of the product's own authentication, offered beside the domains at sign-in.
  public static final String ADS_AUTHENTICATION = "ADSAuthenticator";
}
