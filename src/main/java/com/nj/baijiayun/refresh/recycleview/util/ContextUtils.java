package com.nj.baijiayun.refresh.recycleview.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class ContextUtils {

    /**
     * The activity a view is shown in, through any context wrappers; null when there is none.
     */
    public static Activity findActivity(View view) {
        Context context = view.getContext();
        // Unwraps layer by layer. Reaching a context that wraps nothing further ends the search
        // with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
