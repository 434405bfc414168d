package com.baijiayun.livecore.models.roomresponse;

/** A library document is attached to the room. */
public class LPResRoomDocAttachModel extends LPResRoomModel {
    public int code;
    /**
     * Uses the library's document type, not LPDocumentModel.
     */
    public LPResRoomDocLibraryListModel.LPAttachDocModel doc;
}
