/*
 * Room message naming a document and page by page_id and doc_id; the page id is an int and the doc
 * id a string.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPRoomDocPageModel extends LPResRoomModel {

    /**
     * page_id : 1
     * doc_id : 955681000
     */

    @SerializedName("page_id")
    public int pageId;
    @SerializedName("doc_id")
    public String docId;
}
