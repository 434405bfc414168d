package com.baijiayun.livecore.models.responsedebug;

import com.baijiayun.livecore.models.LPDataModel;
import com.google.gson.JsonObject;

/** A command sent to one user (debug info, kick-out ...). */
public class LPResRoomDebugModel extends LPDataModel {
    public String commandType;
    public String from;
    public String to;
    /**
     * Kept as a raw JsonObject, so Gson does not map it to a model.
     */
    public JsonObject data;
}
