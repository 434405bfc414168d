package com.baijiayun.groupclassui.model;

/**
 * The own microphone and camera state last set, restored after re-entering the room.
 */
public class LastLocalAVStateModel {
    /**
     * Immutable: a new state means a new model.
     */
    private final boolean audioOn;
    private final boolean videoOn;

    public LastLocalAVStateModel(boolean audioOn, boolean videoOn) {
        this.audioOn = audioOn;
        this.videoOn = videoOn;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    public boolean isVideoOn() {
        return videoOn;
    }
}
