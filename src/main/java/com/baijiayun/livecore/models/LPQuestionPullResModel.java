/*
 * Room response to a question pull. It holds the forbid status, the self page count, the category
 * counts and the page's questions, each an LPQuestionPullResItem.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPQuestionPullResModel extends LPResRoomModel {

    /**
     * forbid_status : false
     * self_page_count : 3
     * category_counts : {"reply":3,"pub":2,"total":5}
     */

    @SerializedName("forbid_status")
    public boolean forbidStatus;
    @SerializedName("self_page_count")
    public int selfPageCount;
    @SerializedName("category_counts")
    public LPQuestionCategoryModel lpQuestionCategoryModel;
    public List<LPQuestionPullResItem> list;



}
