/*
 * Relays the player's buffering start and end callbacks, each logged under "bjy", to the video
 * view's component container as play events with distinct codes and null payloads.
 */
package com.nj.baijiayun.videoplayer.ui.widget;

import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.log.BJLog;

class BufferingEventForwarder implements OnBufferingListener {

    final NBJYVideoView videoView;

    BufferingEventForwarder(NBJYVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingEnd() {
        BJLog.d("bjy", "onBufferingEnd invoke");
        // componentContainer is read at call time, so it must be set before buffering events
        // arrive.
        videoView.componentContainer.dispatchPlayEvent(-80011, null);
    }

    @Override
    public void onBufferingStart() {
        BJLog.d("bjy", "onBufferingStart invoke");
        videoView.componentContainer.dispatchPlayEvent(-80010, null);
    }
}
