package com.baijiayun.bjyrtcsdk.Codec;

import org.webrtc.CalledByNative;
import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoDecoder;

/**
 * Every overridden method returns null, false or the default described below; only the native
 * factory hook delegates to M.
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


    @CalledByNative
    @Override
    public long createNativeVideoDecoder(){
        // Called from native code to obtain the native decoder handle; the work is done by the
        // interface's default with this instance.
        return VideoDecoder.super.createNativeVideoDecoder();
    }

}
