/*
 * Generic reply envelope: the payload comes from data, the error code from code and the text from
 * msg.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPShortResult<T> extends LPDataModel {
    @SerializedName("data")
    public T data;
    @SerializedName("code")
    public int errNo;
    @SerializedName("msg")
    public String message;
}
