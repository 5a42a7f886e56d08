// Stand-in for the analytics SDK class com.analytics.agent.AnalyticsAgent: every call is a no-op.
package com.analytics.agent;

import android.content.Context;

public class AnalyticsAgent {

    public static void onEvent(Context context, String event) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
