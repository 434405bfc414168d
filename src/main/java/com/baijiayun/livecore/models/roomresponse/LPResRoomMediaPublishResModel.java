package com.baijiayun.livecore.models.roomresponse;

/** Where to publish a stream. */
public class LPResRoomMediaPublishResModel extends LPResRoomModel {
    public String session;
    public String ip;
    /**
     * Stays 0 when the message has no port.
     */
    public int port;
    public String tag;
}
