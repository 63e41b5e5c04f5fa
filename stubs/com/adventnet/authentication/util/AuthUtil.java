/*
 * Stand-in for the credential lookup of the sign-in framework, which is not rebuilt here. Nobody
 * is signed in through that framework, so there is never a credential.
 */
package com.adventnet.authentication.util;

public class AuthUtil {

  public static Object getUserCredential() {
    return null;
  }
}
