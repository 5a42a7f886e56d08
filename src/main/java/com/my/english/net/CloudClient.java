package com.my.english.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * REST client of the cloud data service, a table store: rows are JSON objects, a query replies
 * {"results":[...]}, a count query adds "count", and a save replies with the new objectId.
 */
public class CloudClient {

	public static final String BASE_URL = "http://cloud.myenglish-data.com/1/classes/";

	private static final int TIMEOUT = 15000;

	/**
	 * Rows of the table that match whereJson (equality on fields, "{}" for all), ordered by the
	 * field in order ("-" first for descending, null for none). Returns the reply text, or
	 * {"results":[]} when the service cannot be reached.
	 */
	public static String query(String table, String whereJson, int skip, int limit, String order) {
		// A null whereJson is sent as "{}", meaning all rows. Both where and order are
		// URL-encoded.
		String url = BASE_URL + table + "?where=" + encode(whereJson == null ? "{}" : whereJson)
				+ "&skip=" + skip + "&limit=" + limit;
		if (order != null && order.length() > 0) {
			url += "&order=" + encode(order);
		}
		String reply = request("GET", url, null);
		// On failure, callers get an empty result list rather than null.
		return reply == null ? "{\"results\":[]}" : reply;
	}

	/**
	 * Number of rows in the table; 0 on failure.
	 */
	public static int getCount(String table) {
		// count=1 with limit=0 asks for the count without any rows. A null or unparsable reply
		// lands in the catch and gives 0.
		String reply = request("GET", BASE_URL + table + "?where=" + encode("{}") + "&count=1&limit=0", null);
		try {
			return new JSONObject(reply).getInt("count");
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Stores one row, json being the row as JSON object text, on a thread of its own, so that a
	 * caller on the UI thread does no network work; nothing waits for the reply.
	 */
	public static void save(final String table, final String json) {
		new Thread() {
			public void run() {
				request("POST", BASE_URL + table, json);
			}
		}.start();
	}

	/**
	 * One word record of t_word, picked at random, as JSON object text. "Not Found" when the table
	 * is empty, "Error" when the service cannot be reached.
	 */
	public static String fetchWord() {
		int count = getCount("t_word");
		// This also covers a failed count, which getCount reports as 0.
		if (count <= 0) {
			return "Not Found";
		}
		// nextInt(count) gives a skip from 0 to count-1. For example, count 5 picks one of rows 0
		// to 4.
		String reply = request("GET", BASE_URL + "t_word?where=" + encode("{}") + "&skip="
				+ new Random().nextInt(count) + "&limit=1", null);
		try {
			JSONArray results = new JSONObject(reply).getJSONArray("results");
			// Rows can be removed between the count and this query, which leaves results empty.
			return results.length() == 0 ? "Not Found" : results.getJSONObject(0).toString();
		} catch (Exception e) {
			return "Error";
		}
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
			// UTF-8 is always supported, so this fallback is not expected to run.
			return s;
		}
	}

	/**
	 * Sends the request and returns the reply body as UTF-8 text, or null on any failure or error
	 * status.
	 */
	public static String request(String method, String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method);
			conn.setRequestProperty("Accept", "application/json");
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Redirect statuses (3xx) count as failure, the same as error statuses.
			if (conn.getResponseCode() >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			// read returns -1 at end of stream, which ends the loop.
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// This runs on every path, including the early null return for an error status.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
