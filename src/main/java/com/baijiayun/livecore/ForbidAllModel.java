package com.baijiayun.livecore;

import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPUserModel;

/** All chat (of a group) is forbidden for a while. */
public class ForbidAllModel extends LPDataModel {
    /**
     * Fields are filled as received; nothing here checks them.
     */
    public LPUserModel from;
    public int group;
    public long duration;
    public String classId;
}
