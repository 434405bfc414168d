/*
 * Gson envelope for a room response: a numeric code, a message read from "msg" and a PBRoomData
 * payload read from "data".
 */
package com.baijiayun.playback.bean;

import com.google.gson.annotations.SerializedName;

public class Data {
    public int code;
    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public PBRoomData roomData;
}
