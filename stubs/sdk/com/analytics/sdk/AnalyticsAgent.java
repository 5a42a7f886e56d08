// Stand-in for the analytics SDK class com.analytics.sdk.AnalyticsAgent: every call is a no-op.
package com.analytics.sdk;

import android.content.Context;

import java.util.Map;

public class AnalyticsAgent {

    public static void logEvent(Context context, String event) {
    }

    public static void logEventWithParams(Context context, String event, Map<String, String> params) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
