/*
 * Default extra configuration for SmartRefreshLayout. It gives the refresh-end layout id, and for
 * a SmartRefreshLayout passed in it sets a classics-style header and footer, primary colours and
 * other flags.
 */
package com.nj.baijiayun.module_public;

import android.view.View;

import com.nj.baijiayun.module_public.widget.refresh.NewClassicsFooter;
import com.nj.baijiayun.module_public.widget.refresh.NewClassicsHeader;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.smartrv.a.DefaultExtraConfig;

class RefreshInitializer
extends DefaultExtraConfig {
    final BaseApp app;

    RefreshInitializer(BaseApp baseApp) {
        this.app = baseApp;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_refresh_end;
    }

    @Override
    public void setupView(View view) {
        // Views of any other type are ignored.
        if (view instanceof SmartRefreshLayout) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)view;
            smartRefreshLayout.setRefreshHeader(new NewClassicsHeader(view.getContext()).setDrawableMarginRight(6.0f)).setRefreshFooter(new NewClassicsFooter(view.getContext()));
            // Refresh and load-more are both switched off here, so a screen that wants either must
            // enable it afterwards.
            smartRefreshLayout.d(60.0f).c(true).d(true).e(true).setEnableRefresh(false).setEnableLoadMore(false).e(56.0f).setPrimaryColorsId(R.color.design_system_bg_grey, R.color.design_text_support);
        }
    }
}
