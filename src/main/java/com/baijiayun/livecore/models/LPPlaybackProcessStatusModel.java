/*
 * Marker type that adds no fields of its own to LPDataModel.
 */
package com.baijiayun.livecore.models;

public class LPPlaybackProcessStatusModel extends LPDataModel {
}
