/*
 * Reply to a play request: a code, whose stream, the link type, and two addresses, a UDP
 * LPIpAddress and a TCP model holding a pull address and tag.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPIpAddress;

/** Where a user's stream can be played. */
public class LPResRoomMediaSubscribeResModel extends LPResRoomModel {
    public int code;
    public String playUserId;
    public LPConstants.LPLinkType linkType;
    public LPIpAddress udp;
    public LPMediaSubscribeResTCPModel tcp;

    public static class LPMediaSubscribeResTCPModel extends LPDataModel {
        public String pull;
        public String tag;
    }
}
