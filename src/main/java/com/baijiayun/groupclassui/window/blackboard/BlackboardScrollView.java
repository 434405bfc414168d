/*
 * A ScrollView that can be locked, can limit scrolling to two-finger gestures, and reports where a
 * scroll came to rest as a fraction of its range. Touch events are first seen in
 * onInterceptTouchEvent, which tracks a second finger and feeds a GestureDetector; during
 * two-finger drags onScroll replays events into onTouchEvent. On finger up, a delayed task polls
 * scrollY until it stops changing and then tells the listener.
 */
package com.baijiayun.groupclassui.window.blackboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class BlackboardScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    /**
     * When false, only two-finger gestures scroll; changed through setScrollEnable.
     */
    private boolean isSingleFingerScrollEnable = true;
    /**
     * Once set by setForbidScroll it stays on, since nothing here clears it.
     */
    private boolean forbidScroll = false;
    /**
     * Delay in milliseconds between the position checks of scrollerTask.
     */
    private int newCheckTime = 100;
    /**
     * True from a second pointer down until a pointer up or the final ACTION_UP.
     */
    private boolean doubleFingerConfirmed = false;
    private boolean isFling = false;
    /**
     * Makes the first event of a two-finger drag reach onTouchEvent once, ahead of the moves.
     */
    private boolean downReplayed = false;
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            // Replays events only while two fingers are down: the gesture's first event once, then
            // each current move. Returning false leaves the detector's handling unconsumed.
            if (doubleFingerConfirmed) {
                if (!downReplayed) {
                    BlackboardScrollView.this.onTouchEvent(motionEvent);
                    downReplayed = true;
                }
                BlackboardScrollView.this.onTouchEvent(motionEvent1);
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    };

    private GestureDetector gestureDetector;
    private int initialPosition;
    // Re-checks the scroll position until it stops changing, then reports the scrolled fraction
    private Runnable scrollerTask = () -> {
        int newPosition = getScrollY();
        // Equal positions one interval apart mean scrolling stopped. For example 300 then 300 with
        // a range of 1200 reports 0.25.
        if (initialPosition - newPosition == 0) {
            int scrollRange = getScrollViewHeight();
            float scrollFraction = scrollRange == 0 ? 0f : ((float) newPosition) / scrollRange;
            if (scrollViewListener != null) {
                scrollViewListener.onScrollStopped(scrollFraction);
            }
        } else {
            initialPosition = getScrollY();
            // Still moving, so take a new baseline and check again after another interval.
            postDelayed(this.scrollerTask, newCheckTime);
        }
    };

    public BlackboardScrollView(Context context) {
        this(context, null);
    }

    public BlackboardScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlackboardScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BlackboardScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Scroll range is the last child's bottom minus view height; it is 0 when the content fits,
     * and the fraction is then reported as 0.
     */
    public int getScrollViewHeight() {
        // For example a child bottom of 2000 px in an 800 px view gives 1200. Needs at least one
        // child.
        return getChildAt(getChildCount() - 1).getBottom() - getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A locked view never intercepts, so its children receive every event.
        if (forbidScroll) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            doubleFingerConfirmed = true;
            downReplayed = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            doubleFingerConfirmed = false;
        }
        gestureDetector.onTouchEvent(ev);
        // With single-finger scrolling off and no second finger down, events stay with the
        // children.
        if (!isSingleFingerScrollEnable && !doubleFingerConfirmed) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (forbidScroll) {
            return false;
        }
        // getAction equals ACTION_UP only when the last finger lifts; polling then catches the
        // point where any fling comes to rest.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            doubleFingerConfirmed = false;
            startScrollTask();
        }
        return super.onTouchEvent(ev);
    }

    public void setForbidScroll() {
        this.forbidScroll = true;
    }

    public void setScrollEnable(boolean isSingleFingerScrollEnable) {
        this.isSingleFingerScrollEnable = isSingleFingerScrollEnable;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollView scrollView,
                             int x, int y, int oldx, int oldy);

        void onScrollStopped(float scrollFraction);
    }

    public void startScrollTask() {
        // Each call posts a separate check, so several quick calls start several polling chains.
        initialPosition = getScrollY();
        postDelayed(scrollerTask, newCheckTime);
    }
}
