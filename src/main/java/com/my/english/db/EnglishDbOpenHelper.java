/*
 * Opens a version-1 SQLite database kept as english.db in the app's files directory. onCreate
 * builds the main word table only when the file is first created, while onOpen runs on every open
 * and creates three more tables of the same five-column shape if they are missing, so existing
 * installs gain them without a version change.
 */
package com.my.english.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

public class EnglishDbOpenHelper extends SQLiteOpenHelper {
	public EnglishDbOpenHelper(Context context) {
		// Because the name is an absolute path, the file lives under getFilesDir() instead of the
		// default databases directory; onUpgrade runs only once the version argument here is
		// raised above the stored one.
		super(context, context.getFilesDir() + File.separator + "english.db", null, 1);
	}

	public void onCreate(SQLiteDatabase db) {
		Log.w("SQLiteUtil", "onCreate");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_english_word(_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, sound TEXT, desc TEXT,example TEXT)");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		Log.w("SQLiteUtil", "onOpen");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_english_word_collect(_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, sound TEXT, desc TEXT,example TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_collect(_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, sound TEXT, desc TEXT,example TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS t_english_translate(_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, sound TEXT, desc TEXT,example TEXT)");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e("SQLiteUtil", "onUpgrade");
		db.execSQL("ALTER TABLE t_notice_time ADD COLUMN other STRING");
	}
}
