package com.baijiayun.livecore.models.roomresponse;

/** A library document is detached from the room. */
public class LPResRoomDocDetachModel extends LPResRoomModel {
    public int code;
    /**
     * Same shape as the attach message: a code and the document.
     */
    public LPResRoomDocLibraryListModel.LPAttachDocModel doc;
}
