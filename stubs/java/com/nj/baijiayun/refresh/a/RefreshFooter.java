// Stand-in for the repackaged pull-to-refresh library's footer API type (not served).
package com.nj.baijiayun.refresh.a;

import android.view.View;

/**
 * The view shown below the content while it is pulled up and loading more.
 */
public interface RefreshFooter {
    View getView();
}
