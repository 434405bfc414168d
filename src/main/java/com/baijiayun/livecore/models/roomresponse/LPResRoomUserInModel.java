/*
 * User-joined message: Gson fills user and override, and the IUserInModel getters return them
 * unchanged.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;

/** A user joined. */
public class LPResRoomUserInModel extends LPResRoomModel implements IUserInModel {
    public LPUserModel user;
    public boolean override;

    @Override
    public LPUserModel getUser() {
        return user;
    }

    @Override
    public boolean isOverride() {
        return override;
    }
}
