/*
 * Holds the per-user state for one channel user, tied to a fixed uid: whether the user is
 * subscribed, which first video frame, first audio and first decoded video events have been seen,
 * and whether the audio-available, video-available and publish-result callbacks have already
 * fired, so callers can check a flag before firing one again. It also keeps the user's video size
 * and whether their video is enabled. Every flag starts false except userEnableVideo.
 */
package com.baijiayun.bjyrtcengine.Defines;

/**
 * A user of an Agora channel (remote, or the local one once joined) and the callbacks already
 * fired for it.
 */
public class AgoraPeer {
    private final int uid;
    private boolean subscribed;
    private boolean firstVideoFrame;
    private boolean firstAudioArrived;
    private boolean firstVideoDecoded;
    private boolean hasFiredAudioAvailable;
    private boolean hasFiredVideoAvailable;
    private boolean hasFiredPublishResult;
    /**
     * This flag starts true, so a peer counts as having video enabled until
     * setUserEnableVideo(false) is called.
     */
    private boolean userEnableVideo = true;
    private int width;
    private int height;

    public AgoraPeer(int uid) {
        this.uid = uid;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setFirstVideoFrame(boolean firstVideoFrame) {
        this.firstVideoFrame = firstVideoFrame;
    }

    public boolean isFirstAudioArrived() {
        return firstAudioArrived;
    }

    public void setFirstAudioArrived(boolean firstAudioArrived) {
        this.firstAudioArrived = firstAudioArrived;
    }

    public boolean isFirstVideoDecoded() {
        return firstVideoDecoded;
    }

    public void setFirstVideoDecoded(boolean firstVideoDecoded) {
        this.firstVideoDecoded = firstVideoDecoded;
    }

    public boolean hasFiredAudioAvailable() {
        return hasFiredAudioAvailable;
    }

    public void setHasFiredAudioAvailable(boolean fired) {
        this.hasFiredAudioAvailable = fired;
    }

    public boolean hasFiredVideoAvailable() {
        return hasFiredVideoAvailable;
    }

    public void setHasFiredVideoAvailable(boolean fired) {
        this.hasFiredVideoAvailable = fired;
    }

    public boolean hasFiredPublishResult() {
        return hasFiredPublishResult;
    }

    public void setHasFiredPublishResult(boolean fired) {
        this.hasFiredPublishResult = fired;
    }

    public void setUserEnableVideo(boolean enabled) {
        this.userEnableVideo = enabled;
    }

    /**
     * Width and height are always set together; both start at 0.
     */
    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
