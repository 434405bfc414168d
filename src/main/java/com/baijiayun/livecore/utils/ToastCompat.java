/*
 * Shows Android toasts for a context, message and duration, either at the default place or in the
 * centre of the screen.
 */
package com.baijiayun.livecore.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastCompat {

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToastCenter(Context context, String message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        // Zero x and y offsets keep the toast exactly centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
