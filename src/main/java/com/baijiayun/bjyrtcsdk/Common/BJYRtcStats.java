package com.baijiayun.bjyrtcsdk.Common;

/**
 * The statistics a peer connection reports, and the reporter that a peer stops when it closes.
 */
public class BJYRtcStats {
    private boolean running = true;

    public void stop() {
        running = false;
    }

    public static class PeerStats {
        public int width;
        public int height;
        public int fps;
        public double videoBitrate;
        public double audioBitrate;
        public double videoLossRate;
        public double audioLossRate;
        public int rtt;
    }
}
