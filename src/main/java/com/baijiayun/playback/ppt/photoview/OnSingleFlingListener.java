/*
 * Has the same signature as GestureDetector's onFling, passing the start and current events and
 * both velocities.
 */
package com.baijiayun.playback.ppt.photoview;

import android.view.MotionEvent;

/**功能说明:单纯的手势滑动接口
 */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
