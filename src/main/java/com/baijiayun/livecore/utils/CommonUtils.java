/*
 * Static Android helpers for three jobs: masking the middle digits of a mobile number for display,
 * checking whether the app's own process is in the foreground, and opening a URL through whatever
 * app handles ACTION_VIEW. main only prints sample masking results.
 */
package com.baijiayun.livecore.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.baijiayun.livecore.alilog.AliYunLogHelper;

import java.util.List;

public class CommonUtils {

    /**
     * 电话号码打码
     *
     * @param phoneNumber 待处理字符串
     * @return 处理后的字符串
     */
    public static String getEncodePhoneNumber(String phoneNumber) {
        // Only 11-digit strings starting with 1 are masked, and anything else is returned
        // unchanged.
        String regex = "^1\\d{10}$";
        String replacement = "$1****$2";
        String encodePhoneNumber = "";
        if (TextUtils.isEmpty(phoneNumber)) {
            return encodePhoneNumber;
        } else {
            if (phoneNumber.matches(regex)) {
                // Keeps the first three and last four digits, so "13912345678" becomes
                // "139****5678".
                encodePhoneNumber = phoneNumber.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", replacement);
            } else {
                encodePhoneNumber = phoneNumber;
            }
            return encodePhoneNumber;
        }

    }


    public static boolean isAppForeground(Context context) {
        // On Android N and later, an Activity in multi-window mode is reported as not in the
        // foreground before any process is checked.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (activity.isInMultiWindowMode()) {
                    return false;
                }
            }
        }
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();

        // A null or empty process list counts as background.
        if (appProcesses == null || appProcesses.size() == 0) {
            return false;
        } else {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // The process must have foreground importance and be named exactly as the package,
                // so other processes of the same app do not count.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }


    public static void main(String[] args) {
        // Prints "139****5678", then the next two inputs unchanged, because one does not start
        // with 1 and the other has twelve digits.
        System.out.println(CommonUtils.getEncodePhoneNumber("13912345678"));
        System.out.println(CommonUtils.getEncodePhoneNumber("23912345678"));
        System.out.println(CommonUtils.getEncodePhoneNumber("139123456789"));
    }

    public static void startActivityByUrl(Context context, String url) {
        // A null or empty url does nothing.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://") && !TextUtils.isEmpty(url)) {
                url = "http://" + url;
            }

            // Failures, such as no app handling the intent, are logged with the URL and swallowed,
            // so the caller sees no error.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                AliYunLogHelper.getInstance().addErrorLog("action.VIEW error,url:" + url);
                e.printStackTrace();
            }
        }
    }
}
