/*
 * Shows the view, or hides it with GONE so it takes no space; a null view is skipped.
 */
package com.nj.baijiayun.module_public.helper;

import android.view.View;

public class ViewUtils {
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
