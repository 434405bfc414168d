/*
 * Room message listing groups, each with an id, name, color, count and an addGroup flag.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDataModel;

/** The groups of the room. */
public class LPResRoomGroupInfoModel extends LPResRoomModel {
    public GroupItem[] groups;

    /**
     * Makes an item with only its id set; name and color stay null and count stays 0.
     */
    public GroupItem newGroupItem(int id) {
        GroupItem groupItem = new GroupItem();
        groupItem.id = id;
        return groupItem;
    }

    public static class GroupItem extends LPDataModel {
        public int id;
        public String name;
        public String color;
        public int count;
        public boolean addGroup;
    }
}
