package com.nj.baijiayun.module_public.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.refresh.a.RefreshFooter;

/**
 * The app's load-more footer: a line of text under the list.
 */
public class NewClassicsFooter extends TextView implements RefreshFooter {

    /**
     * The text is set once; nothing in this class changes it as loading goes on.
     */
    public NewClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("加载更多");
    }

    @Override
    public View getView() {
        return this;
    }
}
