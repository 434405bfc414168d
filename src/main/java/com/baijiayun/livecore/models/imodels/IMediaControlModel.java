/*
 * Media control: target user, sender id, audio and video state, and agreement.
 */
package com.baijiayun.livecore.models.imodels;

public interface IMediaControlModel {

    IUserModel getUser();

    boolean isVideoOn();

    boolean isAudioOn();

    String getSenderUserId();

    boolean isApplyAgreed();

}
