package com.my.english.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.my.english.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/**
 * The Android host's part, for README's start command: starts the stand-in server, resolves the
 * launcher activity from the manifest, starts it, follows it to the screen it opens and prints
 * what that screen shows. Not a test; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * Marked as a test only so the Robolectric runner sets up the app for it.
     */
    @Test
    public void start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Restricted to the app's own package, so only its launcher activity resolves.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Throws if the manifest declares no launcher activity.
        ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        // Makes the intent explicit, as it is in a real launch.
        launcher.setClassName(info.packageName, info.name);
        Activity screen = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("launcher: " + info.name);
        // Each round follows from the newest screen and stops when a screen starts nothing.
        for (Activity next = Screens.follow(screen); next != null; next = Screens.follow(screen)) {
            screen = next;
            System.out.println("opened: " + screen.getClass().getName());
        }
        // Waits so the printed text is the loaded content, not the loading state.
        Screens.waitForLoading();
        System.out.println("---- " + screen.getClass().getSimpleName() + " shows:");
        System.out.print(Screens.texts(screen.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("---- dialog:");
            System.out.print(Screens.texts(dialog.getWindow().getDecorView()));
        }
    }
}
