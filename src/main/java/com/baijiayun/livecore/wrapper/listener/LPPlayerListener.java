package com.baijiayun.livecore.wrapper.listener;

/** Hears how playing a user's stream goes. */
public interface LPPlayerListener {

    /**
     * Listeners hear this both when a stream starts playing and when a user's video stream
     * changes.
     */
    void onReadyToPlay(String userId);

    void onPlayVideoSuccess(String userId);

    void onPlayAudioSuccess(String userId);

    void onPlayClose(String userId);
}
