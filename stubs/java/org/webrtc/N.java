// Stand-in for the old WebRTC build's companion of VideoDecoderFactory's default methods: a decoder
// is made from its codec info; the deprecated request by name alone makes none.
package org.webrtc;

public final class N {
    private N() {
    }

    public static VideoDecoder a(VideoDecoderFactory factory, String codecType) {
        return null;
    }
}
