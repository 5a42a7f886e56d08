package com.my.english.service;

import java.net.URLEncoder;

import com.my.english.net.CloudClient;

import org.json.JSONObject;

/**
 * The translation and chat robot services, both plain HTTP GET with JSON replies.
 */
public class TranslationApi {

	static final String TRANSLATE_URL = "http://translate.myenglish-data.com/api/translate?doctype=json&q=";

	static final String CHAT_URL = "http://chat.myenglish-data.com/api/chat?info=";

	/**
	 * The robot's answer to message, or null when the service fails. The service replies
	 * {"code":100000,"text":"..."}; any other code is a failure.
	 */
	public static String chatReply(String message) {
		try {
			String reply = httpGet(CHAT_URL + URLEncoder.encode(message, "UTF-8"));
			JSONObject json = new JSONObject(reply);
			// optInt gives 0 when code is missing, which also counts as failure.
			if (json.optInt("code") != 100000) {
				return null;
			}
			return json.getString("text");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The reply body as UTF-8 text, or null on any failure or error status.
	 */
	static String httpGet(String url) {
		// Uses the same timeouts and UTF-8 handling as CloudClient.
		return CloudClient.request("GET", url, null);
	}
}
