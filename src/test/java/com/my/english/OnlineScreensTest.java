/*
 * Exercises the screens that go online, with StubServer started before each test so network calls
 * get known replies. Screens are built directly with Robolectric rather than through the launcher.
 * Replies arrive later than the click, so assertions wait with Screens.waitFor until a list, text
 * field, toast or server table shows the result. Effects on the server, such as stored advice and
 * error reports, are checked by reading tables back with CloudClient.query. release closes the
 * shared word database after each test.
 */
package com.my.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.my.english.db.WordDbManager;
import com.my.english.model.WordItem;
import com.my.english.net.CloudClient;
import com.my.robot.RobotActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.StubServer;

/**
 * What goes online (word lookup, translation, advice, dictionary, robot, error report), through
 * the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineScreensTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void release() {
        WordDbManager.close();
    }

    /**
     * Also works for EditText fields, since EditText is a TextView.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Searches the rows findAll returns for the given word and returns null if none matches.
     * Online lookups and the translate collect button both store words there.
     */
    private static WordItem collected(String word) {
        List<?> all = WordDbManager.getInstance(RuntimeEnvironment.getApplication()).findAll();
        for (Object o : all) {
            if (word.equals(((WordItem) o).getWord())) {
                return (WordItem) o;
            }
        }
        return null;
    }

    /**
     * Reads up to 100 rows of a server table with an empty filter and returns the "results" array
     * of the reply.
     */
    private static JSONArray rows(String table) throws Exception {
        return new JSONObject(CloudClient.query(table, "{}", 0, 100, null)).getJSONArray("results");
    }

    /**
     * Builds MainActivity directly, skipping the splash screen, then waits for the word list to
     * load and opens the given tab.
     */
    private static MainActivity mainOnPage(int tab) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitForLoading();
        click(main, tab);
        return main;
    }

    @Test
    public void wordMissingLocallyIsLookedUpOnlineStoredAndShown() throws Exception {
        // "selfie" is not in the local list, so the query goes online. The result appears in
        // mainWordList1 and is also stored in the collect table.
        MainActivity main = mainOnPage(R.id.main_tab_query);
        type(main, R.id.word, "selfie");
        click(main, R.id.query);
        ListView list = (ListView) main.findViewById(R.id.mainWordList1);
        Screens.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        String row = Screens.texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("selfie") && row.contains("ˈselfi"));
        WordItem stored = collected("selfie");
        assertNotNull("selfie not stored", stored);
        assertTrue(stored.getDesc(), stored.getDesc().contains("自拍照"));

        // An unknown word gets no online result either, and the failure shows as a toast.
        type(main, R.id.word, "qwxyz");
        click(main, R.id.query);
        Screens.waitFor(() -> string(R.string.query_unsuccessfully).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void translateShowsPhoneticAndExplainsThenCollectsAndPlays() throws Exception {
        MainActivity main = mainOnPage(R.id.main_tab_translate);
        // A blank source is refused with a toast.
        type(main, R.id.word_source, " ");
        click(main, R.id.translateQuery);
        assertEquals(string(R.string.please_input_word_or_sentence), ShadowToast.getTextOfLatestToast());

        type(main, R.id.word_source, "apple");
        click(main, R.id.translateQuery);
        TextView origin = (TextView) main.findViewById(R.id.origin_type);
        Screens.waitFor(() -> origin.getText().length() > 0);
        // The heading joins the word and the bracketed phonetic with two spaces, and its tag holds
        // the translation direction.
        assertEquals("apple  [ˈæpl]", origin.getText().toString());
        assertEquals("EN2ZH_CN", origin.getTag());
        String shown = text(main, R.id.translate_data);
        assertTrue(shown, shown.startsWith("苹果") && shown.contains("n. 苹果树"));

        // Collecting stores the bare phonetic and the explains joined by "; ".
        click(main, R.id.addTranslateCollect);
        WordItem stored = collected("apple");
        assertNotNull("apple not collected", stored);
        assertEquals("ˈæpl", stored.getSound());
        assertEquals("n. 苹果; n. 苹果树", stored.getDesc());

        // Clicking the heading makes a new synthesizer and starts speaking, so the instance from
        // before the click must differ.
        SpeechSynthesizer before = SpeechSynthesizer.getSynthesizer();
        main.findViewById(R.id.origin_type).performClick();
        assertNotSame(before, SpeechSynthesizer.getSynthesizer());
        assertTrue(SpeechSynthesizer.getSynthesizer().isSpeaking());
    }

    @Test
    public void onlineDictionaryShowsSensesAndExamples() throws Exception {
        OnlineEnglishDictActivity dict = Robolectric.buildActivity(OnlineEnglishDictActivity.class).setup().get();
        click(dict, R.id.onlineDictQuery);
        assertEquals(string(R.string.please_input_word_or_sentence), ShadowToast.getTextOfLatestToast());

        type(dict, R.id.word_dict, "apple");
        click(dict, R.id.onlineDictQuery);
        Screens.waitFor(() -> text(dict, R.id.dictResult).length() > 0);
        String shown = text(dict, R.id.dictResult);
        assertTrue(shown, shown.contains("ˈæpl") && shown.contains("a round fruit") && shown.contains("苹果；苹果树")
                && shown.contains("She eats an apple every morning.") && shown.contains("她每天早上吃一个苹果。"));

        type(dict, R.id.word_dict, "qwxyz");
        click(dict, R.id.onlineDictQuery);
        Screens.waitFor(() -> text(dict, R.id.dictResult).equals(string(R.string.dict_query_failed)));
    }

    @Test
    public void robotAppendsMessageAndReply() throws Exception {
        RobotActivity robot = Robolectric.buildActivity(RobotActivity.class).setup().get();
        click(robot, R.id.robot);
        assertEquals(string(R.string.robotTip2), ShadowToast.getTextOfLatestToast());

        type(robot, R.id.robotText, "apple");
        click(robot, R.id.robot);
        // The input field is cleared as soon as the message is sent. The reply is added later, so
        // the wait looks for the robot's line.
        assertEquals("", text(robot, R.id.robotText));
        Screens.waitFor(() -> text(robot, R.id.resultHistoryText).contains("机器人:"));
        String history = text(robot, R.id.resultHistoryText);
        // The history holds the user's line and then the robot's reply, separated by CRLF, each
        // after its own prefix.
        assertTrue(history, history.startsWith("我:apple\r\n机器人:apple [ˈæpl]"));
    }

    @Test
    public void adviceIsStoredWithEmailAndGoesBackToMain() throws Exception {
        Activity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        click(advice, R.id.sendAdvice);
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes this advice unique, so the server row found later comes from
        // this run.
        String content = "more words please " + System.nanoTime();
        type(advice, R.id.txtContent, content);
        type(advice, R.id.txtEmail, "me@example.com");
        click(advice, R.id.sendAdvice);
        Intent next = shadowOf(advice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Sending returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP. The stored row shows up
        // only later, hence the wait.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Screens.waitFor(() -> {
            JSONArray rows = rows("t_advice");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (content.equals(row.optString("content"))) {
                    return "me@example.com".equals(row.optString("email"));
                }
            }
            return false;
        });
    }

    @Test
    public void detailWithoutWordReportsError() throws Exception {
        // The row count before the launch is the index the new report will take, so
        // getJSONObject(before) reads that report.
        int before = rows("t_error").length();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnglishWordDetail.class)
                .putExtra("other", 1);
        Robolectric.buildActivity(EnglishWordDetail.class, intent).setup();
        Screens.waitFor(() -> rows("t_error").length() > before);
        JSONObject report = rows("t_error").getJSONObject(before);
        // With no "englishWord" extra, the report stores the word as the text "null" together with
        // a non-empty message.
        assertEquals("null", report.getString("englishWord"));
        assertTrue(report.getString("errorMsg").length() > 0);
    }
}
