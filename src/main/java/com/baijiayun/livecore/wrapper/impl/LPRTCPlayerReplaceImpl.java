package com.baijiayun.livecore.wrapper.impl;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;

/**
 * The WebRTC player that plays every stream on stage as it comes: a shared screen or media file
 * is played like any other stream of its user, so no separate mix stream is opened for it.
 */
class LPRTCPlayerReplaceImpl extends LPRTCPlayerBase {

    LPRTCPlayerReplaceImpl(BJYRtcEngine rtcEngine, LPSDKContext sdkContext) {
        super(rtcEngine, sdkContext);
    }

    @Override
    LPMediaModel wrapMedia(LPMediaModel liveMedia) {
        // Returned unchanged, because here no mix stream stands in for the media.
        return liveMedia;
    }

    @Override
    boolean shouldPlay(LPMediaModel liveMedia) {
        // Every stream on stage is played.
        return true;
    }

    @Override
    protected void openMixStream(LPMediaModel mediaModel) {
    }
}
