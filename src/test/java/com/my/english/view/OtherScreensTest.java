/*
 * These Robolectric tests cover the settings, about, preference, more, free-reading, dictation and
 * game screens, checking which screen each control opens and what it shows or stores.
 * clickAndGetNext clicks a view, runs the main looper and consumes the next started intent, so
 * repeated calls on one activity each see only their own start. fieldOfType reaches private fields
 * by reflection, so the dictation test can feed recognizer results straight to the dialog's
 * listener. The LoadedBanners shadow is active only in the banner test, through its @Config, and
 * records each banner whose loadAD is called.
 */
package com.my.english.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dalnolin.game.my.woodgame.WoodgameMainActivity;
import com.dalnolin.game.my.woodgame.js.JsBridge;
import com.dalnolin.game.my.woodgame.util.AlarmPreference;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.my.english.AboutActivity;
import com.my.english.AdviceActivity;
import com.my.english.OnlineEnglishDictActivity;
import com.my.english.R;
import com.my.english.Screens;
import com.my.english.SettingActivity;
import com.my.english.SpokenEnglishActivity;
import com.my.english.daily.DailySentenceActivity;
import com.my.robot.RobotActivity;
import com.qq.e.ads.banner.BannerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Idling before reading the intent lets starts that were posted to the looper take place.
     */
    private static String clickAndGetNext(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * This reads the current text of the TextView with the given id.
     */
    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This resolves a string resource through the application context.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void settingsOpenAboutAndAdvice() {
        // The first call consumes the about intent, so the second assertion sees only the advice
        // start.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(AboutActivity.class.getName(), clickAndGetNext(settings, R.id.goToAbout));
        assertEquals(AdviceActivity.class.getName(), clickAndGetNext(settings, R.id.goToAdvice));
    }

    @Test
    public void aboutShowsItsText() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.goToAbout).performClick();
        // Screens.follow builds and sets up the started about screen from its intent.
        Activity about = Screens.follow(settings);
        assertTrue(Screens.texts(about.getWindow().getDecorView()).contains(string(R.string.about_text)));
    }

    /** The preference screen's values are what the next reading uses. */
    @Test
    public void preferencesSetTheReadingVoice() {
        // Opening the preference screen shows a notice dialog, which is confirmed before the
        // fragment is used.
        Activity prefs = Robolectric.buildActivity(FragmentPreferences.class).setup().get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());

        // The preference fragment is looked up by the content container it was added to.
        PreferenceFragment fragment = (PreferenceFragment) prefs.getFragmentManager()
                .findFragmentById(android.R.id.content);
        assertTrue(fragment.findPreference("readMode") instanceof ListPreference);
        assertTrue(fragment.findPreference("volume_preference") instanceof EditTextPreference);
        assertTrue(fragment.findPreference("alarm_sound") instanceof AlarmPreference);
        ((ListPreference) fragment.findPreference("voicer")).setValue("henry");
        ((EditTextPreference) fragment.findPreference("speed_preference")).setText("70");
        // setValue stores the value in the default shared preferences at once.
        assertEquals("henry", PreferenceManager.getDefaultSharedPreferences(prefs).getString("voicer", null));

        // A fresh reading screen is used, so voicer and speed come from the values just stored.
        Activity read = Robolectric.buildActivity(WaywardReadActivity.class).setup().get();
        ((EditText) read.findViewById(R.id.edittext)).setText("Good morning");
        read.findViewById(R.id.btn_read).performClick();
        SpeechSynthesizer synthesizer = SpeechSynthesizer.getSynthesizer();
        // The synthesizer's parameters after the reading show which voice and speed were applied.
        assertEquals("henry", synthesizer.getParameter(SpeechConstant.VOICE_NAME));
        assertEquals("70", synthesizer.getParameter(SpeechConstant.SPEED));

        // The row is the adapter position whose item is that very alarm_sound preference object,
        // compared by identity.
        ListView list = fragment.getView().findViewById(android.R.id.list);
        int row = 0;
        while (list.getAdapter().getItem(row) != fragment.findPreference("alarm_sound")) {
            row++;
        }
        // Clicking the row starts a ringtone picker for a result.
        shadowOf(list).performItemClick(row);
        Intent picker = shadowOf(prefs).getNextStartedActivityForResult().intent;
        Uri sound = Uri.parse("content://media/internal/audio/media/7");
        // The picker's result is handed back with a chosen sound URI, as a picker would return it.
        shadowOf(prefs).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
        // The preference keeps the picked URI as its string form.
        assertEquals(sound.toString(), PreferenceManager.getDefaultSharedPreferences(prefs).getString("alarm_sound", null));
    }

    /** Every button of the more screen opens its screen. */
    @Test
    public void moreButtonsOpenTheirScreens() {
        Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        Class<?>[] screens = {DailySentenceActivity.class, SpokenEnglishActivity.class,
                OnlineEnglishDictActivity.class, RobotActivity.class, WoodgameMainActivity.class,
                AdviceActivity.class, AboutActivity.class};
        // The buttons are taken to be the children of the layout two levels under the content
        // root, in the order of the screens array.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        // The child count must equal the seven screens, so every button is checked.
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), clickAndGetNext(more, buttons.getChildAt(i).getId()));
        }
    }

    /** Typed text is read, the button shows stop until the reading ends. */
    @Test
    public void freeReadingReadsTypedText() {
        Activity read = Robolectric.buildActivity(WaywardReadActivity.class).setup().get();
        ((EditText) read.findViewById(R.id.edittext)).setText("Good morning");
        Button button = read.findViewById(R.id.btn_read);
        button.performClick();
        // While reading, the button shows the done text; the synthesizer is still speaking at this
        // point.
        assertEquals(string(R.string.done), button.getText().toString());
        assertTrue(SpeechSynthesizer.getSynthesizer().isSpeaking());
        // Idling runs the completion callback, which sets the button back to play and ends the
        // reading.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.play), button.getText().toString());
        assertFalse(SpeechSynthesizer.getSynthesizer().isSpeaking());
    }

    @Test
    public void freeReadingOfBlankTextShowsTip() {
        Activity read = Robolectric.buildActivity(WaywardReadActivity.class).setup().get();
        ((EditText) read.findViewById(R.id.edittext)).setText("  ");
        read.findViewById(R.id.btn_read).performClick();
        assertEquals(string(R.string.no_input), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.play), text(read, R.id.btn_read));
    }

    /** Recognizer pieces are merged by "sn": a repeated sn replaces, a new one appends. */
    @Test
    public void dictationMergesPiecesBySn() throws Exception {
        Activity dictation = Robolectric.buildActivity(SpeechRecognitionActivity.class).setup().get();
        EditText box = dictation.findViewById(R.id.edittext);
        box.setText("old text");
        // Starting dictation clears whatever the box held before.
        dictation.findViewById(R.id.beginSpeech).performClick();
        assertEquals("", box.getText().toString());
        // The dialog is taken from the activity's own field and the listener from the dialog's
        // field. The first field of each type is used.
        RecognizerDialog dialog = fieldOfType(dictation, RecognizerDialog.class);
        RecognizerDialogListener listener = fieldOfType(dialog, RecognizerDialogListener.class);

        listener.onResult(piece(1, "hello"), false);
        listener.onResult(piece(2, " world"), false);
        assertEquals("hello world", box.getText().toString());
        // Trace: sn 1 "hello" and sn 2 " world" give "hello world". A second sn 1 "Hello" then
        // replaces the first piece, giving "Hello world".
        listener.onResult(piece(1, "Hello"), true);
        assertEquals("Hello world", box.getText().toString());
    }

    /**
     * The word is pasted into the JSON as it is, so it must not contain a double quote or a
     * backslash.
     */
    private static RecognizerResult piece(int sn, String word) {
        return new RecognizerResult("{\"sn\":" + sn + ",\"ls\":false,\"ws\":[{\"cw\":[{\"w\":\"" + word + "\"}]}]}");
    }

    /** The value of the one field of the given type (the stand-in has no getter for it). */
    private static <T> T fieldOfType(Object owner, Class<T> type) throws Exception {
        // Only fields declared on the owner's own class are searched, and the first field whose
        // type fits is returned, even when its value is null.
        for (Field field : owner.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return type.cast(field.get(owner));
            }
        }
        // When no field of the type exists, the test fails with this message rather than returning
        // null.
        throw new AssertionError("no " + type.getSimpleName() + " in " + owner.getClass());
    }

    /** The game page from assets with its JS bridge, which keeps the best score. */
    @Test
    public void gameLoadsPageWithBridge() {
        Activity game = Robolectric.buildActivity(WoodgameMainActivity.class).setup().get();
        WebView web = game.findViewById(R.id.woodgame);
        // The game page is loaded from the app's assets.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("jsInterface");
        bridge.saveScore(5);
        bridge.saveScore(3);
        // Saving 5 and then 3 leaves 5 as the best score, so a lower score does not replace a
        // higher one.
        assertEquals(5, bridge.getBestScore());
    }

    @Test
    public void gameBackOnceWarnsBackTwiceLeaves() {
        Activity game = Robolectric.buildActivity(WoodgameMainActivity.class).setup().get();
        // The first back press only shows a toast and the screen stays open; the second press,
        // right after it, finishes the screen.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(string(R.string.back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
    }

    /** The banner shows from the third launch on and is asked for an ad. */
    @Test
    @Config(instrumentedPackages = "com.qq.e.ads", shadows = LoadedBanners.class)
    public void gameBannerFromThirdLaunch() {
        // Each pass builds a new game screen, giving launches 1, 2 and 3 in order.
        for (int launch = 1; launch <= 3; launch++) {
            Activity game = Robolectric.buildActivity(WoodgameMainActivity.class).setup().get();
            View banner = findBanner(game.getWindow().getDecorView());
            assertEquals("launch " + launch, launch >= 3, banner != null);
            // On launches 1 and 2 the banner is null, which the list never contains. On launch 3
            // the found banner must have asked for an ad.
            assertEquals("launch " + launch, launch >= 3, LoadedBanners.LOADED.contains(banner));
        }
    }

    /** Records each banner whose ad is requested, in place of the ad stand-in's answer. */
    @Implements(BannerView.class)
    public static class LoadedBanners extends ShadowViewGroup {
        /**
         * This static list collects every banner that asked for an ad, across all game screens
         * built in the test.
         */
        static final List<BannerView> LOADED = new ArrayList<>();

        @RealObject
        private BannerView real;

        /**
         * Calls to loadAD reach this method instead of the real one, so only the banner is
         * recorded.
         */
        @Implementation
        protected void loadAD() {
            LOADED.add(real);
        }
    }

    /**
     * The search is depth first in child order and returns the first BannerView it meets, or null
     * when none is in the tree.
     */
    private static View findBanner(View view) {
        if (view instanceof BannerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findBanner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
