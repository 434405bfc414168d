package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The unread count of one message type.
 */
public class PublicMessageReadBean {
    /**
     * Each entry counts one type only. A total means summing over all entries.
     */
    private int type;
    @SerializedName("not_read_count")
    private int notReadCount;

    public int getNotReadCount() {
        return notReadCount;
    }
}
