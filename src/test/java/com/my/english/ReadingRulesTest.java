/*
 * These tests check the paging and text-to-speech reading rules of the content screens under
 * Robolectric, using helpers from ContentScreensTest to start screens, click views and read their
 * texts. The SpokenTexts shadow copies every text passed to SpeechSynthesizer.startSpeaking into
 * the static list TEXTS, so a test asserts on exactly what was read and in what order. Read-mode
 * tests write the "readMode" preference before the screen starts. runPostedUntil steps the main
 * looper one task at a time, so a test can stop between chained readings instead of running
 * through all of them.
 */
package com.my.english;

import static com.my.english.ContentScreensTest.assertPage;
import static com.my.english.ContentScreensTest.click;
import static com.my.english.ContentScreensTest.skipCount;
import static com.my.english.ContentScreensTest.start;
import static com.my.english.ContentScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.my.english.bilingualarticle.BilingualArticleActivity;
import com.my.english.daily.DailySentenceActivity;
import com.my.english.gklisten.ZhentiArticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stub.StubServer;

/** The paging and reading rules the content screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.iflytek.cloud", shadows = SpokenTexts.class)
public class ReadingRulesTest {

    /**
     * This is the same static list that SpokenTexts fills, so anything spoken in one test stays in
     * it until setUp clears it.
     */
    private static final List<String> TEXTS = SpokenTexts.TEXTS;

    @Before
    public void setUp() {
        StubServer.start();
        // Clearing after the server starts leaves only this test's readings in the list for its
        // assertions.
        TEXTS.clear();
    }

    /** Previous on page 1 stays there; a second previous steps back one page only; next after previous moves one page on. */
    @Test
    public void spokenEnglishOffsetFollowsTheSkipBackwardRule() throws Exception {
        Activity spoken = start(SpokenEnglishActivity.class, null);
        click(spoken, R.id.prePage);
        assertPage(spoken, 1, 10);
        click(spoken, R.id.nextPage);
        click(spoken, R.id.nextPage);
        // Two steps forward reach a short last page of five items, 21 to 25.
        assertPage(spoken, 21, 25);
        click(spoken, R.id.prePage);
        assertPage(spoken, 11, 20);
        click(spoken, R.id.prePage);
        assertPage(spoken, 1, 10);
        // After stepping back to the first page the skip count is 0 again, whatever pages were
        // passed on the way.
        assertEquals(0, skipCount(spoken));
        click(spoken, R.id.nextPage);
        assertPage(spoken, 11, 20);
        // The skip count is 20 while items 11 to 20 are shown, so it counts every item up to the
        // end of the current page.
        assertEquals(20, skipCount(spoken));
    }

    /** Over 512 characters: cut before the first '。' at or after 512, the rest spoken next. */
    @Test
    public void longArticleIsReadInPiecesSplitAtTheFirstStopAfter512() throws Exception {
        // extras carries the article id and title that the screen reads from its intent.
        Activity article = start(ZhentiArticleActivity.class, extras(3, "Exam 2014 Part 1"));
        // The body has 631 chars, with '.' at index 100 and index 530. Because 530 is the first
        // stop at or after 512, the first piece is chars 0 to 529 and the second piece starts at
        // index 530.
        String body = repeat('a', 100) + "." + repeat('b', 429) + "." + repeat('c', 100);
        ((TextView) article.findViewById(R.id.body)).setText(body);
        // The expected texts swap each '.' for '。'. The assertions below require that the screen
        // hands the synthesizer this form.
        String spoken = body.replace(".", "。");

        article.findViewById(R.id.tts_play_button).performClick();
        // The first piece is recorded on the click itself, before any looper task runs.
        assertEquals(Arrays.asList(spoken.substring(0, 530)), TEXTS);
        // The loop stops as soon as the second piece starts, so the button is checked while that
        // piece is still playing.
        runPostedUntil(() -> TEXTS.size() == 2);
        // The rest, '。' followed by 100 'c', is 101 chars and is read as one piece because it is
        // shorter than 512.
        assertEquals(spoken.substring(530), TEXTS.get(1));
        assertEquals(article.getString(R.string.text_stop_tts), text(article, R.id.tts_play_button));
        // After speech ends, idling flushes the completion callbacks. The size check then shows
        // that no third reading was started.
        runPostedUntil(() -> !SpeechSynthesizer.getSynthesizer().isSpeaking());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, TEXTS.size());
        assertEquals(article.getString(R.string.text_tts), text(article, R.id.tts_play_button));
    }

    /** Read mode 2: a finished reading starts the same sentence again. */
    @Test
    public void readMode2ReadsTheSameSentenceAgain() throws Exception {
        // The mode is written before the screen starts, so it is in place for the reading below.
        readMode("2");
        Activity daily = start(DailySentenceActivity.class, null);
        daily.findViewById(R.id.btn_spoken_english_read).performClick();
        // Plain idling would loop without end here, since each finished reading starts the same
        // sentence again.
        runPostedUntil(() -> TEXTS.size() == 2);
        assertEquals(Arrays.asList("Knowledge is power.", "Knowledge is power."), TEXTS);
        // The repeat is already playing, so the button still shows its stop text.
        assertTrue(SpeechSynthesizer.getSynthesizer().isSpeaking());
        assertEquals(daily.getString(R.string.lingtingzhongstop), text(daily, R.id.btn_spoken_english_read));
    }

    /** Read mode 3: a finished reading loads the next sentence and reads it. */
    @Test
    public void readMode3LoadsAndReadsTheNextSentence() throws Exception {
        readMode("3");
        Activity daily = start(DailySentenceActivity.class, null);
        daily.findViewById(R.id.btn_spoken_english_read).performClick();
        runPostedUntil(() -> TEXTS.size() == 2);
        assertEquals("Where there is a will, there is a way.", TEXTS.get(1));
        // The sentence view shows the newly loaded sentence with two leading spaces.
        assertTrue(text(daily, R.id.txt_daily_sentence).startsWith("  Where there is a will"));
    }

    /** A reading stopped between pieces must not speak its rest after the next article's reading. */
    @Test
    public void stoppedReadingLeavesNoPieceForTheNextArticle() throws Exception {
        // The same check runs on two article screens, each with its own body view and read button.
        assertNoPieceLeft(start(ZhentiArticleActivity.class, extras(3, "Exam 2014 Part 1")),
                R.id.body, R.id.tts_play_button);
        // The list is cleared between the screens, so the count of 2 applies to the second screen
        // alone.
        TEXTS.clear();
        assertNoPieceLeft(start(BilingualArticleActivity.class, extras(4, "Learning to Cook")),
                R.id.article_content, R.id.read);
    }

    /**
     * The body of 600 'a', '.', then 50 'b' splits at index 600 into two pieces. The steps are:
     * read, stop, next page, read again. The expected count is 2: the first piece before the stop
     * and the next article's reading. A leftover 'b' piece would make it 3.
     */
    private static void assertNoPieceLeft(Activity article, int bodyId, int readId) throws Exception {
        ((TextView) article.findViewById(bodyId)).setText(repeat('a', 600) + "." + repeat('b', 50));
        article.findViewById(readId).performClick();
        article.findViewById(readId).performClick();
        click(article, R.id.nextPage);
        article.findViewById(readId).performClick();
        runPostedUntil(() -> !SpeechSynthesizer.getSynthesizer().isSpeaking());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(article.getClass().getSimpleName() + ": pieces spoken", 2, TEXTS.size());
    }

    /** Next past the lowest id finds nothing (nor in the fallback) and keeps the article shown. */
    @Test
    public void nextPastTheLastExamArticleKeepsTheArticle() throws Exception {
        Activity article = start(ZhentiArticleActivity.class, extras(1, "Exam 2013 Part 1"));
        click(article, R.id.nextPage);
        // Both the title and the start of the body must still be article 1's after the failed
        // step.
        assertEquals("Exam 2013 Part 1", text(article, R.id.article_title));
        assertTrue(text(article, R.id.body).startsWith("Text 1."));
    }

    /**
     * These are the "id" and "title" extras the article screens are started with.
     */
    private static Intent extras(int id, String title) {
        return new Intent().putExtra("id", id).putExtra("title", title);
    }

    /**
     * commit writes the value synchronously, so it is stored before the next line runs.
     */
    private static void readMode(String mode) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("readMode", mode).commit();
    }

    /**
     * Runs main-looper tasks one at a time, waiting for background work, until the condition
     * holds; idle() would run on through the readings that each completion starts.
     */
    private static void runPostedUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 15 seconds of wall time, after which the assertion fails.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // An idle looper means the pending work is on background threads, so the loop sleeps
            // briefly to let that work post its results.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                // Only one task runs per pass, so the condition is checked between tasks and the
                // loop never runs past the reading being waited for.
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /**
     * This builds a string of n copies of c; n of 0 gives an empty string.
     */
    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }
}
