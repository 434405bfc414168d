package com.baijiayun.livecore.wrapper.model;

/** Where a remote WebRTC stream stands. */
public enum LPRTCDownStreamStatus {
    /**
     * LPRTCStreamModel starts at UNSUBSCRIBING, not PUBLISHED, until its publish arrives.
     */
    PUBLISHED, SUBSCRIBING, SUBSCRIBING_AUDIO, SUBSCRIBED, UNSUBSCRIBING
}
