/*
 * Switches a page between its content and one status text. setContentView puts both into the
 * column, then showContent or one of the three status calls flips which one is visible; the status
 * text comes from the basic module's string resources.
 */
package com.nj.baijiayun.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.basic.R;

/**
 * A page's root: a vertical column holding the page content and a status line that stands in for
 * it while the page loads, is empty or failed.
 */
public class MultipleStatusView extends LinearLayout {

    private View contentView;
    /**
     * Built in the constructor, with centred text and no visibility, so only the content shows
     * until a status is asked for.
     */
    private final TextView statusView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
    }

    public void setContentView(View content) {
        contentView = content;
        // Both children get height 0 and weight 1, so whichever is visible fills the column while
        // the other, GONE, takes no space. Call this before any show method, since contentView is
        // null until then, and only once per view, because statusView is added here.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public View getContentView() {
        return contentView;
    }

    public void showContent() {
        contentView.setVisibility(VISIBLE);
        statusView.setVisibility(GONE);
    }

    public void showLoading() {
        showStatus(R.string.basic_status_loading);
    }

    public void showEmpty() {
        showStatus(R.string.basic_status_empty);
    }

    public void showError() {
        showStatus(R.string.basic_status_error);
    }

    /**
     * The content goes GONE rather than invisible, so the status line gets the whole height.
     */
    private void showStatus(int textRes) {
        statusView.setText(textRes);
        statusView.setVisibility(VISIBLE);
        contentView.setVisibility(GONE);
    }
}
