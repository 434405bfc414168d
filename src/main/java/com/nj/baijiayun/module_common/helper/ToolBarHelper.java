/*
 * Small Toolbar helpers. setTitle ignores a null toolbar. addRightIcon builds an ImageView in the
 * toolbar's context, pins it to the end edge, centres it vertically and returns it so callers can
 * change it later.
 */
package com.nj.baijiayun.module_common.helper;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

public class ToolBarHelper {

    public static void setTitle(Toolbar toolbar, String title) {
        if (toolbar != null) toolbar.setTitle(title);
    }

    /**
     * Adds a clickable icon at the toolbar's end.
     */
    public static ImageView addRightIcon(Toolbar toolbar, int drawableRes, View.OnClickListener listener) {
        // The toolbar must not be null here, since its context builds the icon.
        ImageView icon = new ImageView(toolbar.getContext());
        icon.setImageResource(drawableRes);
        icon.setOnClickListener(listener);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL;
        toolbar.addView(icon, params);
        return icon;
    }
}
