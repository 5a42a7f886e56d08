/*
 * Extracts words from a JSON reply shaped like {"ws":[{"cw":[{"w":...}]}]}. It joins the "w" of
 * the first "cw" entry in each "ws" element, with no separator.
 */
package com.my.english.remote;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonWordParser {
	public static String parseWords(String res) {
		StringBuffer words = new StringBuffer();
		try {
			JSONTokener token = new JSONTokener(res);
			JSONObject ob = new JSONObject(token);
			JSONArray array = ob.getJSONArray("ws");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				JSONArray objArr = obj.getJSONArray("cw");
				JSONObject obj2 = objArr.getJSONObject(0);
				String wd = obj2.getString("w");
				words.append(wd);
			}
		} catch (Exception e) {
			// On a missing key or a parse error, the words gathered up to that point are returned.
			e.printStackTrace();
		}
		return words.toString();
	}
}
