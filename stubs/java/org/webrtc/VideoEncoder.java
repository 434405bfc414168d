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

    /** The native encoder's handle: 0, none, so the Java encoder is used as it is. */
    @CalledByNative
    default long createNativeVideoEncoder() {
        return 0;
    }

    @CalledByNative
    default boolean isHardwareEncoder() {
        return true;
    }

    @CalledByNative
    default ResolutionBitrateLimits[] getResolutionBitrateLimits() {
        return new ResolutionBitrateLimits[0];
    }
}
