/*
 * Stand-in for the field names of the sign-in framework: the name the sign-in form posts its
 * domain under.
 */
package com.adventnet.authentication;

public class PAM {

  public static final String DOMAINNAME = "domainName";
}
