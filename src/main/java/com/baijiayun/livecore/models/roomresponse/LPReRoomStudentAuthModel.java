package com.baijiayun.livecore.models.roomresponse;

import java.util.List;

/** Students allowed to draw. */
public class LPReRoomStudentAuthModel extends LPResRoomModel {
    /**
     * Null when the key is absent from the message.
     */
    public List<String> studentsPaintAuth;
}
