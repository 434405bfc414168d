/*
 * Lifecycle states of the player, from error and idle through playback completion, as passed to
 * OnPlayerStatusChangeListener.
 */
package com.baijiayun.videoplayer.player;

public enum PlayerStatus {
    STATE_ERROR,  // error
    STATE_IDLE,   // 在关闭或者初始化的时候
    STATE_INITIALIZED,
    STATE_PREPARED,
    STATE_STARTED,
    STATE_PAUSED,
    STATE_STOPPED,
    STATE_PLAYBACK_COMPLETED,

}
