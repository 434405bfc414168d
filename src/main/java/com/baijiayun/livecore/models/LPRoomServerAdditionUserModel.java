package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

/** Who sends a room signal: added to every frame as signal_send_by. */
public class LPRoomServerAdditionUserModel extends LPDataModel {
    @SerializedName("user_id")
    public String userId;
    /**
     * The JSON key group maps to groupId, as in LPUserModel.
     */
    @SerializedName("group")
    public int groupId;
    public String number;
    public LPConstants.LPUserType type;
}
