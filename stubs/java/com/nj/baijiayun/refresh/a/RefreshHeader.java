// Stand-in for the repackaged pull-to-refresh library's header API type (not served).
package com.nj.baijiayun.refresh.a;

import android.view.View;

/**
 * The view shown above the content while it is pulled down and refreshing.
 */
public interface RefreshHeader {
    View getView();
}
