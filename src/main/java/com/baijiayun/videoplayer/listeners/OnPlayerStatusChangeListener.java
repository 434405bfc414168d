/*
 * Callback handed the player's new PlayerStatus each time its state changes.
 */
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.player.PlayerStatus;

public interface OnPlayerStatusChangeListener {
    void onStatusChange(PlayerStatus playerStatus);
}
