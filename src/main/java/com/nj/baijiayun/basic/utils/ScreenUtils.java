/*
 * Converts dp to whole pixels with the system density, rounding half up: 10dp at density 2.75
 * gives 28.
 */
package com.nj.baijiayun.basic.utils;

import android.content.res.Resources;

public class ScreenUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
