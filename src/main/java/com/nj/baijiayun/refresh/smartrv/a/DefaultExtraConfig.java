/*
 * Default styling for the refresh layout: a water-drop header, a ball-pulse footer with the Scale
 * spinner style, and black as primary color. Views that are not a SmartRefreshLayout are left
 * untouched.
 */
package com.nj.baijiayun.refresh.smartrv.a;

import android.content.Context;
import android.view.View;

import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.b.SpinnerStyle;
import com.nj.baijiayun.refresh.footer.BallPulseFooter;
import com.nj.baijiayun.refresh.header.WaterDropHeader;
import com.nj.baijiayun.refresh.smartrv.ExtraConfig;

public class DefaultExtraConfig implements ExtraConfig {
    public DefaultExtraConfig() {
    }

    @Override
    public void setupView(View view) {
        if (view instanceof SmartRefreshLayout) {
            Context context = view.getContext();
            ((SmartRefreshLayout)view).setRefreshHeader(new WaterDropHeader(view.getContext()));
            ((SmartRefreshLayout)view).setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
            ((SmartRefreshLayout)view).d(true);
            ((SmartRefreshLayout)view).e(true);
            ((SmartRefreshLayout)view).setPrimaryColorsId(new int[]{android.R.color.black});
        }
    }

    @Override
    public int getLayoutId() {
        // Layout id 0 tells NxRefreshView.setExtra to inflate no end-of-list view.
        return 0;
    }
}
