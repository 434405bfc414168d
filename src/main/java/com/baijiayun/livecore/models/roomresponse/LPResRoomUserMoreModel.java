/*
 * Next page of online users; LPResRoomUserMoreDetailModel adds nothing to LPUserModel and only
 * gives the list its own element type.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import java.util.List;

/** The next page of online users. */
public class LPResRoomUserMoreModel extends LPResRoomModel {
    public List<LPResRoomUserMoreDetailModel> userList;

    public static class LPResRoomUserMoreDetailModel extends LPUserModel {
    }
}
