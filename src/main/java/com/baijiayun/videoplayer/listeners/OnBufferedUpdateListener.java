/*
 * Callback reporting buffered progress as an int percentage.
 */
package com.baijiayun.videoplayer.listeners;

/**
 * @Description : 展示缓冲进度
 */
public interface OnBufferedUpdateListener {
    void onBufferedPercentageChange(int percentage);
}
