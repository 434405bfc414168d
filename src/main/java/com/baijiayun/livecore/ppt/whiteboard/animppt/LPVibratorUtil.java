/*
 * Vibrates the device for the given number of milliseconds through the system vibrator service,
 * and does nothing when that service is absent.
 */
package com.baijiayun.livecore.ppt.whiteboard.animppt;

import android.content.Context;
import android.os.Vibrator;

/** A short buzz. */
public class LPVibratorUtil {

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(milliseconds);
    }
}
