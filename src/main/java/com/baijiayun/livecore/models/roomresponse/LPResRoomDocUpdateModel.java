package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDocUpdateExtraModel;
import com.google.gson.annotations.SerializedName;

/** A document's page, step or scroll position changes. */
public class LPResRoomDocUpdateModel extends LPResRoomModel {
    public String docId;
    /**
     * Read from the JSON key extra, while docId uses its field name.
     */
    @SerializedName("extra")
    public LPDocUpdateExtraModel docUpdateExtraModel;
}
