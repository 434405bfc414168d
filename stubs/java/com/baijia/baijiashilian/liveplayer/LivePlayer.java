// Stand-in for the live room's native AV engine (UDP/TCP/RTMP push and pull): streams are kept as
// entries, local capture is granted by the app's camera and microphone permissions, and results come
// back on the main thread through LivePlayerListener, as the engine reports them.
package com.baijia.baijiashilian.liveplayer;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LivePlayer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, LivePlayerInfo> streams = new HashMap<>();
    private LivePlayerListener listener;
    private int nextStreamId = 1;
    private int publishStreamId = -1;
    private boolean audioAttached, videoAttached;
    private int captureDefinition = 1;

    public interface LivePlayerListener {
        void onAVConnectSuccess(int connectCount);
        void onAVConnectFailed(int retryCount);
        void onAVPlaySuccess(int streamId);
        void onAVPlayFailed(int retryCount);
        void onAVPlaySwitch(int retryCount);
        void onAVPlayLag(int userId, int type);
        void onAVAudioData(byte[] data);
        void onUpserverDisconnect(int retryCount);
        void onDownserverDisconnect(int retryCount);
        void onAVSpeechLevelReport(int level);
        void onStreamVideoSizeChanged(int streamId, int width, int height);
        void onOpenCameraSuccess();
        void onOpenCameraFailed(boolean noPermission);
        void onOpenAudioRecordSuccess();
        void onOpenAudioRecordFailed(boolean noPermission);
    }

    public LivePlayer(Context context) {
        this.context = context;
    }

    public static void setUpstreamSupportUdp(boolean support) {
    }

    public static void setParameter(JSONObject params) {
    }

    public void setLivePlayerListener(LivePlayerListener listener) {
        this.listener = listener;
    }

    public void setLocalUserId(int userId) {
    }

    public void setAudioMode(int mode) {
    }

    public void setVolumeLevel(float level) {
    }

    public void setBeautyLevel(int level) {
    }

    public void setFlashLightStatus(boolean on) {
    }

    public void switchCamera() {
    }

    public void setLocalDisplayMode(int mode) {
    }

    public void playDisplayFullRect(int mode, int userId) {
    }

    public void setOutputMute(boolean mute) {
    }

    public void setLocalPreview(View preview) {
    }

    public void setCaptureVideoDefinition(int definition) {
        captureDefinition = definition;
    }

    public int getVideoWidth() {
        return captureDefinition >= 3 ? 1280 : captureDefinition == 2 ? 640 : 320;
    }

    public int getVideoHeight() {
        return captureDefinition >= 3 ? 720 : captureDefinition == 2 ? 480 : 240;
    }

    public int publishAV(String url, int userId, String streamName) {
        publishStreamId = open(url, userId);
        final int connected = publishStreamId;
        post(() -> listener.onAVConnectSuccess(connected));
        return publishStreamId;
    }

    public void publishAVClose() {
        streams.remove(publishStreamId);
        publishStreamId = -1;
        audioAttached = videoAttached = false;
    }

    public boolean isPublishing() {
        return publishStreamId != -1;
    }

    public void attachAudio() {
        if (granted(Manifest.permission.RECORD_AUDIO)) {
            audioAttached = true;
            post(() -> listener.onOpenAudioRecordSuccess());
        } else {
            post(() -> listener.onOpenAudioRecordFailed(true));
        }
    }

    public void attachVideo() {
        if (granted(Manifest.permission.CAMERA)) {
            videoAttached = true;
            post(() -> listener.onOpenCameraSuccess());
        } else {
            post(() -> listener.onOpenCameraFailed(true));
        }
    }

    public void detachAudio() {
        audioAttached = false;
    }

    public void detachVideo() {
        videoAttached = false;
    }

    public boolean isAudioAttached() {
        return audioAttached;
    }

    public boolean isVideoAttached() {
        return videoAttached;
    }

    public void muteAudio() {
    }

    public void unmuteAudio() {
    }

    public int playAV(String url, boolean audioOnly, int userId, String ip, int port) {
        return playAV(url, audioOnly, userId, ip, port, null);
    }

    public int playAV(String url, boolean audioOnly, int userId, String ip, int port, View view) {
        return playAVStart(url, audioOnly, userId, ip, port, view, 0);
    }

    /** Pulls a user's stream into view; the stand-in's video is 640x480. */
    public int playAVStart(String url, boolean audioOnly, int userId, String ip, int port, View view, int offset) {
        final int streamId = open(url, userId);
        post(() -> {
            listener.onAVPlaySuccess(streamId);
            if (!audioOnly) listener.onStreamVideoSizeChanged(streamId, 640, 480);
        });
        return streamId;
    }

    public void playAVClose(int streamId) {
        streams.remove(streamId);
    }

    public LivePlayerInfo getStreamInfo(int streamId) {
        return streams.get(streamId);
    }

    /** The engine writes no log file here. */
    public String getLogFilePath() {
        return null;
    }

    public void release() {
        streams.clear();
        publishStreamId = -1;
        listener = null;
    }

    private int open(String url, int userId) {
        int streamId = nextStreamId++;
        LivePlayerInfo info = new LivePlayerInfo();
        info.getPlayInfoObject().put("url", url);
        info.getPlayInfoObject().put("userId", userId);
        streams.put(streamId, info);
        return streamId;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private void post(Runnable callback) {
        handler.post(() -> {
            if (listener != null) callback.run();
        });
    }
}
