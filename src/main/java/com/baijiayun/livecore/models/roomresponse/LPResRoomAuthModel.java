package com.baijiayun.livecore.models.roomresponse;

import java.util.List;

/** Students allowed to turn pages, to share their camera or screen. */
public class LPResRoomAuthModel extends LPResRoomModel {
    /**
     * Each list is null when its key is missing from the message.
     */
    public List<String> pptAuth;
    public List<String> assistCamera;
    public List<String> screenShare;
}
