package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A change of the documents shown on the board, with all windows after it. */
public class LPDocViewUpdateModel extends LPDataModel {
    public String action;
    @SerializedName("doc_id")
    public String docId;
    @SerializedName("user_id")
    public String userId;
    /**
     * Every window after the change, not only the one docId names.
     */
    public List<LPDocViewElementModel> all;
}
