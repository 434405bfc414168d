/*
 * Turns the layout's refresh and load-more callbacks into RefreshListener calls, passing the
 * wrapper's controller instead of the layout so that handlers can finish through the outer view.
 * The listener is called without a null check.
 */
package com.nj.baijiayun.refresh.smartrv.a;

import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.a.RefreshLayout;
import com.nj.baijiayun.refresh.c.OnRefreshLoadMoreListener;
import com.nj.baijiayun.refresh.smartrv.RefreshListener;

class LayoutListenerAdapter implements OnRefreshLoadMoreListener {
    final SmartRefreshWrapper wrapper;
    final RefreshListener listener;

    LayoutListenerAdapter(SmartRefreshWrapper wrapper, RefreshListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        listener.onLoadMore(wrapper.controller);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        listener.onRefresh(wrapper.controller);
    }
}
