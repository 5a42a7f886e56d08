package com.my.english.stats;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.my.english.bson.TimeUtil;
import com.my.english.net.CloudClient;

import org.json.JSONObject;

/**
 * Identifies this install in the records sent to the cloud data service, and sends the user's
 * feedback there.
 */
public class AppReporter {

	/**
	 * The same on every run on one device: built from the device's build fingerprint and model.
	 */
	public static String userId = "u" + Integer.toHexString((Build.FINGERPRINT + "/" + Build.MODEL).hashCode());

	/**
	 * The "channel" meta-data of the application in the manifest, or "default" when absent.
	 */
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// A channel stored as either a number or text is returned as its string form.
			if (info.metaData != null && info.metaData.get("channel") != null) {
				return info.metaData.get("channel").toString();
			}
		} catch (Exception e) {
		}
		// Also returned when the package lookup fails.
		return "default";
	}

	/**
	 * Saves the feedback as one row of t_advice. Does network work, so call it off the UI thread.
	 */
	public static void sendFeedback(Context context, String email, String content) {
		try {
			JSONObject advice = new JSONObject();
			// A null email or content leaves that key out of the row.
			advice.put("email", email);
			advice.put("content", content);
			advice.put("uid", userId);
			advice.put("channel", getChannel(context));
			advice.put("time", TimeUtil.formatDateTime(System.currentTimeMillis()));
			// save returns at once and posts on a thread of its own; a failed post is not reported
			// to the caller.
			CloudClient.save("t_advice", advice.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
