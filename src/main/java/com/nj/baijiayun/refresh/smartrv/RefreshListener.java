/*
 * Refresh and load-more callbacks, each given the controller needed to finish it.
 */
package com.nj.baijiayun.refresh.smartrv;

public interface RefreshListener {
    void onRefresh(RefreshController refreshController);

    void onLoadMore(RefreshController refreshController);
}
