/*
 * Converts dp to pixels by screen density, rounding half up: 3dp at density 1.5 gives 5.
 */
package com.baijiayun.playback.util;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
