/*
 * Room response naming the new presenter by id, read from JSON presenter_id.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPPresenterChangeModel extends LPResRoomModel {
    @SerializedName("presenter_id")
    public String presenterId;
}
