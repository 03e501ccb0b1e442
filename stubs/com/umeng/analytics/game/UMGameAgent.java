/* Stand-in for Umeng game analytics (not served with these calls); it only logs the events. */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Every method here only writes to the log, unlike Umeng's agent, which records events and sends
 * them.
 */
public class UMGameAgent {
    private static final String TAG = "UMGameAgent-stub";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void onEvent(Context context, String event) {
        Log.d(TAG, "onEvent " + event);
    }

    public static void onEvent(Context context, String event, HashMap params) {
        Log.d(TAG, "onEvent " + event + " " + params);
    }

    public static void onEventBegin(Context context, String event) {
        Log.d(TAG, "onEventBegin " + event);
    }

    public static void onEventEnd(Context context, String event) {
        Log.d(TAG, "onEventEnd " + event);
    }
}
