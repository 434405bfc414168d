/*
 * Callback delivering a PlayerError with an int code and optional message.
 */
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.error.PlayerError;

public interface OnPlayerErrorListener {
    void onError(PlayerError playerError);
}
