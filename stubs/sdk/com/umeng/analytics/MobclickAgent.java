// Stand-in for the Umeng analytics SDK's MobclickAgent: every call is a no-op.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String event) {
    }

    public static void onEvent(Context context, String event, Map<String, String> attributes) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    /** Called before the app ends its own process. */
    public static void onKillProcess(Context context) {
    }
}
