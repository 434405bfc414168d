package com.baijiayun.groupclassui.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * dp / sp conversions and the screen sizes the windows lay themselves out by.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to nearest: 5dp at density 1.5 is 7.5, giving 8.
        return (int) (dp * getScreenDensity(context) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Height of the navigation bar when it is shown, 0 when the content already reaches the screen's bottom.
     */
    public static int getNavigationBarHeight(Activity activity) {
        View content = activity.getWindow().getDecorView();
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        // Real display height minus the decor view's height.
        int shown = real.heightPixels - content.getHeight();
        // 0 while the decor view is not laid out, or when the difference is negative.
        return content.getHeight() == 0 || shown < 0 ? 0 : shown;
    }
}
