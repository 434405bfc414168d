/*
 * Callbacks through which the quality checkers report frozen video and switch counts.
 */
package com.baijiayun.bjyrtcsdk.Stream;

/**
 * 流质量事件通知
 */
public interface StreamQualityEvents {
    void onVideoFreeze(String uid, String mediaServerName);

    void onMediaChanged(boolean isAudio, boolean isVideo);

    void onSetSwitchCount(int count, String uid);
}
