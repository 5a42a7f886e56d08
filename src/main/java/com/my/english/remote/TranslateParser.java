package com.my.english.remote;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a translation reply: {"errorCode":0,"query":..,"type":..,"translation":[..],
 * "basic":{"phonetic":..,"explains":[..]}}. Bad or missing content gives "".
 */
public class TranslateParser {

	public static String parsePhonetic(String content) {
		try {
			JSONObject basic = new JSONObject(content).optJSONObject("basic");
			return basic == null ? "" : basic.optString("phonetic", "");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The explanations joined with "; ", or the translations when the reply has no explanations.
	 */
	public static String formatExplains(String content) {
		try {
			JSONObject json = new JSONObject(content);
			JSONObject basic = json.optJSONObject("basic");
			JSONArray list = basic == null ? null : basic.optJSONArray("explains");
			// An empty explains array also falls back to the translations.
			if (list == null || list.length() == 0) {
				list = json.optJSONArray("translation");
			}
			return join(list, "; ");
		} catch (Exception e) {
			return "";
		}
	}

	static String join(JSONArray list, String separator) {
		StringBuffer sb = new StringBuffer();
		// A null array gives "".
		for (int i = 0; list != null && i < list.length(); i++) {
			// The separator goes only between items. For example, [a, b] gives "a; b".
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(list.optString(i));
		}
		return sb.toString();
	}
}
