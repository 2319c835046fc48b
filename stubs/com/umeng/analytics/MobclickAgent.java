// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent, names as the app calls
// them). Nothing is sent anywhere: page and event reports are only written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    /** Page start. */
    public static void a(String page) {
        Log.d(TAG, "page start " + page);
    }

    /** Page end. */
    public static void b(String page) {
        Log.d(TAG, "page end " + page);
    }

    /** Session resume. */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context);
    }

    /** Session pause. */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context);
    }

    /** Event with attributes. */
    public static void a(Context context, String eventId, Map<String, String> attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes);
    }
}
