// Stand-in for WebRTC's EGL renderer: no GL; it reports the first frame and size changes, and hands
// the frame on screen as a bitmap to its frame listeners (at once when there is one: a still picture stays on screen).
package org.webrtc;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EglRenderer implements VideoSink {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private RendererCommon.RendererEvents events;
    private int width, height, rotation;
    private boolean released;
    private VideoFrame shown;

    public void init(RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
        released = false;
    }

    /**
     * The scale is ignored and the shown frame goes out at once; WebRTC's renderer waits for the
     * next frame and scales it.
     */
    public void addFrameListener(FrameListener listener, float scale) {
        frameListeners.add(listener);
        if (shown != null) onFrame(shown);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (released) return;
        VideoFrame.Buffer buffer = frame.getBuffer();
        if (events != null && width == 0) events.onFirstFrameRendered();
        if (events != null && (buffer.getWidth() != width || buffer.getHeight() != height || frame.getRotation() != rotation)) {
            events.onFrameResolutionChanged(buffer.getWidth(), buffer.getHeight(), frame.getRotation());
        }
        width = buffer.getWidth();
        height = buffer.getHeight();
        rotation = frame.getRotation();
        shown = frame;
        if (!frameListeners.isEmpty() && buffer.toI420() instanceof JavaI420Buffer) {
            Bitmap bitmap = ((JavaI420Buffer) buffer.toI420()).toBitmap();
            for (FrameListener listener : frameListeners) {
                frameListeners.remove(listener);
                listener.onFrame(bitmap);
            }
        }
    }

    public void release() {
        released = true;
        shown = null;
        frameListeners.clear();
    }
}
