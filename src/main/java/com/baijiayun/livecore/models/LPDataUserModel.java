package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

/** A broadcast that only says who sent it. */
public class LPDataUserModel extends LPDataModel {
    @SerializedName("user_id")
    public String userId;
}
