/*
 * Single callback that reports a scale factor together with the focus point's x and y.
 */
package com.baijiayun.livecore.ppt.photoview;

/**功能说明:比例变化监听
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
