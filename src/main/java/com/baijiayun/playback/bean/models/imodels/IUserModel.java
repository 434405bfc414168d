/*
 * Read-only user identity that extends Serializable, so implementations can be passed through Java
 * serialization; it exposes id, number, type, name, avatar, end type and group.
 */
package com.baijiayun.playback.bean.models.imodels;

import com.baijiayun.playback.context.PBConstants;

import java.io.Serializable;

public interface IUserModel extends Serializable {
    String getUserId();

    String getNumber();

    PBConstants.LPUserType getType();

    String getName();

    String getAvatar();

    PBConstants.LPEndType getEndType();

    int getGroup();
}
