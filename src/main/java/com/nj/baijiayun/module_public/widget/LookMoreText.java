package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text cut to maxLines with a "查看更多" line under it; the line shows only when the text is
 * longer, and a tap on it shows the whole text.
 */
public class LookMoreText extends LinearLayout {
    final TextView textView;
    final TextView moreView;
    final int maxLines;

    public LookMoreText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The line limit is fixed at 3; no attribute is read for it.
        maxLines = 3;
        textView = new TextView(context);
        moreView = new TextView(context);
        moreView.setText("查看更多");
        moreView.setOnClickListener(v -> {
            // The text stays whole until the next setText.
            textView.setMaxLines(Integer.MAX_VALUE);
            moreView.setVisibility(View.GONE);
        });
        addView(textView);
        addView(moreView);
    }

    public void setText(CharSequence text) {
        // Each new text starts uncut with the line shown. This way the line count measured before
        // the next draw belongs to the full text.
        textView.setMaxLines(Integer.MAX_VALUE);
        moreView.setVisibility(View.VISIBLE);
        textView.setText(text);
        textView.getViewTreeObserver().addOnPreDrawListener(new LookMoreTextPreDrawListener(this));
    }
}
