// Stand-in for an obfuscated analytics SDK class (com.a.a.b): every call is a no-op.
package com.a.a;

import android.content.Context;

import java.util.Map;

public class b {

    /** Screen resumed. */
    public static void a(Context context) {
    }

    /** Screen paused. */
    public static void b(Context context) {
    }

    public static void c(Context context) {
    }

    public static void d(Context context) {
    }

    /** Event by name. */
    public static void a(Context context, String event) {
    }

    /** Event by name with attributes. */
    public static void a(Context context, String event, Map<String, String> attributes) {
    }
}
