/*
 * Holds no fields and exists only as a distinct LPDataModel type.
 */
package com.baijiayun.livecore.models;

public class LPAnswerSheetModel extends LPDataModel {
}
