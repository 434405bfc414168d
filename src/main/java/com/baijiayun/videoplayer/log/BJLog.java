/*
 * Wraps android.util.Log behind one global switch: each method forwards to the matching Log level
 * only while LOG_OPEN is true. Single-argument overloads log under the fixed TAG, and two-argument
 * ones use the caller's tag.
 */
package com.baijiayun.videoplayer.log;

import android.util.Log;

public class BJLog {

    /**
     * Tag used by every single-argument overload.
     */
    public static final String TAG = "bjyplayer";
    /**
     * player log
     */
    public static boolean LOG_OPEN = false;

    public static void d(String msg) {

        // LOG_OPEN starts false, so nothing is written until a caller sets it to true.
        if (LOG_OPEN) {
            Log.d(TAG, msg);
        }

    }

    public static void d(String tag, String msg) {
        if (LOG_OPEN) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg) {
        if (LOG_OPEN) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_OPEN) {
            Log.e(tag, msg);
        }
    }


    public static void v(String msg) {
        if (LOG_OPEN) {
            Log.v(TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_OPEN) {
            Log.v(tag, msg);
        }
    }


    public static void w(String msg) {
        if (LOG_OPEN) {
            Log.w(TAG, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_OPEN) {
            Log.w(tag, msg);
        }
    }

}
