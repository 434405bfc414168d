/*
 * Carries the end type of the other login, which the ILoginConflictModel interface exposes.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;

/** The same user logged in elsewhere. */
public class LPResRoomLoginConflictModel extends LPResRoomModel implements ILoginConflictModel {
    public LPConstants.LPEndType endType;
}
