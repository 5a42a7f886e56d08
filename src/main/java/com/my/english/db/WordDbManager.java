/*
 * Holds one shared WordDbHelper in static fields, building a new one on first use or once the
 * previous database was closed; close() shuts it but keeps the reference, so the next getInstance
 * rebuilds it.
 */
package com.my.english.db;

import android.content.Context;

public class WordDbManager {
	private static Context appContext;
	private static WordDbHelper dbHelper;

	public static WordDbHelper getInstance(Context context) {
		if (dbHelper == null || !dbHelper.isOpen()) {
			appContext = context;
			dbHelper = new WordDbHelper(context);
		}
		if (!dbHelper.isOpen()) {
			appContext = context;
			dbHelper = new WordDbHelper(context);
		}
		return dbHelper;
	}

	public static void close() {
		if (dbHelper != null && dbHelper.isOpen()) {
			dbHelper.close();
		}
	}
}
