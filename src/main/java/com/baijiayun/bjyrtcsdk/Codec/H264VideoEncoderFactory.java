/*
 * Offers H264 as the only encodable codec and creates a new H264Encoder for each request whose
 * codec name matches "H264" in any case, returning null for every other name.
 */
package com.baijiayun.bjyrtcsdk.Codec;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.webrtc.CalledByNative;
import org.webrtc.EglBase;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoEncoderFactory;

public class H264VideoEncoderFactory implements VideoEncoderFactory {

    public H264VideoEncoderFactory(@Nullable EglBase.Context eglContext){

    }

    static VideoCodecInfo[] supportedCodecs() {
        final List<VideoCodecInfo> codecs = new ArrayList<VideoCodecInfo>();
        codecs.add(new VideoCodecInfo("H264", new HashMap()));
        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        // The comparison ignores case, and a null info throws NullPointerException before any
        // encoder is made.
        if(info.name.equalsIgnoreCase("H264")){
            return new H264Encoder();
        }
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return supportedCodecs();
    }

    @CalledByNative
    @Override
    public VideoCodecInfo[] getImplementations(){
        // Native code calls this, and the implementation list comes from the interface default,
        // not from supportedCodecs.
        return VideoEncoderFactory.super.getImplementations();
    }
}
