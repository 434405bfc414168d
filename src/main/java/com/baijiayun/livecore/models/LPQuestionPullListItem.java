/*
 * One entry in a question's thread: its text, its sender and a long time value.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPQuestionPullListItem extends LPDataModel {

    /**
     * content : GGA发函问
     * time : 1533368218000
     */

    public String content;
    public long time;
    @SerializedName("from")
    public LPUserModel from;


}
