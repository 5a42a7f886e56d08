package com.my.english.service;

import java.net.URLEncoder;

import android.os.Message;

import com.my.english.net.CloudClient;
import com.my.english.remote.TranslateHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs off the UI thread and hands its result to the handler: a translation reply (what =
 * TYPE_TRANSLATE, obj = the reply's JSON text) or one page of spoken English (what =
 * TYPE_SPOKEN, obj = the page text). obj is null when the service fails.
 */
public class TranslateTask implements Runnable {

	public static final int TYPE_TRANSLATE = 1;

	public static final int TYPE_SPOKEN = 4;

	static final int PAGE_SIZE = 10;

	private String word;

	private TranslateHandler handler;

	private int type;

	private int skip;

	public TranslateTask(String word, TranslateHandler handler) {
		this.word = word;
		this.handler = handler;
		// A task built with a word always translates.
		this.type = TYPE_TRANSLATE;
	}

	/**
	 * skip is the number of items before the page. For example, it is 10 for the second page.
	 */
	public TranslateTask(TranslateHandler handler, int type, int skip) {
		this.handler = handler;
		this.type = type;
		this.skip = skip;
	}

	public void run() {
		Message message = new Message();
		message.what = type;
		if (type == TYPE_SPOKEN) {
			message.obj = loadSpokenPage();
		} else {
			message.obj = translate();
		}
		// The message is always sent, even with a null obj, so the handler can dismiss its dialog
		// and show the failure text.
		handler.sendMessage(message);
	}

	private String translate() {
		try {
			// Spaces at both ends are trimmed before encoding. A null word throws here and gives
			// null.
			return TranslationApi.httpGet(TranslationApi.TRANSLATE_URL + URLEncoder.encode(word.trim(), "UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Items skip+1 .. skip+10 of t_spoken_english, one numbered English line and its Chinese line
	 * each; null when there are none.
	 */
	private String loadSpokenPage() {
		try {
			String reply = CloudClient.query("t_spoken_english", "{}", skip, PAGE_SIZE, "id");
			JSONArray results = new JSONObject(reply).getJSONArray("results");
			StringBuffer page = new StringBuffer();
			for (int i = 0; i < results.length(); i++) {
				JSONObject item = results.getJSONObject(i);
				// Numbering continues across pages: with skip 10, the first item is numbered 11.
				page.append(skip + i + 1).append(". ").append(item.getString("t_english")).append("\r\n");
				page.append("    ").append(item.getString("t_chinese")).append("\r\n\r\n");
			}
			// trim drops the blank lines left after the last item.
			return page.length() == 0 ? null : page.toString().trim();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
