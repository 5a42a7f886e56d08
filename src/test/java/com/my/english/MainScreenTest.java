/*
 * Drives the main screen as a user would, under Robolectric. launch goes from the splash screen to
 * MainActivity and waits for loading. The helpers click tabs, type a query and read list rows,
 * idling the main looper after each click so posted work and list updates finish before any
 * assertion. Started activities are mostly read from the shadow's queue of started intents;
 * Screens.follow builds the next screen where its views must be checked. Tests share the word
 * database through WordDbManager, and release closes it after each test so the next launch reopens
 * it.
 */
package com.my.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.my.english.db.WordDbManager;
import com.my.english.model.WordItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the main screen does, run from the launcher as a user runs them: launch and first run, tabs,
 * query, random words, collect, word detail and the main screen's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainActivity main;

    /**
     * Starts from SplashActivity, as the launcher does. Screens.follow builds the activity the
     * splash screen started, and waitForLoading lets the database install finish, so callers get a
     * main screen with the full word list. Other test classes in the package also call this.
     */
    static MainActivity launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = (MainActivity) Screens.follow(splash);
        Screens.waitForLoading();
        return main;
    }

    /**
     * Idling after the click lets the pager change and the indicator animation posted by the tab
     * handler run before the test checks them.
     */
    private void showPage(int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list(int id) {
        ListView list = (ListView) main.findViewById(id);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The row view as the list shows it, so its buttons resolve their onClick as on a device. */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Adapters return plain Objects; each list tested here holds WordItem rows.
     */
    private static WordItem item(ListAdapter adapter, int position) {
        return (WordItem) adapter.getItem(position);
    }

    /**
     * Switches to the query tab first, since the word field and the query button sit on that page.
     */
    private void query(String word) {
        showPage(R.id.main_tab_query);
        ((EditText) main.findViewById(R.id.word)).setText(word);
        main.findViewById(R.id.query).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void release() {
        WordDbManager.close();
    }

    @Test
    public void firstLaunchInstallsTheWordListAndWelcomesOnce() throws Exception {
        main = launch();
        // 16324 is the full installed list, and the progress dialog must be gone once loading
        // ends.
        assertEquals(16324, WordDbManager.getInstance(main).countWords());
        assertFalse(main.progressDialog.isShowing());
        ShadowAlertDialog welcome = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(main.getText(R.string.welcome_info), welcome.getMessage());

        // Resetting clears the welcome dialog so only dialogs from the second launch are seen. On
        // that launch nothing but the progress dialog may appear, which shows the welcome is given
        // once.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitForLoading();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(latest == null || latest instanceof ProgressDialog);
    }

    @Test
    public void tabsMoveThePagerAndSlideTheIndicator() throws Exception {
        main = launch();
        int[] tabs = {R.id.main_tab_query, R.id.main_tab_translate, R.id.main_tab_shake, R.id.main_tab_random};
        // The order 3, 1, 2, 0 reaches each page from a different page, so every step has to move
        // the pager and start a new indicator animation.
        for (int page : new int[]{3, 1, 2, 0}) {
            showPage(tabs[page]);
            assertEquals(page, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
            assertEquals(page, main.pageIndex);
            assertNotNull(main.indicator.getAnimation());
        }
    }

    @Test
    public void queryListsExactThenPartialMatchesAndOpensTheDetail() throws Exception {
        main = launch();
        query("cat");
        ListAdapter adapter = list(R.id.wordListView).getAdapter();
        assertEquals("cat", item(adapter, 0).getWord());
        assertTrue(adapter.getCount() > 5);
        // Row 0 is the exact match; every row after it must contain "cat" without being "cat"
        // itself.
        for (int i = 1; i < adapter.getCount(); i++) {
            assertTrue(item(adapter, i).getWord().contains("cat"));
            assertFalse("cat".equals(item(adapter, i).getWord()));
        }

        ListView list = list(R.id.wordListView);
        // Clicking row 0 starts EnglishWordDetail, which Screens.follow builds so its fields can
        // be read; the sound field must not be blank.
        list.performItemClick(row(list, 0), 0, 0);
        EnglishWordDetail detail = (EnglishWordDetail) Screens.follow(main);
        assertEquals("cat", ((TextView) detail.findViewById(R.id.txtWord)).getText().toString());
        assertEquals(item(adapter, 0).getDesc(), ((TextView) detail.findViewById(R.id.txtDesc)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.txtSound)).getText().length() > 0);
    }

    @Test
    public void blankQueryShowsFiveRandomWords() throws Exception {
        main = launch();
        // Two spaces count as a blank query, which shows five random words instead of running a
        // search.
        query("  ");
        assertEquals(5, list(R.id.wordListView).getAdapter().getCount());
    }

    @Test
    public void randomPageAndShakeQueryShowFiveWordsThatOpen() throws Exception {
        main = launch();
        showPage(R.id.main_tab_random);
        // Both buttons fill the same word list, and the detail intent carries the clicked row's
        // WordItem under the "englishWord" extra.
        for (int button : new int[]{R.id.randomQuery, R.id.shakeQuery}) {
            main.findViewById(button).performClick();
            ListView list = list(R.id.wordListView);
            assertEquals(5, list.getAdapter().getCount());
            WordItem first = item(list.getAdapter(), 0);
            assertNotNull(first);
            list.performItemClick(row(list, 0), 0, 0);
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(first.getWord(), ((WordItem) detail.getSerializableExtra("englishWord")).getWord());
        }
    }

    @Test
    public void collectAddsFromAWordRowAndDeletesFromTheCollectPage() throws Exception {
        main = launch();
        showPage(R.id.main_tab_shake);
        TextView tip = (TextView) main.findViewById(R.id.collect_list_tip);
        // The tip shows while the collect list is empty and hides once the list has a row.
        assertEquals(View.VISIBLE, tip.getVisibility());

        query("happy");
        // The row view comes from the adapter, so its collect button fires the same handler as on
        // a device.
        row(list(R.id.wordListView), 0).findViewById(R.id.collect).performClick();
        assertEquals(main.getText(R.string.msg_collect_success), ShadowToast.getTextOfLatestToast());

        showPage(R.id.main_tab_shake);
        ListView collected = list(R.id.collect_list);
        assertEquals(1, collected.getAdapter().getCount());
        assertEquals("happy", item(collected.getAdapter(), 0).getWord());
        assertEquals(View.GONE, tip.getVisibility());

        // Deleting from the collect page must empty both the list and the collect table in the
        // database.
        row(collected, 0).findViewById(R.id.delCollect).performClick();
        assertEquals(0, list(R.id.collect_list).getAdapter().getCount());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertTrue(WordDbManager.getInstance(main).findAll().isEmpty());
    }

    @Test
    public void wordDetailPlayReadsTheWord() throws Exception {
        // The detail screen is built straight from an intent that sets only the word, with no
        // launch and no database install.
        WordItem word = new WordItem();
        word.setWord("water");
        Intent intent = new Intent().putExtra("englishWord", word);
        EnglishWordDetail detail = Robolectric.buildActivity(EnglishWordDetail.class, intent).setup().get();
        detail.findViewById(R.id.playEn).performClick();
        // The synthesizer reports speaking right after the click and stops once the main looper
        // runs the queued work.
        assertTrue(SpeechSynthesizer.getSynthesizer().isSpeaking());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpeechSynthesizer.getSynthesizer().isSpeaking());
    }

    @Test
    public void mainScreenButtonsOpenTheirScreens() throws Exception {
        main = launch();
        // Pairs of a view id name and the simple class name of the activity its click starts; the
        // loop steps by two and looks each id up by its name.
        String[] handlers = {"showSpokenEnglishActivity", "SpokenEnglishActivity", "showListenActivity", "ListeningActivity",
                "showBilingualArticle", "BilingualSubjectAcitivity", "showZhentiArticle", "ZhentiSubjectAcitivity",
                "showzuowen", "SubjectAcitivity", "showJest", "JestTextActivity",
                "showOnlineEnglishDict", "OnlineEnglishDictActivity", "showWaywardReadActivity", "WaywardReadActivity",
                "showSpeechRecognition", "SpeechRecognitionActivity", "showRobotActivity", "RobotActivity",
                "showWoodgameMainActivity", "WoodgameMainActivity", "showMoreActivity", "MoreActivity",
                "showSettings", "FragmentPreferences", "showAdviceActivity", "AdviceActivity",
                "showAboutActivity", "AboutActivity"};
        for (int i = 0; i < handlers.length; i += 2) {
            int id = main.getResources().getIdentifier(handlers[i], "id", main.getPackageName());
            main.findViewById(id).performClick();
            String opened = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
            assertTrue(handlers[i] + " opened " + opened, opened.endsWith("." + handlers[i + 1]));
        }
    }

    @Test
    public void backOnceShowsTheExitTip() throws Exception {
        main = launch();
        // A single back press is consumed and shows the exit tip, and the activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(main.getText(R.string.tip_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
