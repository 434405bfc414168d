/*
 * Callback receiving player report information already serialized into one String.
 */
package com.baijiayun.videoplayer.listeners;

/**
 * @Description : 播放器上报信息
 */
public interface OnPlayerReportListener {
    void onReport(String serializedInfo);
}
