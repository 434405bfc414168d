/*
 * Chainable operations to enable, finish and listen to refresh and load-more; each returns a
 * controller.
 */
package com.nj.baijiayun.refresh.smartrv;

public interface RefreshController {
    RefreshController setRefreshEnabled(boolean enabled);

    RefreshController setLoadMoreEnabled(boolean enabled);

    RefreshController finishLoadMore();

    RefreshController finishRefresh();

    RefreshController setRefreshListener(RefreshListener refreshListener);
}
