/*
 * Stores a playback position and duration for one video id; identity is the video id alone.
 */
package com.baijiayun.videoplayer.bean;

public class BreakPointMemoryModel {
    public long videoId;
    public int pos;
    public int duration;

    public BreakPointMemoryModel(long videoId, int pos, int duration) {
        this.videoId = videoId;
        this.pos = pos;
        this.duration = duration;
    }

    /**
     * Compares only videoId and also accepts a Long, so a model with id 42 equals 42L, which lets
     * a list lookup by a Long id find it.
     */
    @Override
    public boolean equals(Object obj) {
        if( obj instanceof Long){
            return videoId == (Long)obj;
        }
        else if(obj instanceof  BreakPointMemoryModel) {
            return videoId == ((BreakPointMemoryModel) obj).videoId;
        }
        return false;
    }

    @Override
    public String toString() {
        return "BreakPointMemoryModel{" +
                "videoId=" + videoId +
                ", pos=" + pos +
                ", duration=" + duration +
                '}';
    }
}
