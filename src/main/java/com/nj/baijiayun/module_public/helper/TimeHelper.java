package com.nj.baijiayun.module_public.helper;

/**
 * The current time in milliseconds, for countdowns to server times.
 */
public class TimeHelper {
    private static final TimeHelper instance = new TimeHelper();

    public static TimeHelper getInstance() {
        return instance;
    }

    public long getCurrentTime() {
        // Wall-clock time: it moves if the device clock is changed.
        return System.currentTimeMillis();
    }
}
