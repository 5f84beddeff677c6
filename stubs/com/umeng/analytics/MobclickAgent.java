// Stand-in for Umeng analytics (not served; plain): events are written to the log, not reported.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    /**
     * Empty; Umeng's call starts session timing.
     */
    public static void onResume(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i(TAG, "event " + eventId + " " + attributes);
    }
}
