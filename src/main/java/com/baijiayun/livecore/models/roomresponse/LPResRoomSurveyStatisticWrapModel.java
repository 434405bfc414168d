package com.baijiayun.livecore.models.roomresponse;

/** A survey's answers counted. */
public class LPResRoomSurveyStatisticWrapModel extends LPResRoomModel {
}
