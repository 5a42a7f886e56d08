/*
 * Drives the content screens through Robolectric the way a user would. Each test starts a screen
 * directly or from a main-screen click, waits for loading through Screens, taps buttons and list
 * rows, and checks the shown texts, titles, intent extras and button labels. Speech is observed
 * through the SpokenTexts shadow, which records each text given to the synthesizer, while
 * lastSpoken also requires the synthesizer to report speaking. setUp starts StubServer and clears
 * the recorded texts before every test. The fixed strings checked here must match what StubServer
 * serves.
 */
package com.my.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.my.english.bilingualarticle.BilingualSubjectAcitivity;
import com.my.english.daily.DailySentenceActivity;
import com.my.english.gklisten.ZhentiSubjectAcitivity;
import com.my.english.view.ListeningActivity;
import com.my.english.zuowen.SubjectAcitivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.StubServer;

/** The content screens as a user runs them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.iflytek.cloud", shadows = SpokenTexts.class)
public class ContentScreensTest {

    @Before
    public void setUp() {
        StubServer.start();
        // TEXTS is static and outlives a single test; clearing it keeps lastSpoken from returning
        // an earlier test's text.
        SpokenTexts.TEXTS.clear();
    }

    @Test
    public void jokeScreenShowsAJokeAndChangePageLoadsAnother() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.showJest).performClick();
        // follow returns the screen the click started, which the test then treats as the current
        // one.
        Activity jokes = Screens.follow(main);
        assertTrue(jokes instanceof JestTextActivity);
        Screens.waitForLoading();
        String first = text(jokes, R.id.jestTitle);
        // "error" is the title ContentApi gives a joke it could not load, so this rules out a
        // failed fetch as well as an empty title.
        assertFalse(first.isEmpty() || first.equals("error"));
        assertFalse(text(jokes, R.id.jest).isEmpty());

        click(jokes, R.id.changePage);
        String second = text(jokes, R.id.jestTitle);
        assertFalse(second.isEmpty() || second.equals("error"));
        // The changePage tap must load a different joke, not show the first again.
        assertNotEquals(first, second);
    }

    @Test
    public void spokenEnglishPagesByTenAndReadsThePage() throws Exception {
        Activity spoken = start(SpokenEnglishActivity.class, null);
        assertPage(spoken, 1, 10);
        // With items 1..10 showing, the screen has saved 10 as skipCount.
        assertEquals(10, skipCount(spoken));

        click(spoken, R.id.nextPage);
        assertPage(spoken, 11, 20);
        assertEquals(20, skipCount(spoken));

        click(spoken, R.id.prePage);
        assertPage(spoken, 1, 10);
        // Going back to items 1..10 leaves 0, not 10, so the saved value depends on the direction
        // of the last move as well as on the page shown.
        assertEquals(0, skipCount(spoken));

        spoken.findViewById(R.id.StartButton).performClick();
        // The whole page text, numbers and Chinese lines included, is what the synthesizer gets.
        assertEquals(text(spoken, R.id.spokenEnglishContent), lastSpoken());
        assertEquals(spoken.getString(R.string.spoken_stop), text(spoken, R.id.StartButton));
        spoken.findViewById(R.id.StartButton).performClick();
        // The second tap flips the label back and must also stop the speech, as the next line
        // checks.
        assertEquals(spoken.getString(R.string.spoken), text(spoken, R.id.StartButton));
        assertFalse(SpeechSynthesizer.getSynthesizer().isSpeaking());
    }

    @Test
    public void dailySentenceStartsNewestPagesAndWrapsAndPlays() throws Exception {
        Activity daily = start(DailySentenceActivity.class, null);
        // Each line is indented by two spaces, with the English and Chinese lines joined by CRLF.
        assertEquals("  Knowledge is power.\r\n  知识就是力量。", text(daily, R.id.txt_daily_sentence));
        String[] following = {"Where there is a will, there is a way.", "Practice makes perfect.",
                "Every day is a new beginning.", "Knowledge is power."};
        // Four taps walk through the three other sentences and back to the first, so the screen
        // wraps after its last sentence.
        for (String sentence : following) {
            click(daily, R.id.changePage);
            String shown = text(daily, R.id.txt_daily_sentence);
            assertTrue(shown, shown.startsWith("  " + sentence + "\r\n  "));
        }

        daily.findViewById(R.id.btn_spoken_english_read).performClick();
        // Only the English sentence is read, not its Chinese line.
        assertEquals("Knowledge is power.", lastSpoken());
        assertEquals(daily.getString(R.string.lingtingzhongstop), text(daily, R.id.btn_spoken_english_read));
    }

    @Test
    public void examArticleListOpensArticlePagesAndReads() throws Exception {
        Activity list = start(ZhentiSubjectAcitivity.class, null);
        // Row 0 must be the 2014 exam, and the screen it opens must carry id 3 in its intent.
        Activity article = openRow(list, R.id.articlelist, 0, "Exam 2014 Part 1", 3);
        assertEquals("Exam 2014 Part 1", text(article, R.id.article_title));
        assertEquals("Exam 2014 Part 1", article.getTitle().toString());
        assertTrue(text(article, R.id.body).startsWith("Text 3. M: How did you come here?"));

        // nextPage goes to the 2013 article and prePage comes back, so the two buttons step
        // through the articles in opposite directions.
        click(article, R.id.nextPage);
        assertEquals("Exam 2013 Part 2", text(article, R.id.article_title));
        click(article, R.id.prePage);
        assertEquals("Exam 2014 Part 1", text(article, R.id.article_title));

        article.findViewById(R.id.tts_play_button).performClick();
        // Full stops are read as Chinese full stops, and the M: and W: speaker marks become
        // spaces; for example "M: Hi." is read as two spaces then "Hi。".
        String expected = text(article, R.id.body).replace(".", "。").replace("M:", " ").replace("W:", " ");
        assertEquals(expected, lastSpoken());
        assertEquals(article.getString(R.string.text_stop_tts), text(article, R.id.tts_play_button));
        article.findViewById(R.id.tts_play_button).performClick();
        assertEquals(article.getString(R.string.text_tts), text(article, R.id.tts_play_button));
        assertFalse(SpeechSynthesizer.getSynthesizer().isSpeaking());
    }

    @Test
    public void bilingualArticleListOpensArticlePagesAndReads() throws Exception {
        Activity list = start(BilingualSubjectAcitivity.class, null);
        // Here row 0 must open with id 4.
        Activity article = openRow(list, R.id.listBilingualSubject, 0, "Learning to Cook", 4);
        assertEquals("Learning to Cook", text(article, R.id.article_title));
        assertTrue(text(article, R.id.article_content).startsWith("Last weekend I learned to cook noodles."));

        click(article, R.id.nextPage);
        assertEquals("The Old Bicycle", text(article, R.id.article_title));
        click(article, R.id.prePage);
        assertEquals("Learning to Cook", text(article, R.id.article_title));

        article.findViewById(R.id.read).performClick();
        // Only the full stops differ between the shown and the spoken text.
        assertEquals(text(article, R.id.article_content).replace(".", "。"), lastSpoken());
        assertEquals(article.getString(R.string.article_reading_stop), text(article, R.id.read));
    }

    @Test
    public void compositionListOpensEssayAndReadsThePartAfterTheHash() throws Exception {
        Activity list = start(SubjectAcitivity.class, null);
        // -1 skips the id check, so only this row's title extra is compared.
        Activity essay = openRow(list, R.id.zuowenListView, 0, "My Best Friend", -1);
        String shown = text(essay, R.id.zuowenItem);
        assertTrue(shown.startsWith("My Best Friend#My best friend is Li Ming."));

        essay.findViewById(R.id.read).performClick();
        // Only the text after the first '#' is read; for "My Best Friend#My best friend is Li
        // Ming." that is "My best friend is Li Ming。".
        assertEquals(shown.substring(shown.indexOf('#') + 1).replace(".", "。"), lastSpoken());
        assertEquals(essay.getString(R.string.stopping), text(essay, R.id.read));
    }

    @Test
    public void listeningShowsItemsInTurnWrapsAndReads() throws Exception {
        Activity listen = start(ListeningActivity.class, null);
        assertListenItem(listen, 1, "Listening 1: Where is the man going?", "W: Hi Tom");
        click(listen, R.id.nextPage);
        assertListenItem(listen, 2, "Listening 2: What will the weather be like?", "M: Do you know");
        click(listen, R.id.nextPage);
        click(listen, R.id.nextPage);
        // There are three items, so the third next tap comes back to item 1 and the title again
        // ends in 1/3.
        assertListenItem(listen, 1, "Listening 1: Where is the man going?", "W: Hi Tom");

        listen.findViewById(R.id.read).performClick();
        // The second label's text is what gets read, as read() speaks the item's second text.
        assertEquals(text(listen, R.id.cn_label), lastSpoken());
        assertEquals(listen.getString(R.string.done), text(listen, R.id.read));
    }

    /**
     * setup takes the activity through create, start and resume, and the wait lets its first load
     * finish before any check.
     */
    static <T extends Activity> T start(Class<T> type, Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.waitForLoading();
        return activity;
    }

    /** Taps the list row (checking its title) and returns the loaded screen it opens. */
    static Activity openRow(Activity list, int listId, int row, String title, int id) throws Exception {
        ListView view = list.findViewById(listId);
        Object item = view.getAdapter().getItem(row);
        assertEquals(title, ((com.my.english.model.Article) item).getTitle());
        // getView is called with no recycled row to build the clicked row; position and id are
        // both passed as the row index.
        view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
        Activity opened = Screens.follow(list);
        assertEquals(title, opened.getIntent().getStringExtra("title"));
        // Only a positive id is compared, since 0 is also what getIntExtra gives when the extra is
        // missing.
        if (id > 0) {
            assertEquals(id, opened.getIntent().getIntExtra("id", 0));
        }
        Screens.waitForLoading();
        return opened;
    }

    static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Each click waits for any load it starts, so the next check sees the new content.
        Screens.waitForLoading();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String lastSpoken() {
        // Fails with a message when no text reached the synthesizer, and also requires speech to
        // still be running.
        assertFalse("nothing was spoken", SpokenTexts.TEXTS.isEmpty());
        assertTrue(SpeechSynthesizer.getSynthesizer().isSpeaking());
        return SpokenTexts.TEXTS.get(SpokenTexts.TEXTS.size() - 1);
    }

    static int skipCount(Activity activity) {
        // Reads the screen's own preferences file; -1 means the screen never saved the value.
        return activity.getSharedPreferences("skipCount.xml", Activity.MODE_PRIVATE).getInt("skipCount", -1);
    }

    /** The spoken English page shows the items first..last, numbered. */
    static void assertPage(Activity spoken, int first, int last) {
        String page = text(spoken, R.id.spokenEnglishContent);
        // For items 1..10 the page must begin "1. ", have a line starting "10. " and none starting
        // "11. ".
        assertTrue(page, page.startsWith(first + ". "));
        assertTrue(page, page.contains("\n" + last + ". "));
        assertFalse(page, page.contains("\n" + (last + 1) + ". "));
    }

    private static void assertListenItem(Activity listen, int no, String first, String second) {
        assertEquals(first, text(listen, R.id.en_label));
        assertTrue(text(listen, R.id.cn_label).startsWith(second));
        // Three is the number of listening items the test data holds, so the title ends in "
        // no/3".
        assertTrue(listen.getTitle().toString().endsWith(" " + no + "/3"));
    }
}
