// Stand-in for the engine's TextureView renderer (from its WebRTC build): the view, with an EglRenderer stand-in behind it.
package com.baijiayun.bjyrtcsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class TextureViewRenderer extends TextureView implements VideoSink {
    private final EglRenderer eglRenderer = new EglRenderer();

    public TextureViewRenderer(Context context) {
        super(context);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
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
     * Mirroring is ignored in this stub, unlike WebRTC's video renderers, which flip the picture
     * left to right when asked.
     */
    public void setMirror(boolean mirror) {
    }

    public void setMirrorVertically(boolean mirrorVertically) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }
}
