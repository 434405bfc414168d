package com.baijiayun.livecore.models.roomresponse;

/** The cloud recording starts being processed. */
public class LPResRoomCloudRecordStartProcessingModel extends LPResRoomModel {
}
