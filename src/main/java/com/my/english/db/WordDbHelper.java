/*
 * Wraps one writable handle to english.db, taken in the constructor, and maps rows of the word
 * tables into WordItem objects. Each read method runs a query, copies the five columns of every
 * row into a new WordItem and closes the cursor before returning; each insert writes one row
 * inside its own transaction. The handle stays usable until close(), and isOpen lets WordDbManager
 * decide when to build a fresh helper.
 */
package com.my.english.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.my.english.model.WordItem;

public class WordDbHelper {

	private EnglishDbOpenHelper openHelper;
	private SQLiteDatabase database;

	public WordDbHelper(Context context) {
		openHelper = new EnglishDbOpenHelper(context);
		// Getting the writable database runs onCreate on first use and onOpen every time, so all
		// four tables exist before any method here runs.
		database = openHelper.getWritableDatabase();
	}

	public boolean isOpen() {
		return database.isOpen();
	}

	public void close() {
		database.close();
	}

	/**
	 * Exact match on the word column of t_english_word, ordered by _id and capped at 100 rows; an
	 * unmatched word gives an empty list, never null.
	 */
	public List findByWord(String word) {
		String sql = "word  = ? ";
		Cursor cursor = database.query(false, "t_english_word", null, sql,
				new String[] { word }, null, null, "_id", "100");
		List items = new ArrayList();
		WordItem item = null;
		while (cursor.moveToNext()) {
			item = new WordItem();
			// Columns are looked up by name, so the mapping does not depend on the column order of
			// the table.
			item.id = cursor.getInt(cursor.getColumnIndex("_id"));
			item.setWord(cursor.getString(cursor.getColumnIndex("word")));
			item.setSound(cursor.getString(cursor.getColumnIndex("sound")));
			item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
			item.setExample(cursor.getString(cursor.getColumnIndex("example")));
			Log.i("DBManager", "query:" + item.toString());
			items.add(item);
		}
		cursor.close();
		return items;
	}

	public void insertWord(WordItem item) {
		database.beginTransaction();
		try {
			// Binding null to _id lets AUTOINCREMENT assign the next id; the four values bind in
			// the order word, sound, desc, example, matching the table's columns after _id.
			database.execSQL("INSERT INTO t_english_word VALUES(null, ?, ?, ?,?)",
					new Object[] { item.getWord(), item.getSound(), item.getDesc(), item.getExample() });
			// If execSQL throws, this mark is never set and endTransaction rolls the insert back,
			// leaving the table unchanged.
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}
	public WordItem findById(Integer id){
		// A null id fails on toString() before any query; an id with no row makes the method
		// return null, with the cursor closed on both branches.
		Cursor cursor = database.rawQuery("select * from t_english_word where _id=?", new String[]{id.toString()});
		WordItem item=null;
		if(cursor.moveToFirst()){
			item=new WordItem();
			item.id = cursor.getInt(cursor.getColumnIndex("_id"));
			item.setWord(cursor.getString(cursor.getColumnIndex("word")));
			item.setSound(cursor.getString(cursor.getColumnIndex("sound")));
			item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
			item.setExample(cursor.getString(cursor.getColumnIndex("example")));
			Log.i("DBManager", "query:" + item.toString());
			cursor.close();
		}else{
			cursor.close();
		}
		
		return item;
	}
	
	/**
	 * Loads every row of t_english_word into memory in the order SQLite returns it, since
	 * queryAllWords has no ORDER BY.
	 */
	public List query() {
		List items = new ArrayList();
		WordItem item = null;
		Cursor cursor = queryAllWords();
		while (cursor.moveToNext()) {
			item = new WordItem();
			item.id = cursor.getInt(cursor.getColumnIndex("_id"));
			item.setWord(cursor.getString(cursor.getColumnIndex("word")));
			item.setSound(cursor.getString(cursor.getColumnIndex("sound")));
			item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
			item.setExample(cursor.getString(cursor.getColumnIndex("example")));
			Log.i("DBManager", "query:" + item.toString());
			items.add(item);
		}
		cursor.close();
		return items;
	}

	public List searchWordsLike(String word) {
		// Substring match that leaves out the exact word: for "act" it returns "action" and
		// "react" but not "act"; any % or _ in the input also acts as a wildcard.
		String rawQuery = "word  LIKE ? and word != ? ";
		Cursor cursor = database.query("t_english_word", null, rawQuery,
				new String[] { "%" + word + "%", word }, null, null, "_id");
		List items = new ArrayList();
		WordItem item = null;
		while (cursor.moveToNext()) {
			item = new WordItem();
			item.id = cursor.getInt(cursor.getColumnIndex("_id"));
			item.setWord(cursor.getString(cursor.getColumnIndex("word")));
			item.setSound(cursor.getString(cursor.getColumnIndex("sound")));
			item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
			item.setExample(cursor.getString(cursor.getColumnIndex("example")));
			Log.i("DBManager", "query:" + item.toString());
			items.add(item);
		}
		cursor.close();
		return items;
	}

	/**
	 * Rows written here go to t_english_word_collect, the table findAll reads and deleteCollect
	 * removes from; addCollect instead writes to t_collect.
	 */
	public void insertCollect(WordItem item) {
		database.beginTransaction();
		try {
			database.execSQL("INSERT INTO t_english_word_collect VALUES(null, ?, ?, ?,?)",
					new Object[] { item.getWord(), item.getSound(), item.getDesc(), item.getExample() });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public void addCollect(WordItem item) {
		database.beginTransaction();
		try {
			database.execSQL("INSERT INTO t_collect VALUES(null, ?, ?, ?,?)",
					new Object[] { item.getWord(), item.getSound(), item.getDesc(), item.getExample() });
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	public long countWords() {
		String sql = "select count(*) from t_english_word";
		Cursor cursor = database.rawQuery(sql, null);
		// count(*) always yields one row, so moveToFirst succeeds even on an empty table and the
		// result is 0.
		cursor.moveToFirst();
		long count = cursor.getLong(0);
		cursor.close();
		return count;
	}

	/**
	 * Only item.id is used, so the item must carry the _id read back from t_english_word_collect,
	 * for instance from findAll.
	 */
	public void deleteCollect(WordItem item) {
		database.delete("t_english_word_collect", "_id = ?",
				new String[] { String.valueOf(item.id) });
	}

	/**
	 * The cursor is returned open; the caller owns it and must close it, as query() does.
	 */
	public Cursor queryAllWords() {
		Cursor c = database.rawQuery("SELECT * FROM t_english_word", null);
		return c;
	}

	public List findAll() {
		List items = new ArrayList();
		WordItem item = null;
		Cursor cursor = database.rawQuery("SELECT * FROM t_english_word_collect", null);
		while (cursor.moveToNext()) {
			item = new WordItem();
			item.id = cursor.getInt(cursor.getColumnIndex("_id"));
			item.setWord(cursor.getString(cursor.getColumnIndex("word")));
			item.setSound(cursor.getString(cursor.getColumnIndex("sound")));
			item.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
			item.setExample(cursor.getString(cursor.getColumnIndex("example")));
			Log.i("DBManager", "query:" + item.toString());
			items.add(item);
		}
		cursor.close();
		return items;
	}
}
