// Stand-in for Agora's RtcEngine (3.4.0 is served, but its engine is native and a cloud service; the
// build leaves the served class out): the channel answers the local user's own steps through
// IRtcEngineEventHandler on the main thread (joined, left, first local frame, first frame of a remote
// user's view); the camera is a still picture that goes to the raw-data plugin. Other users come from
// the channel, which here is the caller.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.plugin.rawdata.MediaDataObserverPlugin;
import io.agora.rtc.plugin.rawdata.MediaPreProcessing;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import stub.rtc.StillPicture;

public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int width = 320, height = 240;
    private boolean localVideo = true, previewing;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static String getSdkVersion() {
        return "3.4.0";
    }

    /** The channel's answer, unless the engine was destroyed meanwhile. */
    private void post(Runnable answer) {
        main.post(() -> {
            if (instance == this) answer.run();
        });
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        return 0;
    }

    public int leaveChannel() {
        post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        width = config.dimensions.width;
        height = config.dimensions.height;
        if (previewing) capture();
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int startPreview() {
        previewing = true;
        capture();
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideo = enabled;
        if (previewing) capture();
        return 0;
    }

    /** The camera's picture reaches the view and the raw-data plugin. */
    private void capture() {
        if (!localVideo) return;
        int w = width, h = height;
        post(() -> handler.onFirstLocalVideoFrame(w, h, 0));
        MediaDataObserverPlugin plugin = MediaPreProcessing.getCallback();
        if (plugin != null) plugin.onVideoFrame(0, StillPicture.of(w, h));
    }

    /** A remote user's view: its first frame, and its picture for the raw-data plugin. */
    public int setupRemoteVideo(VideoCanvas remote) {
        int uid = remote.uid;
        post(() -> handler.onFirstRemoteVideoFrame(uid, 640, 480, 0));
        MediaDataObserverPlugin plugin = MediaPreProcessing.getCallback();
        if (plugin != null) plugin.onVideoFrame(uid, StillPicture.of(640, 480));
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setLogFileSize(int fileSizeInKBytes) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setLocalVideoMirrorMode(int mode) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int setRemoteDefaultVideoStreamType(int streamType) {
        return 0;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
