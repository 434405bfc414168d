package com.baijiayun.playback.ppt.photoview;

/**
 * Only the offsets arrive, so any running total must be tracked here.
 */
public interface OnViewDragListener {
    /**
     * 拖拽屏幕时回调方法
     * @param dx 横向拖拽偏移
     * @param dy 纵向拖拽偏移
     */
    void onDrag(float dx, float dy);
}
