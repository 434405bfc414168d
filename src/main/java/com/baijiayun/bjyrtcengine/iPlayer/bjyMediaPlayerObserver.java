package com.baijiayun.bjyrtcengine.iPlayer;

/**
 * Results of a bjyMediaPlayer.
 */
public interface bjyMediaPlayerObserver {
    /**
     * Called once the player is ready to play.
     */
    void onPrepared();

    /**
     * what and extra are passed on as the player reports them.
     */
    void onError(int what, int extra);
}
