package com.baijiayun.livecore.wrapper.model;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPLoginModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** What the audio/video side needs of the room: its engine, servers and link types. */
public class LPMediaServerInfoModel {
    /**
     * Filled by the caller. Nothing here checks it, so unset fields stay 0 or null.
     */
    public long roomId;
    public int rtcType;
    public Map<String, Object> webRTCInfo;
    public String webRTCSignalUrl;
    /**
     * A TreeMap, so CDN domains iterate in ascending key order.
     */
    public TreeMap<Integer, LPLoginModel.LPNetworkCDN> cdnDomains;
    public LPConstants.LPLinkType upLinkType;
    public LPConstants.LPLinkType downLinkType;
    public ArrayList<LPIpAddress> downLinkServerList;
}
