package com.baijiayun.livecore.listener;

/** Hears the WebRTC streams' statistics, once a period. */
public interface OnWebrtcStreamStatsListener {
    /**
     * The statistics arrive as one string, which the receiver has to parse itself.
     */
    void onStreamStats(String stats);
}
