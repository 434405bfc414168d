/*
 * Holds a group's id, its count, whether it is the current group, the server's group info and its
 * users.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import java.util.ArrayList;
import java.util.List;

/** A group of the room and its online users. */
public class LPGroupItem extends LPDataModel {
    public int id;
    public int count;
    public boolean isCurr;
    public LPResRoomGroupInfoModel.GroupItem groupItemModel;
    /**
     * Starts as an empty list rather than null, so users can be added at once.
     */
    public List<LPUserModel> userModelList = new ArrayList<>();

    public LPGroupItem(int id) {
        this.id = id;
    }
}
