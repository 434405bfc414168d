package com.baijiayun.videoplayer.ui.listener;

import android.view.MotionEvent;

/**
 * Gestures on the player, handed to the components that want them.
 */
public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onEndGesture();
}
