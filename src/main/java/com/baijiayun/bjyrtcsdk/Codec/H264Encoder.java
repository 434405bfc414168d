package com.baijiayun.bjyrtcsdk.Codec;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoFrame;

/**
 * The overridden methods return null or nothing useful; the three native hooks delegate to O.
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

    @CalledByNative
    @Override
    public long createNativeVideoEncoder(){
        // Native code calls this to obtain the native encoder handle, built by the interface's
        // default from this instance.
        return VideoEncoder.super.createNativeVideoEncoder();
    }

    @CalledByNative
    @Override
    public boolean isHardwareEncoder(){
        // Whether this counts as a hardware encoder is decided by the interface's default, not here.
        return VideoEncoder.super.isHardwareEncoder();
    }

    @CalledByNative
    @Override
    public VideoEncoder.ResolutionBitrateLimits[] getResolutionBitrateLimits(){
        return VideoEncoder.super.getResolutionBitrateLimits();
    }
}
