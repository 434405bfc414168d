/*
 * Advertises H264 as the only codec this factory can decode. For each request whose codec name
 * matches "H264" in any letter case, it hands out a new H264Decoder, and every other name gets
 * null.
 */
package com.baijiayun.bjyrtcsdk.Codec;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.webrtc.EglBase;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

public class H264VideoDecoderFactory implements VideoDecoderFactory {

    public H264VideoDecoderFactory(@Nullable EglBase.Context eglContext){

    }

    /**
     * Builds a new one-element array on every call, holding H264 with an empty parameter map, so
     * no caller shares an array with another.
     */
    static VideoCodecInfo[] supportedCodecs() {
        final List<VideoCodecInfo> codecs = new ArrayList<VideoCodecInfo>();
        codecs.add(new VideoCodecInfo("H264", new HashMap()));
        return codecs.toArray(new VideoCodecInfo[codecs.size()]);
    }

    @Deprecated
    @Nullable
    @Override
    public VideoDecoder createDecoder(String codecType) {
        // The deprecated string overload is answered by the interface's default rather than by the matching below.
        return VideoDecoderFactory.super.createDecoder(codecType);
    }

    @Nullable
    @Override
    public VideoDecoder createDecoder(VideoCodecInfo videoCodecInfo) {
        // The name check ignores case, so "h264" also matches, and each match returns a separate
        // decoder instance; a null videoCodecInfo throws NullPointerException.
        if(videoCodecInfo.name.equalsIgnoreCase("H264")){
            return new H264Decoder();
        }

        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return supportedCodecs();
    }
}
