/*
 * Room response to sending a question: the stored question's id, content, status and sender, plus
 * the category counts and self page count after the send.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPQuestionSendModel extends LPResRoomModel {

    /**
     * status : 1
     * content : sdlkjflsd
     * category_counts : {"reply":3,"pub":2,"total":5}
     * self_page_count : 5
     * id : TQKZTA==
     * time : 1533877551600
     */

    public int status;
    public String content;
    @SerializedName("category_counts")
    public LPQuestionCategoryModel lpQuestionCategoryModel;
    @SerializedName("from")
    public LPUserModel from;
    @SerializedName("self_page_count")
    public int selfPageCount;
    @SerializedName("id")
    public String id;
    /**
     * A long is needed because values such as 1533877551600 exceed int range.
     */
    public long time;



}
