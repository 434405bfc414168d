/*
 * Multi-stream variant that treats teacher streams apart: for a media id whose cached model
 * belongs to a Teacher, publish, unpublish, first-frame, remote-video, video-playing and playVideo
 * calls go straight to the base class's handlers, and other ids defer to the super implementation.
 * Media is emitted unwrapped, teacher media never opens the mix stream, and each notification is
 * sent to every registered LPPlayerListener.
 */
package com.baijiayun.livecore.wrapper.impl;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;

class LPRTCPlayerMultiImpl extends LPRTCPlayerReplaceImpl {

    LPRTCPlayerMultiImpl(BJYRtcEngine rtcEngine, LPSDKContext sdkContext) {
        super(rtcEngine, sdkContext);
    }

    @Override
    LPMediaModel wrapMedia(LPMediaModel media) {
        return media;
    }

    @Override
    boolean shouldPlay(LPMediaModel media) {
        // Teacher streams are played whatever the super filter decides.
        if (isTeacherStream(media.getMediaId())) return true;
        return super.shouldPlay(media);
    }

    @Override
    protected void openMixStream(LPMediaModel media) {
        if (media.getUser().getType() == LPConstants.LPUserType.Teacher) {
            return;
        }
        super.openMixStream(media);
    }

    /**
     * Each notifier loops over playerListeners in order.
     */
    @Override
    void notifyVideoPlaySuccess(String ref) {
        for (LPPlayerListener playerListener : playerListeners) {
            playerListener.onPlayVideoSuccess(ref);
        }
    }

    @Override
    void notifyAudioPlaySuccess(String ref) {
        for (LPPlayerListener playerListener : playerListeners) {
            playerListener.onPlayAudioSuccess(ref);
        }
    }

    @Override
    void notifyPlayClose(String ref) {
        for (LPPlayerListener playerListener : playerListeners) {
            playerListener.onPlayClose(ref);
        }
    }

    @Override
    void notifyReady(String ref) {
        for (LPPlayerListener playerListener : playerListeners) {
            playerListener.onReadyToPlay(ref);
        }
    }

    @Override
    void onUnPublish(int streamIndex, String ref) {
        String id = toMediaId(ref, streamIndex);
        if (isTeacherStream(id)) {
            handleUnPublish(ref, streamIndex);
        } else {
            super.onUnPublish(streamIndex, ref);
        }
    }

    @Override
    public boolean isVideoPlaying(String userId) {
        if (isTeacherStream(userId)) {
            return streamModels.containsKey(userId) && streamModels.get(userId).isVideoPlaying;
        } else {
            return super.isVideoPlaying(userId);
        }
    }

    @Override
    void onFirstFrameAvailable(String ref, int i) {
        if (isTeacherStream(toMediaId(ref, i))) {
            notifyReadyToPlay(ref, i);
        } else {
            super.onFirstFrameAvailable(ref, i);
        }
    }

    @Override
    void onPublishResult(int streamIndex, String ref) {
        String id = toMediaId(ref, streamIndex);
        // After publishing, the cached teacher model is re-emitted to media observers.
        if (isTeacherStream(id)) {
            handlePublishResult(ref, streamIndex);
            notifyMediaChanged(id);
        } else {
            super.onPublishResult(streamIndex, ref);
        }
    }

    @Override
    void onRemoteVideoAvailable(String ref, int i) {
        if (isTeacherStream(toMediaId(ref, i))) {
            handleRemoteVideo(ref, i);
        } else {
            super.onRemoteVideoAvailable(ref, i);
        }
    }

    /**
     * Unlike the base, "-1" does not close the mix stream here; every id goes to closePlayback,
     * which returns when no model is stored.
     */
    @Override
    public void playAVClose(String userId) {
        closePlayback(userId);
    }

    @Override
    public void playVideo(String userId, LPVideoView view) {
        // Teacher ids keep their own id; others are converted by getStreamUid first, so "abc0_1"
        // becomes "abc1" and "-1" passes through unchanged.
        if (isTeacherStream(userId)) {
            // 开始渲染视频
            startVideo(userId, view);
        } else {
            super.playVideo(getStreamUid(userId), view);
        }
    }

    /**
     * False when no media is cached for the id, so such streams are handled as non-teacher.
     */
    private boolean isTeacherStream(String id) {
        return mediaModelMap.get(id) != null && mediaModelMap.get(id).getUser().getType() == LPConstants.LPUserType.Teacher;
    }

    @Override
    public void playVideo(String id, LPVideoView videoView, LPConstants.VideoDefinition videoDefinition) {
        playVideo(id, videoView);
    }
}
