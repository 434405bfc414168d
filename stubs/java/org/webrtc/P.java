// Stand-in for the old WebRTC build's companion of VideoEncoderFactory's default methods: the
// factory's implementations are the codecs it supports.
package org.webrtc;

public final class P {
    private P() {
    }

    public static VideoCodecInfo[] a(VideoEncoderFactory factory) {
        return factory.getSupportedCodecs();
    }
}
