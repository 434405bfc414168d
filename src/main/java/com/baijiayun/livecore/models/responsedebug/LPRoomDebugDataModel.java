/*
 * An empty subtype of LPDataModel with no fields or methods added.
 */
package com.baijiayun.livecore.models.responsedebug;

public class LPRoomDebugDataModel extends com.baijiayun.livecore.models.LPDataModel {
}
