/*
 * Declares no fields of its own; it only names a type over LPDataModel.
 */
package com.baijiayun.livecore.models.responsedebug;

public class LPDebugLogInfoModel extends com.baijiayun.livecore.models.LPDataModel {
}
