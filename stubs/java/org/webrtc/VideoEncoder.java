// Stand-in for WebRTC's video encoder interface.
package org.webrtc;

public interface VideoEncoder {
    class Settings {
    }

    class EncodeInfo {
    }

    class BitrateAllocation {
    }

    class ScalingSettings {
    }

    class ResolutionBitrateLimits {
    }

    interface Callback {
    }

    VideoCodecStatus initEncode(Settings settings, Callback encodeCallback);

    VideoCodecStatus release();

    VideoCodecStatus encode(VideoFrame frame, EncodeInfo info);

    VideoCodecStatus setRateAllocation(BitrateAllocation allocation, int framerate);

    ScalingSettings getScalingSettings();

    String getImplementationName();

    @CalledByNative
    default long createNativeVideoEncoder() {
        return O.a(this);
    }

    @CalledByNative
    default boolean isHardwareEncoder() {
        return O.c(this);
    }

    @CalledByNative
    default ResolutionBitrateLimits[] getResolutionBitrateLimits() {
        return O.b(this);
    }
}
