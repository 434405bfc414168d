/*
 * Serializable read-only view of a room user: id, number, type, name, avatar, end type and group.
 */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

import java.io.Serializable;

public interface IUserModel extends Serializable {
    String getUserId();

    String getNumber();

    LPConstants.LPUserType getType();

    String getName();

    String getAvatar();

    LPConstants.LPEndType getEndType();

    int getGroup();
}
