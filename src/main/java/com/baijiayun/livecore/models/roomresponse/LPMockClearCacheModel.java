/*
 * Room message type with no fields beyond the common LPResRoomModel ones.
 */
package com.baijiayun.livecore.models.roomresponse;

public class LPMockClearCacheModel extends LPResRoomModel {
}
