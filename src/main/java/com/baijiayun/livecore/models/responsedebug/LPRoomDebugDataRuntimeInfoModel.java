/*
 * No members of its own; everything comes from LPDataModel.
 */
package com.baijiayun.livecore.models.responsedebug;

public class LPRoomDebugDataRuntimeInfoModel extends com.baijiayun.livecore.models.LPDataModel {
}
