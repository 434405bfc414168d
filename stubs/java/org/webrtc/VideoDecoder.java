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

    @CalledByNative
    default long createNativeVideoDecoder() {
        return M.a(this);
    }
}
