/*
 * Carries no fields of its own, only the LPDataModel base type.
 */
package com.baijiayun.livecore.models;

public class LPAnswerRecordModel extends LPDataModel {
}
