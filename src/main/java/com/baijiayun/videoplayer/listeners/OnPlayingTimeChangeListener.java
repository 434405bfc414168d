package com.baijiayun.videoplayer.listeners;

public interface OnPlayingTimeChangeListener {
    /**
     * 播放进度改变
     *
     * @param playingTime
     * @param totalTime
     */
    void onPlayingTimeChange(int playingTime, int totalTime);
}
