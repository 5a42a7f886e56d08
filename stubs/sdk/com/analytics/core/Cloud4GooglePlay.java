// Stand-in for the analytics SDK class com.analytics.core.Cloud4GooglePlay: every call is a no-op.
package com.analytics.core;

import android.content.Context;

public class Cloud4GooglePlay {

    public static void onEvent(Context context, String event) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
