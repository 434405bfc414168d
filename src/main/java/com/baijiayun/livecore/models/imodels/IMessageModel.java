/*
 * Read-only view of a chat message: its type, text, both time values, sender and receiver, private
 * flag, image URL and size, and routing fields such as channel.
 */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

import java.util.Date;

public interface IMessageModel {
    LPConstants.MessageType getMessageType();

    String getContent();

    Date getTime();

    Date getTimestamp();

    IUserModel getFrom();

    IUserModel getToUser();

    boolean isPrivateChat();

    String getId();

    String getUrl();

    int getImageWidth();

    int getImageHeight();

    String getKey();

    String getTo();

    String getChannel();
}
