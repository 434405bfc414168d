/*
 * Room message of group moves: for each group id, the moved members by user number, with each
 * member's previous group.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDataModel;
import java.util.List;

/** Users moved between groups. */
public class LPResRoomGroupMemberModel extends LPResRoomModel {
    public List<GroupItem> groups;

    public static class GroupItem extends LPDataModel {
        public int id;
        public List<GroupMember> members;
    }

    public static class GroupMember extends LPDataModel {
        public String userNum;
        public int prevGroup;
    }
}
