// Stand-in for the old WebRTC build's companion of VideoEncoder's default methods: a Java encoder
// has no native encoder behind it, counts as a hardware one and sets no bitrate limits.
package org.webrtc;

public final class O {
    private O() {
    }

    /** The native encoder's handle: 0, none, so the Java encoder is used as it is. */
    public static long a(VideoEncoder encoder) {
        return 0;
    }

    public static VideoEncoder.ResolutionBitrateLimits[] b(VideoEncoder encoder) {
        return new VideoEncoder.ResolutionBitrateLimits[0];
    }

    public static boolean c(VideoEncoder encoder) {
        return true;
    }
}
