// Stand-in for the repackaged pull-to-refresh library's water-drop header (not served): a text line.
package com.nj.baijiayun.refresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.refresh.a.RefreshHeader;

public class WaterDropHeader extends TextView implements RefreshHeader {

    public WaterDropHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
