/*
 * Serializable subtitle entry mapped from JSON, with its URL, owner ids, timestamps and default
 * flag.
 */
package com.baijiayun.videoplayer.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubtitleItem implements Serializable {
    public String name;
    public int id;
    public String url;

    @SerializedName("partner_id")
    public String partnerId;

    @SerializedName("video_id")
    public long videoId;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("update_time")
    public String updateTime;

    @SerializedName("is_default")
    public boolean isDefault;

    /**
     * Returns only the name, so anything that renders items through toString shows the subtitle
     * name.
     */
    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
