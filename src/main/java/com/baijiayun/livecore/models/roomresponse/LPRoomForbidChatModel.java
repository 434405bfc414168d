/*
 * One user's chat ban: Gson reads from, to and duration, and IForbidChatModel exposes the banned
 * user as to and the length as duration.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

/** One user's chat is forbidden for a while. */
public class LPRoomForbidChatModel extends LPResRoomModel implements IForbidChatModel {
    public LPUserModel from;
    public LPUserModel to;
    public long duration;

    @Override
    public IUserModel getForbidUser() {
        return to;
    }

    @Override
    public long getDuration() {
        return duration;
    }
}
