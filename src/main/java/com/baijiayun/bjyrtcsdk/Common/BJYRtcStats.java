package com.baijiayun.bjyrtcsdk.Common;

/**
 * The reporter of a peer connection's statistics, which the peer stops when it closes, and the
 * statistics the session reports.
 */
public class BJYRtcStats {

    /**
     * Does nothing at this level.
     */
    public void stop() {
    }

    /** Audio and video packets a peer sent (or that were sent to it) in a period, and how many of them were lost. */
    public static class PeerStats {
        public long audioPackets, audioPacketsLost, videoPackets, videoPacketsLost;

        /** The audio loss rate (0~100). */
        public double audioLossRate() {
            // No packets gives 0 instead of a division by zero. For example, 5 lost out of 200
            // gives 2.5.
            return audioPackets == 0 ? 0 : audioPacketsLost * 100.0 / audioPackets;
        }

        /** The video loss rate (0~100). */
        public double videoLossRate() {
            return videoPackets == 0 ? 0 : videoPacketsLost * 100.0 / videoPackets;
        }
    }
}
