/*
 * These tests check where the splash screen leads and which screens the main options menu opens,
 * under Robolectric. nextScreen idles the main looper and then takes the next started intent from
 * the shadow activity. Each call consumes that intent, so each check sees only starts made since
 * the previous check. The splash test marks the app as already launched and repeats launches until
 * both branches of the random draw have appeared.
 */
package com.my.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import com.dalnolin.game.my.woodgame.WoodgameMainActivity;
import com.my.english.daily.DailySentenceActivity;
import com.my.robot.RobotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMenuTest {

    /**
     * This returns the class name of the next activity that was started, or null when none was
     * started.
     */
    private static String nextScreen(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A later launch: one draw in five tries the splash ad, which has none; both end in main. */
    @Test
    public void laterLaunchAlwaysEndsInMain() {
        // Setting isFirst to false in the "english" preferences makes every launch in the loop a
        // later launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("english", 0).edit()
                .putBoolean("isFirst", false).commit();
        boolean sawAd = false;
        boolean sawSkip = false;
        // Launches until both draws came up (200 launches miss one with a chance of 0.8^200).
        for (int i = 0; i < 200 && !(sawAd && sawSkip); i++) {
            // Only onCreate runs here, so isFinishing right afterwards shows which branch the draw
            // took.
            ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class).create();
            // The skip path finishes in onCreate; the ad path waits for the ad's posted onNoAD.
            boolean triesAd = !launch.get().isFinishing();
            sawAd |= triesAd;
            sawSkip |= !triesAd;
            // The remaining lifecycle steps, plus nextScreen's idling, let the ad branch's posted
            // callback run before main is expected.
            launch.start().resume().visible();
            assertEquals("launch " + i, MainActivity.class.getName(), nextScreen(launch.get()));
            assertTrue("launch " + i, launch.get().isFinishing());
        }
        assertTrue(sawAd && sawSkip);
    }

    /** Each item of the inflated options menu opens its screen. */
    @Test
    public void optionsMenuItemsOpenTheirScreens() throws Exception {
        // Waiting for the progress dialog to close lets the screen finish loading before the menu
        // is built.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitForLoading();
        RoboMenu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        int[] ids = {R.id.action_settings, R.id.action_robot, R.id.action_daily_sentence, R.id.action_play};
        Class<?>[] screens = {SettingActivity.class, RobotActivity.class, DailySentenceActivity.class,
                WoodgameMainActivity.class};
        // The menu must hold exactly these four items, so an added item fails the test.
        assertEquals(ids.length, menu.size());
        for (int i = 0; i < ids.length; i++) {
            MenuItem item = menu.findItem(ids[i]);
            assertNotNull(item);
            main.onOptionsItemSelected(item);
            // nextScreen consumes the intent, so each item is matched only with the start it
            // caused.
            assertEquals(screens[i].getName(), nextScreen(main));
        }
    }
}
