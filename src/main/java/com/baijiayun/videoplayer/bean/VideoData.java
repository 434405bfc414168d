/*
 * Response envelope whose data field holds the VideoItem.
 */
package com.baijiayun.videoplayer.bean;

public class VideoData {

    public int code;
    public String msg;
    public VideoItem data;

}
