/*
 * A DividerItemDecoration whose drawable is a pale grey GradientDrawable, one pixel thick until
 * setDividerHeight gives another size.
 */
package com.nj.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Grey divider line between list rows, of a settable thickness.
 */
public class RecyclerViewDivider extends DividerItemDecoration {

    private final GradientDrawable line = new GradientDrawable();

    public RecyclerViewDivider(Context context, int orientation) {
        super(context, orientation);
        line.setColor(0xFFEEEEEE);
        setDividerHeight(1);
    }

    public void setDividerHeight(int height) {
        // The size is in pixels and is set on both sides so it holds for either orientation; the
        // drawable is set again so the decoration takes the new size.
        line.setSize(height, height);
        setDrawable(line);
    }
}
