package com.nj.baijiayun.module_public.widget;

import android.view.ViewTreeObserver;

/**
 * Lays out ExpandLongTextView's text once the view has its width, before its first draw.
 */
class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ExpandLongTextView view;
    final String text;

    ExpandPreDrawListener(ExpandLongTextView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the text is set once per registration. Returning
        // true lets this draw go ahead.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.setOriginText(text);
        return true;
    }
}
