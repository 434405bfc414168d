package com.baijiayun.livecore.models.responsedebug;

import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.google.gson.JsonObject;

/** A command sent to one user (debug info, kick-out ...). */
public class LPResRoomDebugModel extends LPDataModel {
    public String commandType;
    public LPUserModel from;
    public LPUserModel to;
    public JsonObject data;
}
