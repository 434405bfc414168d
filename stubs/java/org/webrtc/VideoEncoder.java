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

    interface Callback {
    }

    VideoCodecStatus initEncode(Settings settings, Callback encodeCallback);

    VideoCodecStatus release();

    VideoCodecStatus encode(VideoFrame frame, EncodeInfo info);

    VideoCodecStatus setRateAllocation(BitrateAllocation allocation, int framerate);

    ScalingSettings getScalingSettings();

    String getImplementationName();
}
