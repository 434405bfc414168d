/*
 * Callback delivering a video's new width and height as two ints.
 */
package com.baijiayun.videoplayer.listeners;

/**
 * @Description 视频尺寸变化回调
 */
public interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
