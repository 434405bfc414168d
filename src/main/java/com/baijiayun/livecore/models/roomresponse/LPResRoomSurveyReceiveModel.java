package com.baijiayun.livecore.models.roomresponse;

/** A survey arrives. */
public class LPResRoomSurveyReceiveModel extends LPResRoomModel {
}
