/*
 * Shows short toasts, either through a given context or through the activity that
 * AppActivityManager reports as current. A null context or message shows nothing.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.widget.Toast;

import com.nj.baijiayun.basic.manager.AppActivityManager;

/**
 * Short toasts. The calls without a context show over the app's current activity.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null || msg == null) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        // With no current activity, the null context makes the two-argument show return without a
        // toast.
        show(AppActivityManager.getInstance().currentActivity(), msg);
    }

    /**
     * Does nothing when there is no current activity; otherwise the text comes from that
     * activity's resources.
     */
    public static void showShortToast(int resId) {
        Context context = AppActivityManager.getInstance().currentActivity();
        if (context != null) show(context, context.getString(resId));
    }
}
