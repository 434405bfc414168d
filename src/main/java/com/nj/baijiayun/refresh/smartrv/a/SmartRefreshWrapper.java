/*
 * Maps each RefreshController call onto the matching SmartRefreshLayout method and returns itself
 * for chaining.
 */
package com.nj.baijiayun.refresh.smartrv.a;

import android.view.View;

import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.RefreshApi;
import com.nj.baijiayun.refresh.smartrv.RefreshController;
import com.nj.baijiayun.refresh.smartrv.RefreshListener;

public class SmartRefreshWrapper implements RefreshApi {
    /**
     * The outer controller; it is visible within the package so that LayoutListenerAdapter can
     * hand it to listener callbacks, and it is read at callback time.
     */
    RefreshController controller;
    private SmartRefreshLayout layout;

    public SmartRefreshWrapper(RefreshController controller, View view) {
        this.controller = controller;
        // The view must be a SmartRefreshLayout, otherwise the cast throws ClassCastException.
        this.layout = (SmartRefreshLayout) view;
    }

    @Override
    public RefreshController setRefreshEnabled(boolean enabled) {
        layout.setEnableRefresh(enabled);
        return this;
    }

    @Override
    public RefreshController setLoadMoreEnabled(boolean enabled) {
        layout.setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public RefreshController finishLoadMore() {
        layout.finishLoadMore();
        return this;
    }

    @Override
    public RefreshController setRefreshListener(RefreshListener refreshListener) {
        // Wraps the listener so that its callbacks receive the outer controller instead of the
        // layout.
        layout.setOnRefreshLoadMoreListener(new LayoutListenerAdapter(this, refreshListener));
        return this;
    }

    @Override
    public RefreshController finishRefresh() {
        layout.finishRefresh();
        return this;
    }
}
