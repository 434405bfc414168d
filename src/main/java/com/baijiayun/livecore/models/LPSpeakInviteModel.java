/*
 * An invite to speak, addressed to the user id in to, with an int invite value.
 */
package com.baijiayun.livecore.models;

public class LPSpeakInviteModel extends LPDataModel {
    public String to;
    public int invite;
}
