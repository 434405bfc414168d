/*
 * Accessors every room-server message exposes: class id, message type and sender.
 */
package com.baijiayun.livecore.models.imodels;

public interface IResRoomBaseModel {

    String getClassId();

    String getMessageType();

    String getSenderUserId();
}
