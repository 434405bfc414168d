/*
 * A FrameLayout holding at most one content view: setting a new one first removes the old one, and
 * close hides the current one with GONE.
 */
package com.nj.baijiayun.module_common.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A drop-down: it shows its content view until it is closed.
 */
public class DropDownView extends FrameLayout {
    private View contentView;

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentView(View view) {
        if (contentView != null) removeView(contentView);
        contentView = view;
        addView(view);
    }

    public void close() {
        // Hides the view without removing it, so it can be shown again; setContentView must have
        // been called first.
        contentView.setVisibility(GONE);
    }
}
