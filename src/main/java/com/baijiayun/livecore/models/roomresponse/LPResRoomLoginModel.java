/*
 * The room server's reply to login: a result code, whether class has started, link type, speak
 * state, current and accumulated user counts, and agent routing (policy, id, send-to). Most keys
 * are pinned by @SerializedName, while code, started and groupId rely on their field names.
 * class_switch lands in switchClass, and the switch flags arrive as ints.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPResRoomLoginModel extends LPResRoomModel {
    public int code;
    public boolean started;

    @SerializedName("link_type")
    public LPConstants.LPLinkType linkType;
    @SerializedName("speak_state")
    public LPConstants.LPSpeakState speakState;
    @SerializedName("user_count")
    public int userCount;
    @SerializedName("accumulative_user_count")
    public int accuUserCount;
    @SerializedName("teacher_switchable")
    public int teacherSwitchable;
    @SerializedName("class_switch")
    public int switchClass;
    @SerializedName("agent_policy")
    public int agentPolicy;
    @SerializedName("agent_id")
    public String agentId;
    @SerializedName("agent_send_to")
    public String sendTo;
    public int groupId;
}
