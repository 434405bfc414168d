/*
 * Wraps android.util.Log so that every call is dropped while a static flag is off; the
 * one-argument v and e use the BJYPlayer tag.
 */
package com.baijiayun.player;

import android.util.Log;

/**
 * Log switch of the player engine: messages reach logcat only after setDLog(true) (develop mode).
 */
public class DLog {

    private static final String DEFAULT_TAG = "BJYPlayer";
    /**
     * Static, so shared by every caller in the process; it starts off, and nothing is logged until
     * it is turned on.
     */
    private static boolean enable = false;

    public static void setDLog(boolean enable) {
        DLog.enable = enable;
    }

    public static void v(String msg) {
        v(DEFAULT_TAG, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    /**
     * The message string is still built by the caller even when logging is off.
     */
    public static void v(String tag, String msg) {
        if (enable) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (enable) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enable) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (enable) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, msg);
        }
    }
}
