/*
 * Room message with the new link type and the teacherSwitchable flag as an int.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;

/** The link type changes. */
public class LPResRoomLinkTypeChangeModel extends LPResRoomModel {
    public LPConstants.LPLinkType linkType;
    public int teacherSwitchable;
}
