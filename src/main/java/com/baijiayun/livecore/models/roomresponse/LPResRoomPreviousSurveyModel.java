package com.baijiayun.livecore.models.roomresponse;

/** Surveys sent before. */
public class LPResRoomPreviousSurveyModel extends LPResRoomModel {
}
