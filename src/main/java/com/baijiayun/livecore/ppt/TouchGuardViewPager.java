/*
 * ViewPager that can ignore all touch, hand touches to drawing instead of paging, and, at or past
 * maxPageIndex, block swipes toward a further page while still allowing swipes back.
 */
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 保护功能区触摸, 同时还具有可设置touch的功能
 */
public class TouchGuardViewPager extends ViewPager {
    private boolean shapeTouchEnabled = false;
    public boolean touchLocked;
    public int mState;
    private float rawX; // 记录手指按下时x值
    public int currentPageIndex = 0;
    public int maxPageIndex = 0;

    public TouchGuardViewPager(Context context) {
        super(context);
    }

    public TouchGuardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, interception is refused and onTouchEvent consumes everything, so the pager
        // never scrolls.
        if (touchLocked) {
            return false;
        }
        try {
            // At the last allowed page the gesture is never intercepted, but each event is fed to
            // onTouchEvent so the swipe direction is tracked.
            if (currentPageIndex >= maxPageIndex) {
                onTouchEvent(ev);
                return false;
            }
            return !shapeTouchEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchLocked) {
            return true;
        }
        if (currentPageIndex >= maxPageIndex) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                rawX = ev.getRawX();
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                // Leftward or no movement is consumed without paging; for example, a press at x
                // 500 moved to 420 gives -80. Rightward movement reaches ViewPager, so swiping
                // back works.
                if (ev.getRawX() - rawX <= 0) {
                    return true;
                }
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (ev.getRawX() - rawX <= 0) {
                    return true;
                }
            }
        } else {
            return !shapeTouchEnabled && super.onTouchEvent(ev);
        }
        return !shapeTouchEnabled && super.onTouchEvent(ev);
    }

    public void setShapeTouchEnable(boolean shapeTouchEnabled) {
        this.shapeTouchEnabled = shapeTouchEnabled;
    }

    public void setPageToMax(int max) {
    }
}
