/*
 * Callbacks for a subscribing side, several of them keyed by the remote userId: closing, errors,
 * SDP and ICE candidates as JSON, remote streams becoming ready or available, video freeze per
 * stage, a switch count and stream statistics.
 */
package com.baijiayun.bjyrtcsdk.Peer;

import com.baijiayun.bjyrtcsdk.Common.BJYRtcStats;
import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.Stream.RemoteStream;

import org.json.JSONObject;

public interface SubscriberObserver {
    void close(String userId);
    void errors(Errors error, String message);
    void offer(JSONObject sdp);
    void iceCandidate(JSONObject candidate);
    void onRemoteStreamReady(String userId, RemoteStream stream);
    void onStreamAvailable(String userId, RemoteStream stream);
    void onVideoFreeze(String userId, String stage);
    void onSetSwitchCount(int count, String userId);
    void onRemoteStreamStats(BJYRtcStats.PeerStats stats);
}
