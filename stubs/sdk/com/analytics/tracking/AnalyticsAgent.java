// Stand-in for the analytics SDK class com.analytics.tracking.AnalyticsAgent: every call is a no-op.
package com.analytics.tracking;

import android.content.Context;

public class AnalyticsAgent {

    public static void onEvent(Context context, String event) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
