/*
 * Provides the TRTC-specific encoder profile list: each named profile wraps a TRTCVideoEncParam
 * built from a resolution code, frame rate and bitrate. The resolution code is translated to width
 * and height for the shared base fields. updateProps writes the base bitrate and frame rate back
 * into the wrapped TRTC parameter so later changes reach the encoder object.
 */
package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.baijiayun.bjyrtcsdk.VideoEncConfig;
import com.tencent.trtc.TRTCCloudDef;

public class TcVideoEncConfig extends VideoEncConfig {
    /**
     * Inner (non-static) class, so its constructor can call the enclosing convertToVideoResolution
     * to fill the base resolution from the TRTC code.
     */
    public class TcVideoProps extends VideoBaseProps {
        TRTCCloudDef.TRTCVideoEncParam encParam;
        public TcVideoProps(String resName, TRTCCloudDef.TRTCVideoEncParam param) {
            super(resName, convertToVideoResolution(param.videoResolution), param.videoFps, param.videoBitrate);
            encParam = param;
        }

        @Override
        public void updateProps() {
            // Only bitrate and frame rate are synced; the TRTC resolution code stays as created.
            encParam.videoBitrate = bitRate;
            encParam.videoFps = frameRate;
        }

        @Override
        public String toString() {
            // Frame rate and bitrate come from encParam rather than the base fields, so they show
            // the values last written by updateProps or the constructor.
            return "[" + name + ", " + resolution.width + "x" + resolution.height + "@" + encParam.videoFps + "fps, bps:" + encParam.videoBitrate + ", resolutionMode:" +  encParam.videoResolutionMode + ", enableAdjustRes:" + encParam.enableAdjustRes + "]";
        }
    };

    // 未列出的分辨率取值均按 320x240 处理
    public VideoBaseProps.VideoResolution convertToVideoResolution(int resolution) {
        // Defaults used when the code matches no case below.
        int width = 320;
        int height = 240;
        switch (resolution) {
            case 52:
                width = 240;
                height = 180;
                break;
            case 56:
                width = 320;
                height = 240;
                break;
            case 60:
                width = 480;
                height = 360;
                break;
            case 62:
                width = 640;
                height = 480;
                break;
            case 64:
                width = 960;
                height = 720;
                break;
            case 104:
                width = 320;
                height = 180;
                break;
            case 108:
                width = 640;
                height = 360;
                break;
            case 112:
                width = 1280;
                height = 720;
                break;
        }
        return new VideoBaseProps.VideoResolution(width, height);
    }

    /**
     * Fills only resolution, mode, frame rate and bitrate; other TRTCVideoEncParam fields keep the
     * defaults from its constructor.
     */
    TRTCCloudDef.TRTCVideoEncParam createParam(int resolution, int frameRate, int bitRate) {
        TRTCCloudDef.TRTCVideoEncParam params = new TRTCCloudDef.TRTCVideoEncParam();
        // 画面编码分辨率
        params.videoResolution = resolution;
        /**
         * 注意 1：TRTCVideoResolutionModeLandscape（横屏分辨率）
         *		    分辨率的长边是宽，短边是高，一般用于手机或平板等移动端设备的横屏状态
         *				比如：640 × 360、960 × 540、1280 × 720 等等
         *		    结合 setVideoEncoderRotation(TRTC_GSENSOR_MODE_DISABLE) 接口，也可以用来做视频通话
         *
         * 注意 2：TRTCVideoResolutionModePortrait（竖屏分辨率）
         *		    分辨率的长边是高，短边是宽，一般用于手机或平板等移动端设备的竖屏状态
         *				比如：360 × 640、540 × 960、720 × 1280 等等
         *		    结合 setVideoEncoderRotation(TRTC_GSENSOR_MODE_DISABLE) 接口，也可以用来做视频通话
         */
        params.videoResolutionMode = 0;
        // 编码帧率
        params.videoFps = frameRate;
        // 目标码率
        params.videoBitrate = bitRate;

        return params;
    }

    @Override
    protected void initSupportedVideoPropList() {
        lstVideoProps.add(new TcVideoProps("mobileQVGA", createParam(56, 15, 250)));
        lstVideoProps.add(new TcVideoProps("mobileVGA", createParam(62, 15, 600)));
        lstVideoProps.add(new TcVideoProps("mobileHD", createParam(112, 15, 1200)));

        lstVideoProps.add(new TcVideoProps("mobile160x90", createParam(100, 15, 100)));
        lstVideoProps.add(new TcVideoProps("mobile120x120", createParam(1, 15, 80)));
        lstVideoProps.add(new TcVideoProps("mobile160x160", createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160, 15, 100)));
        lstVideoProps.add(new TcVideoProps("mobile270x270", createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270, 15, 200)));
        lstVideoProps.add(new TcVideoProps("mobile160x120", createParam(50, 15, 100)));
        lstVideoProps.add(new TcVideoProps("mobile240x180", createParam(52, 15, 150)));
        lstVideoProps.add(new TcVideoProps("mobile256x144", createParam(102, 15, 150)));
        lstVideoProps.add(new TcVideoProps("mobile280x210", createParam(54, 15, 200)));
        lstVideoProps.add(new TcVideoProps("mobile320x180", createParam(104, 15, 250)));
        lstVideoProps.add(new TcVideoProps("mobile400x300", createParam(58, 15, 300)));
        lstVideoProps.add(new TcVideoProps("mobile480x270", createParam(106, 15, 350)));
        lstVideoProps.add(new TcVideoProps("mobile480x360", createParam(60, 15, 400)));
        lstVideoProps.add(new TcVideoProps("mobile480x480", createParam(7, 15, 350)));
        lstVideoProps.add(new TcVideoProps("mobile640x360", createParam(108, 15, 550)));
        lstVideoProps.add(new TcVideoProps("mobile960x540", createParam(110, 15, 850)));
        lstVideoProps.add(new TcVideoProps("mobile960x720", createParam(64, 15, 1000)));
    }
}
