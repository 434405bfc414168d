/*
 * Base type of the room-server messages: the common keys message_type, user_id and class_id plus a
 * timestamp, exposed through IResRoomBaseModel and sortable by time.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.imodels.IResRoomBaseModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomModel extends LPDataModel implements IResRoomBaseModel, Comparable<LPResRoomModel> {

    @SerializedName("message_type")
    public String messageType;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("class_id")
    public String classId;

    public long timestamp;

    public String getClassId() {
        return classId;
    }

    public String getMessageType() {
        return messageType;
    }

    @Override
    public String getSenderUserId() {
        return userId;
    }

    @Override
    public int compareTo(LPResRoomModel lpResRoomModel) {
        // Ascending by timestamp: 1000 compared with 400 yields 600, so the later message sorts
        // after.
        return (int) (timestamp - lpResRoomModel.timestamp);  //按时间戳排序
    }
}
