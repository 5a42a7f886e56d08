/*
 * Checks the word database through the helper that WordDbManager hands out: exact versus fuzzy
 * lookup, the id range that findById answers, and how MainActivity.initDatabase treats a full
 * list, a repeated call and a shortened list. Each test launches the app through
 * MainScreenTest.launch so the list is installed first. release closes the shared manager after
 * each test, so the next getInstance opens the file anew.
 */
package com.my.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.my.english.db.WordDbHelper;
import com.my.english.db.WordDbManager;
import com.my.english.model.WordItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The word list rules that query and collect rest on, and the three ways initDatabase treats
 * the installed list.
 */
@RunWith(RobolectricTestRunner.class)
public class DbRulesTest {

    @After
    public void release() {
        WordDbManager.close();
    }

    @Test
    public void exactSearchFindsTheWordAndFuzzySearchLeavesItOut() throws Exception {
        MainActivity main = MainScreenTest.launch();
        WordDbHelper db = WordDbManager.getInstance(main);
        List<WordItem> exact = db.findByWord("cat");
        assertEquals(1, exact.size());
        assertEquals("cat", exact.get(0).getWord());
        List<WordItem> fuzzy = db.searchWordsLike("cat");
        assertTrue(fuzzy.size() > 10);
        for (WordItem item : fuzzy) {
            // The fuzzy search leaves out the exact word, so every row must contain "cat" and
            // still differ from it.
            assertTrue(item.getWord().contains("cat") && !item.getWord().equals("cat"));
        }
        assertEquals(exact.get(0).getWord(), db.findById(exact.get(0).id).getWord());
    }

    @Test
    public void everyIdTheRandomDrawGivesFindsAWord() throws Exception {
        MainActivity main = MainScreenTest.launch();
        WordDbHelper db = WordDbManager.getInstance(main);
        // Ids 0 to 16323 all resolve, which matches the 16324 words counted after install; 16324
        // is one past the end and gives null.
        assertEquals("ab", db.findById(0).getWord());
        assertEquals("zoom", db.findById(16323).getWord());
        assertNull(db.findById(16324));
    }

    @Test
    public void initDatabaseAddsTheSampleWordsOnceToAFullList() throws Exception {
        MainActivity main = MainScreenTest.launch();
        main.initDatabase();
        WordDbHelper db = WordDbManager.getInstance(main);
        // 16327 is the 16324 installed words plus three sample words such as "baddie"; the second
        // initDatabase call must leave the count unchanged.
        assertEquals(16327, db.countWords());
        assertEquals(1, db.findByWord("baddie").size());
        main.initDatabase();
        assertEquals(16327, WordDbManager.getInstance(main).countWords());
    }

    @Test
    public void initDatabaseReplacesAnOldListAndKeepsTheCollectedWords() throws Exception {
        MainActivity main = MainScreenTest.launch();
        WordDbHelper db = WordDbManager.getInstance(main);
        WordItem kept = (WordItem) db.findByWord("water").get(0);
        db.insertCollect(kept);
        // The file is opened directly, around the helper, to cut the list down to ids 0 to 9999,
        // so initDatabase sees an older, shorter list.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(main.getFilesDir() + "/english.db", null,
                SQLiteDatabase.OPEN_READWRITE);
        file.execSQL("DELETE FROM t_english_word WHERE _id >= 10000");
        file.close();
        assertEquals(10000, db.countWords());
        // Closing drops the shared helper, so the getInstance after initDatabase reads the rebuilt
        // file.
        WordDbManager.close();

        main.initDatabase();
        WordDbHelper reopened = WordDbManager.getInstance(main);
        // The rebuilt list holds the 16324 installed words without the sample words, and the
        // collect table still holds "water".
        assertEquals(16324, reopened.countWords());
        assertEquals("water", ((WordItem) reopened.findAll().get(0)).getWord());
    }
}
