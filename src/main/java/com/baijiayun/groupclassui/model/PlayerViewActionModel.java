/*
 * Pairs the user number with the VideoWindow and the LPPlayerViewUpdateModel it belongs to; only
 * userNum can change after construction.
 */
package com.baijiayun.groupclassui.model;

import com.baijiayun.groupclassui.window.video.VideoWindow;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;

/**
 * A seat's video window handed to the blackboard, with the position it takes there.
 */
public class PlayerViewActionModel {
    /**
     * Public and mutable, unlike the other two fields.
     */
    public String userNum;
    private final VideoWindow videoWindow;
    private final LPPlayerViewUpdateModel lpPlayerViewUpdateModel;

    public PlayerViewActionModel(String userNum, VideoWindow videoWindow, LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        this.userNum = userNum;
        this.videoWindow = videoWindow;
        this.lpPlayerViewUpdateModel = lpPlayerViewUpdateModel;
    }

    /**
     * Despite its name, returns the VideoWindow passed to the constructor.
     */
    public VideoWindow getVideoContainerWindow() {
        return videoWindow;
    }

    public LPPlayerViewUpdateModel getLpPlayerViewUpdateModel() {
        return lpPlayerViewUpdateModel;
    }
}
