/*
 * Room message listing users whose chat is forbidden, one LPForbidUserModel each.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPForbidUserModel;
import java.util.List;

/** Users whose chat is forbidden. */
public class LPResRoomForbidListModel extends LPResRoomModel {
    public List<LPForbidUserModel> userList;
}
