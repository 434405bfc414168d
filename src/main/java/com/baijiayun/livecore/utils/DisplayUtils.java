/*
 * Converts dp and sp to pixels from the display metrics, reads the navigation bar's system
 * dimension, and checks whether a context may still be used to load images.
 */
package com.baijiayun.livecore.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * getScreenDensity(context) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the system defines no such dimension.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Glide may load into a context whose activity is still alive. */
    public static boolean isValidContextForGlide(Context context) {
        // Unwraps wrappers until it reaches an Activity or a context that wraps nothing further.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Contexts that are not activities always pass; an activity passes only while neither
        // destroyed nor finishing.
        return !(context instanceof Activity) || !(((Activity) context).isDestroyed() || ((Activity) context).isFinishing());
    }
}
