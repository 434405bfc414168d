package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root of a titled window. A press in its bottom-right corner, within the set width and height
 * where the scale handle sits, starts scaling the window instead of moving it.
 */
public class DragScaleRelativeLayout extends RelativeLayout {

    private int thresholdWidth;
    private int thresholdHeight;

    public DragScaleRelativeLayout(Context context) {
        this(context, null);
    }

    public DragScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragThreshold(int thresholdWidth, int thresholdHeight) {
        this.thresholdWidth = thresholdWidth;
        this.thresholdHeight = thresholdHeight;
    }

    public boolean isDownActionInScaleThreshold(MotionEvent ev) {
        return ev.getX() >= getWidth() - thresholdWidth && ev.getY() >= getHeight() - thresholdHeight;
    }
}
