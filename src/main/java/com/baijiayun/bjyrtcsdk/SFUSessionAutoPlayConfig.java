/*
 * Holds per-peer playback state for a session: a peer id, an attached video player, auto-play and
 * resubscribe flags, a connection-failed flag and a signed auto-switch counter. Every member is a
 * plain accessor with no checks or locking, so callers decide the order of updates.
 */
package com.baijiayun.bjyrtcsdk;

public class SFUSessionAutoPlayConfig {
    private String mPeerId;
    private VideoPlayer mVideoPlayer;
    private boolean mAutoPlay;
    private boolean mResubscribe;
    private int mAutoSwitchCount;
    private boolean mIsConnectionFailed;

    SFUSessionAutoPlayConfig(String peerID) {
        this.mPeerId = peerID;
        // The counter starts at -1 here, while the player-taking constructor leaves it at the int
        // default of 0.
        this.mAutoSwitchCount = -1;
    }

    SFUSessionAutoPlayConfig(VideoPlayer player, String peerID) {
        this.mVideoPlayer = player;
        this.mPeerId = peerID;
    }

    void setAutoPlay(boolean autoPlay) {
        this.mAutoPlay = autoPlay;
    }

    public int getAutoSwitchCount() {
        return mAutoSwitchCount;
    }

    public void setAutoSwitchCount(int autoSwitchCount) {
        this.mAutoSwitchCount = autoSwitchCount;
    }

    public boolean isConnectionFailed() {
        return mIsConnectionFailed;
    }

    public void setConnectionFailed(boolean connectionFailed) {
        this.mIsConnectionFailed = connectionFailed;
    }

    boolean needAutoPlay() {
        return mAutoPlay;
    }

    boolean needResubscribe() {
        return mResubscribe;
    }

    void setResubscribe(boolean resubscribe) {
        this.mResubscribe = resubscribe;
    }

    void increaseAutoSwitchCount() {
        this.mAutoSwitchCount ++;
    }

    void decreaseAutoSwitchCount() {
        this.mAutoSwitchCount --;
    }

    void setVideoPlayer(VideoPlayer player) {
        this.mVideoPlayer = player;
    }

    VideoPlayer getVideoPlayer() {
        return this.mVideoPlayer;
    }

    public String getLocalSubscriberID() {
        return mPeerId;
    }

    void setLocalSubscriberID(String id) {
        this.mPeerId = id;
    }

    @Deprecated
    public void dispose() {
        // The player is dereferenced directly, so one must have been set through the constructor
        // or setVideoPlayer; the counter then resets to 0, not -1.
        this.mVideoPlayer.dispose();
        mPeerId = null;
        mAutoSwitchCount = 0;
    }
}
