/*
 * Static wrappers over android.util.Log. Every method checks enable, and String.valueOf turns a
 * null message into the text null.
 */
package com.baijiayun.livecore.utils;

import android.util.Log;

/** The live room's log: android.util.Log under one tag, switched by enable. */
public class LPLogger {

    private static final String TAG = "LiveCore";

    /**
     * Public and mutable: setting it false silences every level at once.
     */
    public static boolean enable = true;

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (enable) Log.d(tag, String.valueOf(message));
    }

    public static void i(String message) {
        if (enable) Log.i(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        if (enable) Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (enable) Log.e(tag, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        // Logs the throwable's text as the message, followed by its stack trace.
        if (enable) Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void json(String tag, String json) {
        // Logs the text as it is at debug level, with no formatting.
        d(tag, json);
    }
}
