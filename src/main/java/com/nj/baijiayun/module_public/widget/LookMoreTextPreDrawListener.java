/*
 * Runs once before the text view is drawn. It hides the more view when the text fits in maxLines,
 * or else caps the text view at maxLines.
 */
package com.nj.baijiayun.module_public.widget;

import android.view.View;
import android.view.ViewTreeObserver;

class LookMoreTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final LookMoreText text;

    LookMoreTextPreDrawListener(LookMoreText text) {
        this.text = text;
    }

    @Override
    public boolean onPreDraw() {
        if (text.textView.getLineCount() <= text.maxLines) {
            text.moreView.setVisibility(View.GONE);
        } else {
            text.textView.setMaxLines(text.maxLines);
        }
        text.textView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this frame, so the next pass draws with the new visibility or
        // line limit.
        return false;
    }
}
