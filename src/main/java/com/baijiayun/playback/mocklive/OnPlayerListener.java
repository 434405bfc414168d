/*
 * Merges the player's playing-time, status, error and buffering listener interfaces, so one
 * implementing object can serve all four callback kinds.
 */
package com.baijiayun.playback.mocklive;

import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;

public interface OnPlayerListener extends OnPlayingTimeChangeListener, OnPlayerStatusChangeListener, OnPlayerErrorListener, OnBufferingListener {
}
