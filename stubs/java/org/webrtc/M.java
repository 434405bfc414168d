// Stand-in for the old WebRTC build's companion of VideoDecoder's default methods (the build moved
// interface defaults into such classes): a Java decoder has no native decoder behind it.
package org.webrtc;

public final class M {
    private M() {
    }

    /** The native decoder's handle: 0, none, so the Java decoder is used as it is. */
    public static long a(VideoDecoder decoder) {
        return 0;
    }
}
