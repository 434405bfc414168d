/*
 * Holds a video's pixel width and height plus the numerator and denominator of its sample aspect
 * ratio as mutable int fields, each zero until set.
 */
package com.nj.baijiayun.videoplayer.bean;

public class VideoSizeInfo implements Cloneable {

    private int videoHeight;
    private int videoSarDen;
    private int videoSarNum;
    private int videoWidth;

    public VideoSizeInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies all four int fields and does not throw because the class implements
        // Cloneable, so the copy shares no state with the original.
        return super.clone();
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoSarDen() {
        return videoSarDen;
    }

    public int getVideoSarNum() {
        return videoSarNum;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoSarDen(int videoSarDen) {
        this.videoSarDen = videoSarDen;
    }

    public void setVideoSarNum(int videoSarNum) {
        this.videoSarNum = videoSarNum;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
