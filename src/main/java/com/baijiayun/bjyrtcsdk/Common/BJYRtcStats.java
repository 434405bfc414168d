package com.baijiayun.bjyrtcsdk.Common;

/**
 * The reporter of a peer connection's statistics, which the peer stops when it closes, and the
 * statistics the session reports.
 */
public class BJYRtcStats {

    public void stop() {
    }

    public static class PeerStats {
    }
}
