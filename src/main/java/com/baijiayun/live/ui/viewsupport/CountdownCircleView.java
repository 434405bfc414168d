package com.baijiayun.live.ui.viewsupport;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hand-raise countdown ring of the pad room's menu; it draws like the group class's one.
 */
public class CountdownCircleView extends com.baijiayun.groupclassui.widget.CountdownCircleView {

    /**
     * Both constructors only pass through to the parent; this class adds no attributes.
     */
    public CountdownCircleView(Context context) {
        super(context);
    }

    public CountdownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
