package com.baijiayun.livecore.models.roomresponse;

import java.util.Map;

/** How many users are in the room, and in each group. */
public class LPResRoomUserCountModel extends LPResRoomModel {
    public int userCount;
    /**
     * Keyed by group id. Gson turns the JSON string keys into Integer.
     */
    public Map<Integer, Integer> groupCnt;
}
