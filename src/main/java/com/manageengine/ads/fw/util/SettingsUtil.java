package com.manageengine.ads.fw.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Reads the settings file, settings.json on the classpath, which holds one section per handler.
 * The file is read at every call, so each caller gets objects of its own and an edit takes effect
 * without a restart.
 */
public class SettingsUtil {

  public static JSONObject getSection(String name) {
    try (InputStream in = SettingsUtil.class.getClassLoader().getResourceAsStream("settings.json")) {
      return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(name);
    } catch (IOException e) {
      throw new IllegalStateException("settings.json cannot be read", e);
    }
  }
}
