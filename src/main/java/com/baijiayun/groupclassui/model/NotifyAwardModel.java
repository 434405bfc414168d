package com.baijiayun.groupclassui.model;

import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * An award to show: who got it, the new count (0 leaves the shown count) and where on screen the cup flies to.
 */
public class NotifyAwardModel {
    public IUserModel userModel;
    public int awardCount;
    /**
     * Screen coordinates of the point the cup flies to.
     */
    public int[] endPointLocation;

    /**
     * Count 0 leaves the shown count unchanged.
     */
    public NotifyAwardModel(IUserModel userModel, int[] endPointLocation) {
        this(userModel, 0, endPointLocation);
    }

    public NotifyAwardModel(IUserModel userModel, int awardCount, int[] endPointLocation) {
        this.userModel = userModel;
        this.awardCount = awardCount;
        this.endPointLocation = endPointLocation;
    }
}
