/*
 * Gson-mapped chat message with content, channel, message type, absolute and offset timestamps, a
 * class id and a nested sender. Snake_case JSON keys reach the camelCase fields through
 * SerializedName.
 */
package com.baijiayun.playback.bean;

import com.google.gson.annotations.SerializedName;

public class MessageSendBean {
    public String content;
    public String channel;
    @SerializedName("message_type")
    public String messageType;
    public long timestamp;
    @SerializedName("offset_timestamp")
    public long offsetTimestamp;
    @SerializedName("class_id")
    public String classId;
    public User from;

    /**
     * The sender's id, name, number, avatar, type, status and end_type value.
     */
    public static class User {

        public String id;
        public String name;
        public String number;
        public String avatar;
        public int type;
        public int status;
        @SerializedName("end_type")
        public int endType;
    }

}
