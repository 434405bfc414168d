/*
 * A centred TextView that is itself the refresh header: getView returns the view, and its text is
 * fixed in the constructor.
 */
package com.nj.baijiayun.module_public.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.refresh.a.RefreshHeader;

/**
 * The app's pull-to-refresh header: a line of text over the list.
 */
public class NewClassicsHeader extends TextView implements RefreshHeader {

    public NewClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    /** The gap in dp between the header's icon and its text. */
    public NewClassicsHeader setDrawableMarginRight(float dp) {
        // Converts dp to pixels and rounds: 5dp at density 1.5 is 7.5 + 0.5, giving 8px. Returns
        // this so that calls can chain.
        setCompoundDrawablePadding((int) (dp * getResources().getDisplayMetrics().density + 0.5f));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
