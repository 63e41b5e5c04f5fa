package com.manageengine.ads.fw.onpremise.resetpassword;

import org.json.JSONArray;
import org.json.JSONObject;

import com.manageengine.ads.fw.util.SettingsUtil;

public class ForcePasswordResetHandler {

  // Builds the policy from the configured rules: POLICY_DISPLAY_FIELDS lists each rule's name and
  // text for the page, POLICY_CRITERIA_FIELDS maps each rule's name to its value for the script.
  public static JSONObject getPasswordPolicy() {
    JSONArray rules = SettingsUtil.getSection("ForcePasswordResetHandler").getJSONArray("PASSWORD_POLICY");
    JSONArray displayFields = new JSONArray();
    JSONObject criteriaFields = new JSONObject();
    for (int i = 0; i < rules.length(); i++) {
      JSONObject rule = rules.getJSONObject(i);
      String name = rule.getString("CRITERIA_NAME");
      displayFields.put(new JSONObject().put("CRITERIA_NAME", name).put("CRITERIA_CONTENT", rule.getString("CRITERIA_CONTENT")));
      criteriaFields.put(name, rule.get("CRITERIA_VALUE"));
    }
    return new JSONObject().put("POLICY_DISPLAY_FIELDS", displayFields).put("POLICY_CRITERIA_FIELDS", criteriaFields);
  }
}
