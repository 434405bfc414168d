/*
 * Supplies the Agora-backed list of video encoding presets for the shared VideoEncConfig base.
 * initSupportedVideoPropList appends one AgoraVideoProps per preset to the inherited
 * lstVideoProps, and each one wraps an Agora VideoEncoderConfiguration. The base fields name,
 * resolution, frameRate and bitRate are seeded from that configuration. updateProps later pushes
 * frame rate and bitrate edits back into the same configuration object, so the base fields and the
 * Agora object agree again after each call.
 */
package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.baijiayun.bjyrtcsdk.VideoEncConfig;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraVideoEncConfig extends VideoEncConfig {
    /**
     * Inner, non-static class, so each instance needs an enclosing AgoraVideoEncConfig. It keeps a
     * reference to the very configuration object it was built from, not a copy.
     */
    public class AgoraVideoProps extends VideoBaseProps {
        public VideoEncoderConfiguration agoraVideoEncoderConfig;

        public AgoraVideoProps(String name, VideoEncoderConfiguration encoderConfiguration) {
            // Width and height come from the Agora dimensions object, so VD_640x480 yields a
            // 640x480 VideoResolution; frame rate and bitrate are passed through as they are.
            super(name,
                    new VideoResolution(encoderConfiguration.dimensions.width, encoderConfiguration.dimensions.height),
                    encoderConfiguration.frameRate,
                    encoderConfiguration.bitrate);
            agoraVideoEncoderConfig = encoderConfiguration;
        }

        @Override
        public void updateProps() {
            // Copies only frameRate and bitRate from the base fields into the held configuration;
            // the resolution and the other Agora settings stay as constructed.
            agoraVideoEncoderConfig.frameRate = frameRate;
            agoraVideoEncoderConfig.bitrate = bitRate;
        }

        @Override
        public String toString() {
            // minBitrate, orientation and degradation preference are read from the Agora
            // configuration, while the value labelled max is the base bitRate field, which can
            // differ from the configuration until updateProps runs.
            return "[" + name + ", "
                    + resolution.width + "x" + resolution.height + "@" + frameRate + "fps, "
                    + "min:" + agoraVideoEncoderConfig.minBitrate + ", max:" + bitRate + ", "
                    + "orientation:" + agoraVideoEncoderConfig.orientationMode + ", "
                    + "degradationPrefer:" + agoraVideoEncoderConfig.degradationPrefer + "]";
        }
    }

    @Override
    protected void initSupportedVideoPropList() {
        // Every preset uses 15 fps, a bitrate argument of -1 and adaptive orientation, and differs
        // only in its name and dimension constant. Entries are appended in the order written: the
        // three named QVGA, VGA and HD first, then the pixel-sized ones.
        lstVideoProps.add(new AgoraVideoProps("mobileQVGA", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobileVGA", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobileHD", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_1280x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));

        // Each remaining name spells out its width by height, rising from 120x120 to 960x720.
        lstVideoProps.add(new AgoraVideoProps("mobile120x120", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_120x120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile160x120", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_160x120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile180x180", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_180x180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile240x180", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_240x180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile240x240", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_240x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile320x180", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_320x180, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile424x240", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_424x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile360x360", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_360x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile480x360", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_480x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile480x480", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_480x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile640x360", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile840x480", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_840x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
        lstVideoProps.add(new AgoraVideoProps("mobile960x720", new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_960x720, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, -1, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE)));
    }
}
