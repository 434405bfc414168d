package com.baijiayun.livecore.viewmodels.debug;

/** A WebRTC switch asked for from the debug panel: of the media server, or of audio and video. */
public class DebugLinkModel {

    /**
     * Only these two kinds; which one is set decides which fields below a handler reads.
     */
    public enum DebugType {
        TYPE_DEBUG_LINK_SWITCH, TYPE_DEBUG_AV_SWITCH
    }

    public DebugType type;
    public String name;
    public boolean videoOn;
    public boolean audioOn;
}
