// Stand-in for Tencent's TRTCCloud (LiteAVSDK_TRTC 13.2 is served, but its engine is native and a
// cloud service; the build leaves the served class out): the room answers the local user's own steps
// through TRTCCloudListener on the main thread (entered, left, first local audio and video sent, first
// frame of a remote user's view, snapshots); the camera is a still picture. Other users come from the
// room, which here is the caller.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import stub.rtc.StillPicture;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private boolean anchor, audioStarted, audioMuted, videoMuted, previewing;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public static void setLogDirPath(String path) {
    }

    /** The room's answer, unless the cloud was destroyed meanwhile. */
    private void post(Runnable answer) {
        main.post(() -> {
            if (instance == this) answer.run();
        });
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        anchor = params.role == TRTCCloudDef.TRTCRoleAnchor;
        long start = SystemClock.elapsedRealtime();
        // Entering always succeeds here. TRTC reports success as a positive elapsed time and
        // failure as a negative code. Math.max keeps a same-millisecond answer from reading as 0,
        // which is neither.
        post(() -> listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        post(() -> listener.onExitRoom(0));
    }

    public void switchRole(int role) {
        anchor = role == TRTCCloudDef.TRTCRoleAnchor;
    }

    public void startLocalAudio() {
        audioStarted = true;
        sendAudio();
    }

    public void stopLocalAudio() {
        audioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
        sendAudio();
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        previewing = true;
        sendVideo();
    }

    public void stopLocalPreview() {
        previewing = false;
    }

    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
        sendVideo();
    }

    private void sendAudio() {
        if (anchor && audioStarted && !audioMuted) post(() -> listener.onSendFirstLocalAudioFrame());
    }

    private void sendVideo() {
        if (anchor && previewing && !videoMuted) post(() -> listener.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG));
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        post(() -> listener.onFirstVideoFrame(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 640, 480));
    }

    /** The picture of a view: the still camera picture for the local user (no id), 640x480 for a remote one. */
    public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener snapshotListener) {
        boolean local = userId == null || userId.isEmpty();
        post(() -> snapshotListener.onSnapshotComplete(local ? StillPicture.of(320, 240) : StillPicture.of(640, 480)));
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setLocalViewMirror(int mirrorType) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
    }

    public void setPriorRemoteVideoStreamType(int streamType) {
    }

    public void setRemoteVideoStreamType(String userId, int streamType) {
    }

    public void switchCamera() {
    }
}
