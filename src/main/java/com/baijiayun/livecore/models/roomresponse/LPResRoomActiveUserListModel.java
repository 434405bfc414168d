package com.baijiayun.livecore.models.roomresponse;

import java.util.ArrayList;
import java.util.List;

/** The users on stage, and the presenter. */
public class LPResRoomActiveUserListModel extends LPResRoomModel {
    public String presenterId;
    /**
     * Starts as an empty list, but a JSON null in user_list replaces it with null.
     */
    public List<LPResRoomActiveUserModel> user_list = new ArrayList<>();
}
