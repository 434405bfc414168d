/*
 * Single no-argument callback signalling that a seek has completed.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnSeekCompleteListener {
    void onSeekComplete();
}
