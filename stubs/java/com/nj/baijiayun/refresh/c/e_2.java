// Stand-in for the repackaged pull-to-refresh library's refresh + load-more listener (not served).
package com.nj.baijiayun.refresh.c;

import androidx.annotation.NonNull;

import com.nj.baijiayun.refresh.a.i_2;

/**
 * a: the user pulled up to load more; b: the user pulled down to refresh.
 */
public interface e_2 {
    void a(@NonNull i_2 refreshLayout);

    void b(@NonNull i_2 refreshLayout);
}
