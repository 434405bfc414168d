package com.baijiayun.groupclassui.model;

import com.baijiayun.groupclassui.window.video.VideoWindow;

/**
 * Opens the menu of a video window at a screen point; the empty model closes it.
 */
public class VideoMenuControlModel {
    /**
     * Screen coordinates where the menu opens.
     */
    public int currX;
    public int currY;
    private VideoWindow videoWindow;
    private boolean show;

    /**
     * Leaves videoWindow null and show false; this is the model that closes the menu.
     */
    public VideoMenuControlModel() {
    }

    public VideoMenuControlModel(VideoWindow videoWindow, int currX, int currY, boolean show) {
        this.videoWindow = videoWindow;
        this.currX = currX;
        this.currY = currY;
        this.show = show;
    }

    public VideoWindow getVideoWindow() {
        return videoWindow;
    }

    public int getCurrX() {
        return currX;
    }

    public int getCurrY() {
        return currY;
    }

    public boolean isShow() {
        return show;
    }
}
