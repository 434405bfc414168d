package com.baijiayun.bjyrtcsdk.Util;

/**
 * Log levels of LogUtil, with android.util.Log's numbers.
 */
public enum LogLevel {
    /**
     * Same numbers as android.util.Log, so val can be passed straight to it.
     */
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6);

    public final int val;

    LogLevel(int val) {
        this.val = val;
    }
}
