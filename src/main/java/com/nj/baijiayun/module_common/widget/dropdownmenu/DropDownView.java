package com.nj.baijiayun.module_common.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A drop-down: its content view shows while it is open and is hidden once closed.
 */
public class DropDownView extends FrameLayout {
    private View contentView;

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContentView(View view) {
        if (contentView != null) removeView(contentView);
        contentView = view;
        view.setVisibility(GONE);
        addView(view);
    }

    public void open() {
        contentView.setVisibility(VISIBLE);
    }

    public void close() {
        contentView.setVisibility(GONE);
    }
}
