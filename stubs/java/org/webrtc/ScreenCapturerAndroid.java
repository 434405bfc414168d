// Stand-in for WebRTC's screen capturer (MediaProjection): reports the capture started; no screen is read.
package org.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid {
    private CapturerObserver observer;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback callback) {
    }

    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver capturerObserver) {
        observer = capturerObserver;
    }

    public void startCapture(int width, int height, int framerate) {
        observer.onCapturerStarted(true);
    }
}
