package com.baijiayun.livecore.wrapper.model;

/** What the user asked of a remote WebRTC stream, waiting to be done. */
public enum LPRTCUserAction {
    /**
     * Waits in LPRTCStreamModel.actionQueue until the stream can take it.
     */
    PLAY_VIDEO, PLAY_AUDIO, PLAY_CLOSE
}
