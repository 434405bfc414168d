/*
 * One definition's playback entry: its name, size and the CDN lines it can be fetched from.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayItem implements Serializable {
    public String definition;
    public long size;
    @SerializedName("cdn_list")
    public CDNInfo[] cdnList; // 可能有多条线路
}
