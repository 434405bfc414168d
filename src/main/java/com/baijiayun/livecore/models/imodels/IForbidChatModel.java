package com.baijiayun.livecore.models.imodels;

/** A user's chat ban: who, and for how many seconds (0 or less lifts it). */
public interface IForbidChatModel {
    /**
     * The user whose chat is banned or unbanned.
     */
    IUserModel getForbidUser();

    long getDuration();
}
