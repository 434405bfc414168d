package com.baijiayun.livecore.viewmodels.debug;

import com.baijiayun.livecore.context.LPConstants;

/** A switch asked for from the debug panel: of the link (and server), or of audio and video. */
public class DebugPublishModel {

    /**
     * Besides the two in the type comment, switches of the uplink or the downlink alone.
     */
    public enum DebugSwitchType {
        TYPE_DEBUG_LINK_SWITCH, TYPE_DEBUG_AV_SWITCH, TYPE_DEBUG_SWITCH_UPLINK, TYPE_DEBUG_SWITCH_DOWNLINK
    }

    public DebugSwitchType switchType;
    public LPConstants.LPLinkType linkType;
    public String ip;
    /**
     * The port that goes with ip.
     */
    public int port;
    public boolean videoEnabled;
    public boolean audioEnabled;
}
