/*
 * Adds nothing to LPDataModel; it serves only as a distinct type.
 */
package com.baijiayun.livecore.models.responsedebug;

public class LPRoomDebugDataLinkInfoModel extends com.baijiayun.livecore.models.LPDataModel {
}
