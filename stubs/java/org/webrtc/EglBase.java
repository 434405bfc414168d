// Stand-in for WebRTC's EGL holder; there is no GL here.
package org.webrtc;

public interface EglBase {
    interface Context {
    }
}
