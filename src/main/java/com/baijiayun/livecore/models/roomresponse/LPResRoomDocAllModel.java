/*
 * Room message with every document plus the current position (page, doc id, page id and step),
 * with most keys pinned by @SerializedName.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDocumentModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPResRoomDocAllModel extends LPResRoomModel {

    @SerializedName("doc_list")
    public List<LPDocumentModel> docList;
    @SerializedName("page")
    public int page;
    @SerializedName("doc_id")
    public String docId;

    @SerializedName("page_id")
    public int pageId;
    public int step;
}
