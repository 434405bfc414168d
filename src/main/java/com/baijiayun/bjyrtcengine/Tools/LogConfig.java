package com.baijiayun.bjyrtcengine.Tools;

import android.content.Context;

import com.baijiayun.bjyrtcsdk.Util.LogLevel;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;

/**
 * Starts the engine's log: info and up, to logcat.
 */
public class LogConfig {
    public static void start(Context context) {
        // INFO.val is 4, so lines below INFO are dropped.
        LogUtil.intializeLogUtil(context, LogLevel.INFO.val, true, false);
    }
}
