/*
 * Static helpers for random picks, a device identity string and recent JPEG paths from the media
 * store. getDeviceId keeps the subscriber and device IDs in the setting.xml preferences so later
 * calls reuse them. getRecentImagePaths reads external images newest first into a fixed array of
 * 14.
 */
package com.my.english.remote;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.dalnolin.game.my.woodgame.util.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataLoader {
	public static WindowManager windowManager;

	public static int randomIndex() {
		double index0 = Math.random();
		// Math.random is in [0, 1), so the result runs from 0 to 14; for example, 0.999 gives 14.
		int randomIndex = (int) (index0 * 15);
		return randomIndex;
	}

	public static String getDeviceId(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("setting.xml", Context.MODE_PRIVATE);
		String IMSI = sharedPreferences.getString("imsi", "");
		String imei = sharedPreferences.getString("imei", "");
		// TelephonyManager is queried only when both stored values are empty; if either one is
		// stored, both are returned as stored.
		if (TextUtils.isEmpty(imei) && TextUtils.isEmpty(IMSI)) {
			TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			IMSI = phoneMgr.getSubscriberId();
			imei = phoneMgr.getDeviceId();
			// A missing ID falls back to the current time in milliseconds, and that value is then
			// persisted like a real one.
			if (TextUtils.isEmpty(IMSI))
				IMSI = String.valueOf(System.currentTimeMillis());
			if (TextUtils.isEmpty(imei))
				imei = String.valueOf(System.currentTimeMillis());
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("imsi", IMSI);
			editor.putString("imei", imei);
			editor.commit();
		}
		// The result looks like "IMSI:123,imei:456".
		return "IMSI:" + IMSI + "," + "imei:" + imei;
	}

	@SuppressWarnings("rawtypes")
	public static List pickRandomIndices(int length, int size) {
		List indices = new ArrayList();
		// Loops until size distinct values in [0, length) are drawn, so it needs size <= length;
		// with length 3 and size 4 it never ends.
		while (true) {
			int index = (int) (length * Math.random());
			// On this raw list, contains compares autoboxed Integers by value, so repeated draws
			// are skipped.
			if (!indices.contains(index)) {
				indices.add(index);
				if (indices.size() == size)
					break;
			}
		}
		return indices;
	}

	public static String[] getRecentImagePaths(Context context) {
		int imageCountLimit = 14;
		String imagePaths[] = new String[imageCountLimit];
		HashMap<String, List<String>> imageMaps = new HashMap<String, List<String>>();
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = context.getContentResolver();
		Cursor mCursor = mContentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg" }, MediaStore.Images.Media.DATE_MODIFIED + " desc");
		if (mCursor == null) {
			// With a null cursor, all 14 slots stay null.
			return imagePaths;
		}
		int imageCount = 0;
		while (mCursor.moveToNext()) {
			String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
			// The path takes a slot before the checks run, so once the 14th slot is filled the
			// loop stops without checking that path.
			imagePaths[imageCount++] = path;
			if (imageCount >= imagePaths.length) {
				break;
			}
			File file = new File(path);
			if (!file.exists() || !file.isFile() || file.length() <= 20480) {
				// A file that is missing, is not a regular file, or is 20480 bytes or smaller
				// gives its slot back, and the next path overwrites it.
				imageCount--;
				continue;
			}
			// Accepted paths are grouped by the name of their parent folder.
			String parentName = new File(path).getParentFile().getName();
			if (!imageMaps.containsKey(parentName)) {
				List<String> childList = new ArrayList<String>();
				childList.add(path);
				imageMaps.put(parentName, childList);
			} else {
				imageMaps.get(parentName).add(path);
			}
		}
		mCursor.close();
		// Slots left unfilled when the cursor runs out stay null.
		return imagePaths;
	}

}
