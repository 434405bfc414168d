package com.baijiayun.livecore.models.roomresponse;

/** Students allowed to turn the pages. */
public class LPResRoomStudentPPTAuthModel extends LPResRoomModel {
    /**
     * Nests the whole auth model, not only the pptAuth list.
     */
    public LPResRoomAuthModel lpResRoomAuthModel;
}
