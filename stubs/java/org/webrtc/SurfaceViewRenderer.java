// Stand-in for WebRTC's SurfaceView renderer: the view, with an EglRenderer stand-in behind it.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final EglRenderer eglRenderer = new EglRenderer();

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        eglRenderer.init(rendererEvents);
    }

    public void release() {
        eglRenderer.release();
    }

    @Override
    public void onFrame(VideoFrame frame) {
        eglRenderer.onFrame(frame);
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        eglRenderer.addFrameListener(listener, scale);
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    /**
     * Empty here, as are the scaler and scaling setters; WebRTC's view mirrors and scales what it
     * draws.
     */
    public void setMirror(boolean mirror) {
    }

    public void setMirrorVertically(boolean mirrorVertically) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }
}
