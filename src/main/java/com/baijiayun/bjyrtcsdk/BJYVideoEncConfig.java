/*
 * Registers the five resolutions the engine can publish, each with its frame rate, target bitrate
 * and minimum bitrate.
 */
package com.baijiayun.bjyrtcsdk;

/**
 * The resolutions the BJY engine publishes in, by the names the room's webrtc_info uses.
 */
public class BJYVideoEncConfig extends VideoEncConfig {

    public static class BJYVideoProps extends VideoBaseProps {
        public int minBitrate;

        public BJYVideoProps(String name, int width, int height, int frameRate, int bitRate, int minBitrate) {
            super(name, new VideoResolution(width, height), frameRate, bitRate);
            this.minBitrate = minBitrate;
        }
    }

    @Override
    protected void initSupportedVideoPropList() {
        lstVideoProps.add(new BJYVideoProps(V_320_240, 320, 240, 15, 300, 100));
        lstVideoProps.add(new BJYVideoProps(V_480_360, 480, 360, 15, 500, 150));
        lstVideoProps.add(new BJYVideoProps(V_640_480, 640, 480, 15, 800, 200));
        lstVideoProps.add(new BJYVideoProps(V_1280_720, 1280, 720, 15, 1500, 400));
        lstVideoProps.add(new BJYVideoProps(V_1920_1080, 1920, 1080, 15, 2500, 800));
    }
}
