package com.nj.baijiayun.refresh.smartrv.a;

import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.a.i_2;
import com.nj.baijiayun.refresh.c.e_2;
import com.nj.baijiayun.refresh.smartrv.RefreshListener;

/**
 * Adapts the layout's listener callbacks to RefreshListener, passing the outer controller.
 */
class LayoutListenerAdapter implements e_2 {
    final SmartRefreshWrapper wrapper;
    final RefreshListener listener;

    LayoutListenerAdapter(SmartRefreshWrapper wrapper, RefreshListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void a(@NonNull i_2 refreshLayout) {
        // This callback maps to load-more and b to refresh.
        listener.onLoadMore(wrapper.controller);
    }

    @Override
    public void b(@NonNull i_2 refreshLayout) {
        listener.onRefresh(wrapper.controller);
    }
}
