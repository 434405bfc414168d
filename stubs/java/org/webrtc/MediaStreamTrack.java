// Stand-in for WebRTC's media track (the old org.webrtc API the RTC engine calls; its native library is not served): an enabled flag.
package org.webrtc;

public class MediaStreamTrack {
    private boolean enabled = true;
    private boolean disposed;

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public void dispose() {
        disposed = true;
    }

    boolean isDisposed() {
        return disposed;
    }
}
