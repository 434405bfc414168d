/*
 * Callback contract through which session code reports connection lifecycle, server lists, publish
 * and subscribe outcomes, statistics, volume and video events. None of the methods has a default
 * body, so an implementer must provide every one, deprecated ones included. Failure callbacks
 * carry a numeric code and a reason string, while success callbacks carry the session type and
 * user id.
 */
package com.baijiayun.bjyrtcsdk;

import com.baijiayun.bjyrtcsdk.Common.BJYRtcStats;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.Stream.RemoteStream;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public interface SFUSessionObserver {
    //one error on SFU session
    void error(Errors error);

    /**
     * Takes no arguments, so a warning carries no detail to the observer.
     */
    void warning();
    //did disconnect
    void disconnected();
    //did reconnect success
    void connected();
    //authencated pass
    void authenticated();
    //user to do something like one kickout message.
    void onKickout(String kickout);

    /**
     * Server lists arrive as a map from a string key to a JSON array of entries.
     */
    void onGetServersResult(Map<String, JSONArray> servers);
    //pubServer received
    void pubServerReceived(String server);
    //self publish successed
    void published(Enums.BJYSessionType sessionInfo, String userId);
    //subscribe  successed
    void subscribed(Enums.BJYSessionType sessionInfo, String userId, String streamId);
    //unpublish successed
    void unpublished(Enums.BJYSessionType sessionInfo, String userId);
    //unsubscribe successed
    void unsubscribed(Enums.BJYSessionType sessionInfo, String userId);
    //self publish failed
    void publishFailed(int code, String reason, String userId);
    //subscribe failed
    void subscribeFailed(String userId, int code, String reason, String streamId);

    /**
     * Deprecated callbacks still need bodies; packet loss fraction and jitter come as doubles.
     */
    @Deprecated
    void onRemoteStreamLost(String userId, double packageFractionLost, double packageJitter);

    @Deprecated
    void onStreamLost(double packageFractionLost, double packageJitter);

    @Deprecated
    void onNetworkQuality(String userId, int upLinkQuality, int downLinkQuality);

    @Deprecated
    void onStreamInfo(HashMap<String,String> streamInfo);

    /**
     * Volume data comes as string-to-string pairs, so the receiver parses any numbers itself.
     */
    void onAudioVolumeIndication(HashMap<String,String> audioInfo);

    void onLocalStreamStats(Enums.BJYSessionType sessionType, BJYRtcStats.PeerStats stats);

    void onRemoteStreamStats(String peerId, Enums.BJYSessionType sessionType,BJYRtcStats.PeerStats stats);

    /**
     * One callback reports both entering and leaving a freeze, told apart by isFreeze.
     */
    void onPublishFreeze(String reason, boolean isFreeze);

    /**
     * Size comes as int width and height together with an int time value.
     */
    void firstRemoteVideoDecoded(String peerId, int width, int height, int time);

    void onVideoFreeze(String peerId);

    /**
     * Passes the previous RemoteStream for the peer along with the session type.
     */
    void onSubStreamAvailable(String peerId, RemoteStream oldRemoteStream, Enums.BJYSessionType sessionType);

    void subscriberStream(String peerId, RemoteStream remoteStream, Enums.BJYSessionType sessionType);
}
