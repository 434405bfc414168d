/*
 * Gson model of the login data the context returns through getMasterInfo. It holds the user id and
 * IP, the WebRTC signal URI and info, CDN domains ordered by integer key, the room and chat
 * servers with their parent and proxy lists, and the uplink and downlink server lists.
 * LPNetworkCDN gives each CDN's pull, push and HLS addresses, and LPNetworkConfig pairs a base
 * with uplink and downlink types.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class LPLoginModel extends LPDataModel {
    /**
     * Read from the JSON key "id", while id2 below is read from "id2".
     */
    @SerializedName("id")
    public long userId;
    public String message_type;
    @SerializedName("user_ip")
    public String userIp;

    @SerializedName("webrtc_signal_uri")
    public String webRTCSignalUrl;//WebRTC信令服务器的地址
    @SerializedName("webrtc_info")
    public Map<String, Object> webRTCInfo;

    public long id2;
    @SerializedName("base")
    public int base;
    /**
     * A TreeMap keeps the CDNs sorted by their integer keys, so iteration runs from the lowest key
     * up.
     */
    @SerializedName("cdn_domain")
    public TreeMap<Integer, LPNetworkCDN> cdnDomains;

    @SerializedName("room_server")
    public LPIpAddress roomServer;
    @SerializedName("chat_server")
    public LPIpAddress chatServer;
    @SerializedName("parent_room_server")
    public LPIpAddress parentRoomServer;

    @SerializedName("parent_chat_server")
    public LPIpAddress parentChatServer;
    @SerializedName("proxy_chat_server_list")
    public ArrayList<LPIpAddress> chatServerProxyList;
    @SerializedName("proxy_room_server_list")
    public ArrayList<LPIpAddress> roomServerProxyList;

    @SerializedName("uplink_server_list")
    public ArrayList<LPIpAddress> uplinkServerList;
    @SerializedName("downlink_server_list")
    public ArrayList<LPIpAddress> downlinkServerList;

    public static class LPNetworkCDN {
        public String hls;
        public String pull;
        public String push;
        public String push_rtmpt;
        public String speex_to_aac_suffix;
        public String tag;
        public String hls_suffix;
    }

    public static class LPNetworkConfig extends LPDataModel {
        @SerializedName("base")
        public int base;
        @SerializedName("uplink_type")
        public LPConstants.LPLinkType uplinkType;
        @SerializedName("downlink_type")
        public LPConstants.LPLinkType downlinkType;
    }
}
