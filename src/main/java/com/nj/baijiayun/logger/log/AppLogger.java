/*
 * Writes the app's messages to logcat under one tag, with pairs of debug and error calls that
 * behave the same.
 */
package com.nj.baijiayun.logger.log;

import android.util.Log;

/**
 * The app's log, written to logcat under one tag.
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void log(String msg) {
        // String.valueOf turns a null message into "null", so no call fails on a null text.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable throwable) {
        // The throwable must be non-null; it is passed on so its stack trace is logged with the
        // message.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
