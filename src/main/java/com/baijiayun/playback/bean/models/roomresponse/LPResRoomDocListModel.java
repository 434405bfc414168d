/*
 * Room response about documents and their pages: one doc, a doc list, page index, page id, doc id
 * and an offset timestamp, each read from its JSON key through SerializedName. The step field
 * carries no annotation, unlike the others.
 */
package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPResRoomDocListModel extends LPResRoomModel {

    @SerializedName("doc")
    public LPDocumentModel    doc;
    @SerializedName("doc_list")
    public List<LPDocumentModel> docList;
    @SerializedName("page")
    public int                page;
    @SerializedName("page_id")
    public int                pageId;
    @SerializedName("doc_id")
    public String             docId;
    @SerializedName("offset_timestamp")
    public int offsetTimestamp;
    public int step;

}
