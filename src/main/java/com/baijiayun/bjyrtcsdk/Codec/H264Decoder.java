package com.baijiayun.bjyrtcsdk.Codec;

import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoDecoder;

/**
 * Every overridden method returns null or false.
 */
public class H264Decoder implements VideoDecoder {

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) {
        return null;
    }

    @Override
    public VideoCodecStatus release() {
        return null;
    }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
        return null;
    }

    @Override
    public boolean getPrefersLateDecoding() {
        return false;
    }

    @Override
    public String getImplementationName() {
        return null;
    }
}
