/*
 * Single no-argument callback signalling that a counter was updated.
 */
package com.baijiayun.videoplayer.event;

public interface OnCounterListener {
    void onCounterUpdated();
}
