// Stand-in for the repackaged pull-to-refresh library's ball-pulse footer (not served): a text line.
package com.nj.baijiayun.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.refresh.a.RefreshFooter;
import com.nj.baijiayun.refresh.b.SpinnerStyle;

public class BallPulseFooter extends TextView implements RefreshFooter {

    public BallPulseFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("加载更多");
    }

    /**
     * Sets the spinner style; this stand-in shows every style as the same text line.
     */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
