/*
 * Room response for publishing a question. It carries the question's id, owner and status, the
 * counts read from JSON category_counts, and its entries as LPQuestionPullListItem objects.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPQuestionPubModel extends LPResRoomModel {

    /**
     * owner : O0NLWw==
     * category_counts : {"reply":3,"pub":2,"total":5}
     * status : 1
     * id : TDRjwA==
     */

    public String owner;
    @SerializedName("category_counts")
    public LPQuestionCategoryModel categoryModel;
    public int status;
    public String id;
    public List<LPQuestionPullListItem> content;


}
