package com.nj.baijiayun.module_public.widget;

import android.view.View;

/**
 * ExpandLongTextView's "more" view: shows the whole text and hides itself.
 */
class MoreClickListener implements View.OnClickListener {
    final ExpandLongTextView view;

    MoreClickListener(ExpandLongTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        // The line limit is lifted before the text is set again, so the whole originText lays out.
        view.setMaxLines(Integer.MAX_VALUE);
        view.setText(view.originText);
    }
}
