/*
 * Feeds the parsers behind the online screens with replies from StubServer, which is started
 * before each test. DictClient and WordFetcher fetch and parse pages themselves. TranslateParser
 * is given a raw translate reply that the translation helper reads here. The JsonParams tests
 * check that values written by toString read back correctly, through JsonParams itself or through
 * org.json, and that text which is not a JSON object is refused.
 */
package com.my.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.my.english.bson.BsonException;
import com.my.english.bson.JsonParams;
import com.my.english.dict.DictClient;
import com.my.english.dict.DictExample;
import com.my.english.dict.DictResult;
import com.my.english.dict.DictSense;
import com.my.english.model.WordItem;
import com.my.english.remote.TranslateParser;
import com.my.english.remote.WordFetcher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

import stub.StubServer;

/** The parsers the online screens rest on, fed with the stand-in server's real pages and replies. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    /**
     * Reads the whole reply into one string: the "\A" delimiter matches only at the start of the
     * input, so next() returns everything.
     */
    private static String translation(String text) throws Exception {
        URL url = new URL("http://translate.myenglish-data.com/api/translate?doctype=json&q="
                + URLEncoder.encode(text, "UTF-8"));
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void dictClientReadsPronunciationSensesAndExamples() {
        DictResult result = DictClient.lookup("apple");
        assertEquals("ˈæpl", result.getPronunciation().trim());
        assertEquals(1, result.getSenses().size());
        DictSense sense = (DictSense) result.getSenses().get(0);
        assertEquals("a round fruit with red or green skin and firm white flesh", sense.getEnglish());
        assertEquals("苹果；苹果树", sense.getChinese());
        assertEquals(1, sense.getExamples().size());
        DictExample example = (DictExample) sense.getExamples().get(0);
        assertEquals("She eats an apple every morning.", example.getEnglish());
        assertEquals("她每天早上吃一个苹果。", example.getChinese());
    }

    @Test
    public void wordFetcherReadsSoundDescAndExampleAndNullForUnknown() {
        WordItem item = WordFetcher.lookupWord("apple");
        assertEquals("apple", item.getWord());
        // WordFetcher keeps the page's own prefix and separators. For the same word,
        // TranslateParser gives the bare phonetic and explains joined by "; ".
        assertEquals("英 [ˈæpl]", item.getSound());
        assertEquals("n. 苹果；n. 苹果树；", item.getDesc());
        assertEquals("She eats an apple every morning. 她每天早上吃一个苹果。", item.getExample());
        // An unknown word yields null rather than an empty item.
        assertNull(WordFetcher.lookupWord("qwxyz"));
    }

    @Test
    public void translateParserReadsPhoneticAndExplains() throws Exception {
        String reply = translation("apple");
        assertEquals("ˈæpl", TranslateParser.parsePhonetic(reply));
        assertEquals("n. 苹果; n. 苹果树", TranslateParser.formatExplains(reply));
    }

    @Test
    public void translateParserFallsBackToTranslationsWithoutExplains() throws Exception {
        // A reply for a phrase has no phonetic and no explains, so formatExplains falls back to
        // the translation text.
        String reply = translation("apple and book");
        assertEquals("", TranslateParser.parsePhonetic(reply));
        assertEquals("苹果 and 书", TranslateParser.formatExplains(reply));
    }

    @Test
    public void translateParserGivesEmptyForBadInput() {
        // Empty input gives empty strings rather than an exception.
        assertEquals("", TranslateParser.parsePhonetic(""));
        assertEquals("", TranslateParser.formatExplains(""));
    }

    @Test
    public void jsonParamsRoundTrip() {
        JsonParams inner = new JsonParams().put("a", "x").put("b", 2);
        // The comma inside "selfie, emoji" and the nested JsonParams check that toString escapes
        // and nests values so that parsing restores both.
        JsonParams params = new JsonParams().put("name", "selfie, emoji").put("count", 3).put("inner", inner);
        JsonParams back = new JsonParams(params.toString());
        assertEquals("selfie, emoji", back.getString("name"));
        // Numbers come back as Integer, so 3 compares equal to the boxed int.
        assertEquals(3, back.get("count"));
        JsonParams innerBack = (JsonParams) back.get("inner");
        assertEquals("x", innerBack.getString("a"));
        assertEquals(2, innerBack.get("b"));
    }

    /** Empty and null values are written as JSON values that a JSON reader takes back. */
    @Test
    public void jsonParamsWritesEmptyAndNullValues() throws Exception {
        // Each kind of empty array and the empty list must become [], and a null String must
        // become a JSON null; the char array is written as a string instead.
        JsonParams params = new JsonParams().put("email", "").put("versionName", (String) null)
                .put("objects", new Object[0]).put("list", new ArrayList<Object>())
                .put("ints", new int[0]).put("longs", new long[0]).put("floats", new float[0])
                .put("doubles", new double[0]).put("chars", new char[0]);
        JSONObject json = new JSONObject(params.toString());
        assertEquals("", json.getString("email"));
        assertTrue(json.isNull("versionName"));
        for (String key : new String[] {"objects", "list", "ints", "longs", "floats", "doubles"}) {
            assertEquals(key, 0, json.getJSONArray(key).length());
        }
        // An empty char array reads back as an empty string, not as an array.
        assertEquals("", json.getString("chars"));
    }

    @Test
    public void jsonParamsEmptyObjectAndNonObject() {
        assertTrue(new JsonParams("{}").isEmpty());
        try {
            new JsonParams("[1, 2]");
            // Reaching this line means the array text was accepted, so the test fails here; the
            // expected path throws BsonException.
            throw new AssertionError("no BsonException");
        } catch (BsonException expected) {
        }
    }
}
