/*
 * Holds the state of one room peer, identified by an Integer uid: whether the user has audio and
 * video attached, and two flags recording whether its first video frame and its publish result
 * have already been reported. Callers use these flags to fire those events only once. All flags
 * start false, and only the uid is fixed.
 */
package com.baijiayun.bjyrtcengine.Defines;

/**
 * A user of a TRTC room: what it publishes and the callbacks already fired for it.
 */
public class TencentPeer {
    private final Integer uid;
    private boolean audioAttach;
    private boolean videoAttach;
    private boolean hasFiredFirstVideoFrame;
    private boolean hasFiredPublishResult;

    public TencentPeer(Integer uid) {
        this.uid = uid;
    }

    public Integer getUid() {
        return uid;
    }

    public boolean isAudioAttach() {
        return audioAttach;
    }

    public void setAudioAttach(boolean audioAttach) {
        this.audioAttach = audioAttach;
    }

    public boolean isVideoAttach() {
        return videoAttach;
    }

    public void setVideoAttach(boolean videoAttach) {
        this.videoAttach = videoAttach;
    }

    public boolean hasFiredFirstVideoFrame() {
        return hasFiredFirstVideoFrame;
    }

    public void setHasFiredFirstVideoFrame(boolean fired) {
        this.hasFiredFirstVideoFrame = fired;
    }

    public boolean hasFiredPublishResult() {
        return hasFiredPublishResult;
    }

    public void setHasFiredPublishResult(boolean fired) {
        this.hasFiredPublishResult = fired;
    }
}
