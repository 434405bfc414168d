// Stand-in for WebRTC's video decoder interface (old API: getPrefersLateDecoding).
package org.webrtc;

public interface VideoDecoder {
    class Settings {
    }

    class DecodeInfo {
    }

    interface Callback {
    }

    VideoCodecStatus initDecode(Settings settings, Callback decodeCallback);

    VideoCodecStatus release();

    VideoCodecStatus decode(EncodedImage frame, DecodeInfo info);

    boolean getPrefersLateDecoding();

    String getImplementationName();

    /** The native decoder's handle: 0, none, so the Java decoder is used as it is. */
    @CalledByNative
    default long createNativeVideoDecoder() {
        return 0;
    }
}
