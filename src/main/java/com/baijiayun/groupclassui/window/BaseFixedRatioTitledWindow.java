/*
 * Resizes a titled window from its scale handle while keeping height equal to width times a fixed
 * ratio. Only horizontal finger movement is read, and the height follows from it.
 * setWindowLayoutParams sets the ratio and a matching minimum height; until it is called the ratio
 * stays 1, so the resize is square.
 */
package com.baijiayun.groupclassui.window;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.groupclassui.util.DisplayUtils;

/**
 * 类描述 固定宽度比例的BaseTitledWindow
 */

public abstract class BaseFixedRatioTitledWindow extends BaseTitledWindow {

    protected BaseFixedRatioTitledWindow(Context context) {
        super(context);
    }

    private float ratio = 1f;

    @Override
    protected void handleScaleTouchEvent(View v, MotionEvent ev) {
        int eventX = (int) ev.getX();
        int width;
        int height;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = eventX;
                ViewGroup.LayoutParams lp = dragScaleRelativeLayout.getLayoutParams();
                downWidth = lp.width;
                downHeight = lp.height;
                if (v.getParent() != null && v.getParent() instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) v.getParent();
                    measuredParentHeight = viewGroup.getMeasuredHeight();
                    measuredParentWidth = viewGroup.getMeasuredWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                width = eventX - downX;
                // Height follows width: with ratio 0.75, dragging 100 px to the right adds 75 px
                // of height.
                height = Math.round(width * ratio);
                // If either edge would reach the parent, width becomes the smaller of the room on
                // the right and the room below divided by ratio. Example with ratio 0.5 and a
                // 400x200 window at 0,0 in a 1000x400 parent: a 500 px drag gives a bottom of 450,
                // so width becomes min(600, 400) = 400 and height 200.
                if (v.getLeft() + downWidth + width >= measuredParentWidth || v.getTop() + downHeight + height >= measuredParentHeight) {
                    width = Math.min(measuredParentWidth - v.getLeft() - downWidth, Math.round((measuredParentHeight - v.getTop() - downHeight) / ratio));
                    height = Math.round(width * ratio);
                }
                // Each side is then raised to its own minimum separately.
                int realH = Math.max(downHeight + height, minHeight);
                int realW = Math.max(downWidth + width, minWidth);
                scaleTo(realW, realH);
                if (onWindowRepositionListener != null) {
                    onWindowRepositionListener.OnWindowScale(realW, realH);
                }
                break;
            case MotionEvent.ACTION_UP:
                scaling = false;
                break;
        }
    }

    /**
     * 设置该窗口的宽高，以为该类是宽高比固定，等比例缩放，所以不用考虑宽度高度哪边小的问题
     */
    public void setWindowLayoutParams(ViewGroup.LayoutParams originLayoutParams) {
        // The ratio is height over width, and the minimum height is the default minimum width
        // scaled by that ratio, so the smallest box keeps the same shape.
        ratio = (float) originLayoutParams.height / originLayoutParams.width;
        minHeight = DisplayUtils.dip2px(dragScaleRelativeLayout.getContext(), DEFAULT_MIN_WIDTH_IN_DP * ratio);
    }
}
