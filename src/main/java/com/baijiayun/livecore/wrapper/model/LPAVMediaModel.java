package com.baijiayun.livecore.wrapper.model;

import com.baijiayun.livecore.context.LPConstants;

/** A stream being played or published by the native engine: where it comes from and its state. */
public class LPAVMediaModel {
    /**
     * Plain fields with no checks. Ints start at 0, booleans at false, and references at null
     * until set.
     */
    public int streamId;
    public String tag;
    public String playUrl;
    public String userIpAddr;
    public int userPort;
    public int userPublishIndex;
    public LPConstants.LPLinkType userLinkType;
    public LPConstants.LPMediaType mediaType;
    public boolean isVideoOn;
    public boolean isAudioOn;
    public int videoOffset;
    public int streamBlockCount;
    public int streamSwitchCount;
}
