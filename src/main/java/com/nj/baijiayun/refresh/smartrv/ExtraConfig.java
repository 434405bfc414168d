/*
 * Styles a refresh layout view and gives the layout id of its end-of-list view.
 */
package com.nj.baijiayun.refresh.smartrv;

import android.view.View;

public interface ExtraConfig {
    void setupView(View view);

    int getLayoutId();
}
