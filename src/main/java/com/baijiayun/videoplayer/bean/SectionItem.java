/*
 * One section entry, mapped from snake_case JSON keys, linking a title to a partner, a video and a
 * serial number.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

public class SectionItem {
    @SerializedName("partner_id")
    public long partnerId;
    @SerializedName("video_id")
    public long videoId;
    @SerializedName("serial_number")
    public long serialNumber;
    public String title;
}
