package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root of a titled window. A press on the title strip (the top dragHeight pixels, less dragRight on
 * the right where the buttons sit) is kept from the children, so the window's own touch handling drags it.
 */
public class DragScaleRelativeLayout extends RelativeLayout {

    private int dragRight;
    private int dragHeight;

    public DragScaleRelativeLayout(Context context) {
        this(context, null);
    }

    public DragScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragThreshold(int dragRight, int dragHeight) {
        this.dragRight = dragRight;
        this.dragHeight = dragHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getY() < dragHeight && ev.getX() < getWidth() - dragRight;
    }
}
