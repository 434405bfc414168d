/*
 * Static helpers that check whether this app's own process is in the foreground by scanning the
 * running-process list, and that mask 11-digit phone numbers; main prints three sample maskings.
 */
package com.baijiayun.playback.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 方法相关工具类
 */

public class CommonUtils {

    /**
     * app是否在前台
     *
     * @param mContext 上下文
     * @return true 表示在前台，false 表示在后台
     */
    public static boolean isAppForeground(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null || runningProcesses.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // The list can hold other processes, so a match needs both foreground importance and a
            // process name equal to the package name.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.processName.equals(mContext.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 11位手机号隐藏中间四位，其他内容原样返回
     */
    public static String getEncodePhoneNumber(String phone) {
        // Null and empty input both yield an empty string, never null.
        if (TextUtils.isEmpty(phone)) return "";
        if (phone.matches("^1\\d{10}$")) {
            // Example: 13912345678 becomes 139****5678; 23912345678 (first digit not 1) and
            // 139123456789 (12 digits) are returned unchanged.
            return phone.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
        }
        return phone;
    }

    public static void main(String[] args) {
        System.out.println(getEncodePhoneNumber("13912345678"));
        System.out.println(getEncodePhoneNumber("23912345678"));
        System.out.println(getEncodePhoneNumber("139123456789"));
    }
}
