// Stand-in for the repackaged pull-to-refresh library's refresh + load-more listener (not served).
package com.nj.baijiayun.refresh.c;

import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.a.RefreshLayout;

/**
 * Called when the user pulls up to load more, or pulls down to refresh.
 */
public interface OnRefreshLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
