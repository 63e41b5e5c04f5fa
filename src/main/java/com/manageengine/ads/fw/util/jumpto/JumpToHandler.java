package com.manageengine.ads.fw.util.jumpto;

import java.net.HttpURLConnection;
import java.net.URL;

public class JumpToHandler {

  private static final int TIMEOUT_MILLIS = 3000;

  // True when the server at the URL answers with a status below 400; false on any failure,
  // including a missing or malformed URL.
  public static boolean testConnection(String url) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(TIMEOUT_MILLIS);
      connection.setReadTimeout(TIMEOUT_MILLIS);
      try {
        return connection.getResponseCode() < 400;
      } finally {
        connection.disconnect();
      }
    } catch (Exception e) {
      return false;
    }
  }
}
