/*
 * Marker type that adds no fields to LPDataModel.
 */
package com.baijiayun.livecore.models;

public class LPRedPacketModel extends LPDataModel {
}
