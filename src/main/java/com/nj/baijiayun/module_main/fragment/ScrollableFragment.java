package com.nj.baijiayun.module_main.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.nj.baijiayun.module_main.R;

/**
 * A home tab whose page scrolls as a whole (its layout's scrollView); it goes back to the top when
 * its tab is tapped again ("main_tab_scroll_top").
 */
public abstract class ScrollableFragment<P extends BasePresenter> extends BaseFragment<P> {
    NestedScrollView scrollView;

    @Override
    protected void initView(View view) {
        scrollView = view.findViewById(R.id.scrollView);
        LiveDataBus.get().with("main_tab_scroll_top", Boolean.class).observe(getViewLifecycleOwner(), new ScrollToTopObserver(this));
    }
}
