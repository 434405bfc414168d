/*
 * Callbacks from the audio/video engine about connecting, publishing, playing, capture devices,
 * audio data and levels; most name the user by id, and device failures say whether permission was
 * missing.
 */
package com.baijiayun.livecore.wrapper.listener;

import com.baijiayun.livecore.context.LPConstants;

/** Hears what the audio/video engine reports about publishing and playing streams. */
public interface LPAVListener {

    void onAVAudioData(byte[] data);

    void onAVConnectFailed(String userId);

    void onAVDownDisconnect(String userId);

    void onAVPlayFailed(String userId);

    void onAVPublishFailed(String message);

    void onAVSpeechLevelReport(int decibel);

    void onOpenAudioRecordFailed(boolean noPermission);

    void onOpenCameraFailed(boolean noPermission);

    void onPlayLag(String userId, int lag);

    /**
     * Reports that a user's stream moved to a new link type; isDown arrives as an int, not a
     * boolean.
     */
    void onPlaySwitch(String userId, LPConstants.LPLinkType newLinkType, LPConstants.LPMediaType mediaType, int isDown);
}
