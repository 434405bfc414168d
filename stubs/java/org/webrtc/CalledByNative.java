// Stand-in for WebRTC's mark on the Java members its native code calls.
package org.webrtc;

public @interface CalledByNative {
}
