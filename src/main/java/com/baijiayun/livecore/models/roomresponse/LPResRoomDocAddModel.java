/*
 * Room message carrying one newly added document in doc.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDocumentModel;

/** A document is added. */
public class LPResRoomDocAddModel extends LPResRoomModel {
    public LPDocumentModel doc;
}
