/*
 * Gson fills each field from the JSON key named in its SerializedName annotation, and the getters
 * return the values unchanged. Nothing here converts endTime, so a caller counting down to it
 * works in seconds. endTime is a long so a seconds timestamp fits without narrowing.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;

/**
 * One open group-buy team: its leader, the places left and its end time in seconds.
 */
public class AssembleJoinInfoBean {
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("nickname")
    private String groupLeaderNickname;
    @SerializedName("avatar")
    private String groupLeaderAvatar;
    @SerializedName("left_num")
    private int leftNum;
    @SerializedName("end_time")
    private long endTime;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupLeaderNickname() {
        return groupLeaderNickname;
    }

    public String getGroupLeaderAvatar() {
        return groupLeaderAvatar;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public long getEndTime() {
        return endTime;
    }
}
