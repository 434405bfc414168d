// Stand-in for the engine's native pull-stream player (RTMP/FLV): a well-formed stream address plays,
// reported on the main thread as prepared with a 640x480 picture; any other address is an error.
package com.baijiayun.bjyrtcengine.iPlayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class bjyMediaPlayer {
    public enum PLAYER_STATE { IDLE, CREATING, PLAYING, ERROR, DISPOSED }

    public static class AVParameters {
        public String uid;
        public String url;
        public SurfaceRenderView view;
        public int sessType;
        public boolean enableAudio;
        public boolean enableVideo;
        public boolean isAutoClose;

        public AVParameters(String uid, String url, SurfaceRenderView view, int sessType, boolean enableAudio, boolean enableVideo, boolean isAutoClose) {
            this.uid = uid;
            this.url = url;
            this.view = view;
            this.sessType = sessType;
            this.enableAudio = enableAudio;
            this.enableVideo = enableVideo;
            this.isAutoClose = isAutoClose;
        }
    }

    private final AVParameters params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile PLAYER_STATE state = PLAYER_STATE.IDLE;
    private bjyMediaPlayerObserver observer;
    private int videoWidth, videoHeight;

    public bjyMediaPlayer(AVParameters params) {
        this.params = params;
    }

    public void enableMediaCodec(boolean enable) {
    }

    public void setRenderView(IRenderView view) {
    }

    public void setMixedStreamDisplayMode(int mode) {
    }

    public void setObserver(bjyMediaPlayerObserver observer) {
        this.observer = observer;
    }

    public boolean init(Context context) {
        state = PLAYER_STATE.CREATING;
        Uri uri = Uri.parse(params.url);
        final boolean playable = uri.getScheme() != null && uri.getHost() != null;
        handler.post(() -> {
            if (state != PLAYER_STATE.CREATING || observer == null) return;
            if (playable) {
                state = PLAYER_STATE.PLAYING;
                if (params.enableVideo) {
                    videoWidth = 640;
                    videoHeight = 480;
                }
                observer.onPrepared();
            } else {
                state = PLAYER_STATE.ERROR;
                observer.onError(-1, 0);
            }
        });
        return true;
    }

    public PLAYER_STATE getState() {
        return state;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void dispose() {
        state = PLAYER_STATE.DISPOSED;
    }
}
