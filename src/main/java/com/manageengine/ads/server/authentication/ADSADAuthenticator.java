package com.manageengine.ads.server.authentication;

// Reaches ADS_AUTHENTICATION through its parent.
public class ADSADAuthenticator extends ADSAuthenticator {
}
