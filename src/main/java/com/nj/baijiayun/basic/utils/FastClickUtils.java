package com.nj.baijiayun.basic.utils;

/**
 * Guards against double taps: a click within MIN_INTERVAL of the previous one counts as fast.
 */
public class FastClickUtils {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        // One timestamp serves the whole app. Every call, fast or not, restarts the 500 ms window.
        lastClickTime = now;
        return fast;
    }
}
