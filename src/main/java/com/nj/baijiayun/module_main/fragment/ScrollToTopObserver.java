/*
 * Observer that scrolls the given fragment's scrollView back to the top-left origin when it
 * receives true; false and null leave the scroll position alone.
 */
package com.nj.baijiayun.module_main.fragment;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class ScrollToTopObserver implements Observer<Boolean> {
    final ScrollableFragment fragment;

    ScrollToTopObserver(ScrollableFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean shouldScrollToTop) {
        if (shouldScrollToTop != null && shouldScrollToTop) this.fragment.scrollView.scrollTo(0, 0);
    }
}
