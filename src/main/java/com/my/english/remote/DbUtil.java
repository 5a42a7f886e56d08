/*
 * Seeds local data: copies a raw resource into a file in the app's private files directory and
 * inserts three built-in sample words through WordDbHelper.
 */
package com.my.english.remote;

import android.content.Context;
import android.content.res.Resources;

import com.my.english.db.WordDbHelper;
import com.my.english.model.WordItem;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DbUtil {

	/**
	 * MODE_PRIVATE replaces an existing file rather than appending to it. All
	 * failures are swallowed, so callers cannot tell whether the copy finished.
	 */
	public static void copyRawResource(Context context, int id, String fileName) {
		Resources res = context.getResources();
		InputStream is = res.openRawResource(id);
		try {
			FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			int len = 0;
			byte[] buffer = new byte[1024];
			// read returns -1 at end of stream, and the > 0 test also stops on a zero-byte read.
			// Each pass writes only the len bytes actually read, so a final chunk of 300 bytes
			// writes 300 bytes, not 1024.
			while ((len = is.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}
			is.close();
			fos.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * Every call adds the same three entries again. Whether duplicates are kept depends on
	 * WordDbHelper.insertWord.
	 */
	public static void addSampleWords(WordDbHelper dbHelper) {
		// Each sample sets the word, an example sentence, the phonetic text and the definition
		// before it is inserted.
		WordItem item = new WordItem();
		item.setWord("retrospection");
		item.setExample("ne is retrospection on theories of intra-industry trade and empirical study of China ’ s auto industry intra-industry trade.一是对产业内贸易理论的回顾和对中国汽车产业内贸易的实证研究。");
		item.setSound("英[ˌretrəˈspekʃn]");
		item.setDesc("n. 回顾，回想，追溯;");
		dbHelper.insertWord(item);
		WordItem item2 = new WordItem();
		item2.setWord("baddie");
		item2.setExample("A baddie who's trying to take over the world. 企图统治世界的恶人.");
		item2.setSound("英['bædɪ]美[\u02c8bædi]");
		item2.setDesc("n. 坏人，（尤指电影中的）恶人;");
		dbHelper.insertWord(item2);
		WordItem item3 = new WordItem();
		item3.setWord("taxable");
		item3.setExample("Taxpayer: How should you determine the taxable proceeds? 纳税人：如何确定应税收入？Is the rental income taxable for personal income tax?出租收入要不要缴个人所得税？");
		item3.setSound("英[\u02c8tæksəbl]美[\u02c8tæksəbəl]");
		item3.setDesc("adj. 应纳税的;\u00a0");
		dbHelper.insertWord(item3);
	}

}
