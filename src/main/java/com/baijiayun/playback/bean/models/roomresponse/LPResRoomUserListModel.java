/*
 * Room response holding one user entry and the total from user_count.
 */
package com.baijiayun.playback.bean.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResRoomUserListModel extends LPResRoomModel {


    public LPResRoomUserModel    user;
    @SerializedName("user_count")
    public int    userCount;

}
