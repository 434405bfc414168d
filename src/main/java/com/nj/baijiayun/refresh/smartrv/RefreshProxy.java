/*
 * Builds the refresh layout and a SmartRefreshWrapper around it, then forwards each controller
 * call to that wrapper and returns itself for chaining. NxRefreshView adds the view created here
 * as the parent of its list.
 */
package com.nj.baijiayun.refresh.smartrv;

import android.content.Context;
import android.view.View;

import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.a.SmartRefreshWrapper;

public class RefreshProxy implements RefreshApi {
    private View view;
    private RefreshController delegate;

    View getView() {
        return view;
    }

    RefreshProxy(Context context, RefreshController controller) throws Exception {
        // The wrapper keeps the controller passed in, so listener callbacks receive it rather than
        // this proxy. When state is not 1, no layout is built, view stays null and every
        // forwarding call does nothing.
        if (delegate == null && RefreshConfig.getInstance().getState() == 1) {
            SmartRefreshLayout smartRefreshLayout = new SmartRefreshLayout(context);
            delegate = new SmartRefreshWrapper(controller, smartRefreshLayout);
            view = smartRefreshLayout;
        }
    }

    @Override
    public RefreshController setLoadMoreEnabled(boolean enabled) {
        if (delegate != null)
            delegate.setLoadMoreEnabled(enabled);
        return this;
    }

    @Override
    public RefreshController setRefreshEnabled(boolean enabled) {
        if (delegate != null)
            delegate.setRefreshEnabled(enabled);
        return this;
    }

    @Override
    public RefreshController setRefreshListener(RefreshListener refreshListener) {
        if (delegate != null)
            delegate.setRefreshListener(refreshListener);
        return this;
    }

    @Override
    public RefreshController finishLoadMore() {
        if (delegate != null)
            delegate.finishLoadMore();
        return this;
    }

    @Override
    public RefreshController finishRefresh() {
        if (delegate != null)
            delegate.finishRefresh();
        return this;
    }
}
