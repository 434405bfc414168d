package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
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

    /**
     * Coordinates are local to this view. With a threshold of 0, only a press at or past the right
     * and bottom edges qualifies.
     */
    public boolean isDownActionInScaleThreshold(MotionEvent ev) {
        return ev.getX() >= getWidth() - thresholdWidth && ev.getY() >= getHeight() - thresholdHeight;
    }

    /** A press on the shown scale handle goes to the window, not to the content under the handle. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View handle = findViewById(com.baijiayun.groupclassui.R.id.window_titled_scale_icon);
        // Only the down is intercepted, and that is enough for the whole gesture to come to this
        // view. The handle is tested by its left and top only, since it sits in the bottom-right
        // corner.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && handle != null && handle.getVisibility() == VISIBLE
                && ev.getX() >= handle.getLeft() && ev.getY() >= handle.getTop();
    }
}
