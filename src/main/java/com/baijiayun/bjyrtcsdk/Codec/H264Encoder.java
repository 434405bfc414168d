package com.baijiayun.bjyrtcsdk.Codec;

import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoFrame;

/**
 * The overridden methods return null or nothing useful.
 */
public class H264Encoder implements VideoEncoder {

    @Override
    public VideoCodecStatus initEncode(Settings settings, Callback encodeCallback) {
        return null;
    }

    @Override
    public VideoCodecStatus release() {
        return null;
    }

    @Override
    public VideoCodecStatus encode(VideoFrame frame, EncodeInfo info) {
        return null;
    }

    @Override
    public VideoCodecStatus setRateAllocation(BitrateAllocation allocation, int framerate) {
        return null;
    }

    @Override
    public ScalingSettings getScalingSettings() {
        return null;
    }

    @Override
    public String getImplementationName() {
        return null;
    }
}
