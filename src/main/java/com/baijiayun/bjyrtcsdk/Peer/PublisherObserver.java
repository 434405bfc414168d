/*
 * Callbacks for a publishing side: closing, errors with text, its SDP offer and ICE candidates as
 * JSON, freeze flags per stage, and stream statistics.
 */
package com.baijiayun.bjyrtcsdk.Peer;

import com.baijiayun.bjyrtcsdk.Common.BJYRtcStats;
import com.baijiayun.bjyrtcsdk.Common.Errors;

import org.json.JSONObject;

public interface PublisherObserver {
    void close();
    void errors(Errors error, String message);
    void offer(JSONObject message);
    void iceCandidate(JSONObject candidate);
    void onPublishFreeze(String stage, boolean isFreeze);
    void onStreamStats(BJYRtcStats.PeerStats peerStats);
}
