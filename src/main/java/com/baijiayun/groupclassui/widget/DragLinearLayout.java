/*
 * Lets a finger move this layout by setting its X and Y, kept inside a set area or, if none is
 * set, the parent. onInterceptTouchEvent records the press, and once a move passes the touch slop
 * it takes the gesture away from the children. onTouchEvent then places the layout at its start
 * position plus the finger's raw-screen travel and reports each placement to the listener.
 */
package com.baijiayun.groupclassui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A bar that a finger drags inside a given area; a drag of more than the touch slop is taken from the children.
 */
public class DragLinearLayout extends LinearLayout {

    private OnUpdateLayoutParamsListener listener;
    private int dragWidth, dragHeight;
    /**
     * Raw screen coordinates of the press; raw values are used because the layout moves under the
     * finger, which would shift its local coordinates.
     */
    private float downRawX, downRawY;
    private float startX, startY;
    private boolean dragging;
    private final int touchSlop;

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnUpdateLayoutParamsListener(OnUpdateLayoutParamsListener listener) {
        this.listener = listener;
    }

    /**
     * The area the bar stays inside.
     */
    public void setDragParam(int width, int height) {
        dragWidth = width;
        dragHeight = height;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                if (listener != null) {
                    listener.onActionDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Recomputed on each move until it turns true; returning true then hands the rest
                // of the gesture to onTouchEvent.
                dragging = Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // An unset area (0) falls back to the parent's size. A layout wider than the area
            // gives a negative max, which the clamp below pins at 0. Example: area 1000 wide,
            // layout 200, start 700, finger moved 150 right: 850 is clamped to 800.
            int maxX = (dragWidth > 0 ? dragWidth : ((android.view.View) getParent()).getWidth()) - getWidth();
            int maxY = (dragHeight > 0 ? dragHeight : ((android.view.View) getParent()).getHeight()) - getHeight();
            int x = (int) Math.max(0, Math.min(maxX, startX + ev.getRawX() - downRawX));
            int y = (int) Math.max(0, Math.min(maxY, startY + ev.getRawY() - downRawY));
            setX(x);
            setY(y);
            if (listener != null) {
                listener.onUpdateLayoutParams(x, y, (int) ev.getRawX(), (int) ev.getRawY());
            }
        }
        // Returning true keeps the gesture here. If no child takes the press, moves arrive here
        // directly and the layout follows from the first move, using the start values saved on the
        // down event.
        return true;
    }

    public interface OnUpdateLayoutParamsListener {
        void onActionDown();

        void onUpdateLayoutParams(int x, int y, int rawX, int rawY);
    }
}
