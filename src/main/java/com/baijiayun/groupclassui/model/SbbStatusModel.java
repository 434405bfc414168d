/*
 * Holds a user and the state of their small blackboard, which starts at NORMAL.
 */
package com.baijiayun.groupclassui.model;

import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * A student's small blackboard in the teacher's list; one entry per user number.
 */
public class SbbStatusModel {
    public IUserModel user;
    public SbbStatus sbbStatus;

    public SbbStatusModel(IUserModel user) {
        this(user, SbbStatus.NORMAL);
    }

    public SbbStatusModel(IUserModel user, SbbStatus sbbStatus) {
        this.user = user;
        this.sbbStatus = sbbStatus;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the user number, so status is ignored, and user and number
        // must be non-null.
        return o instanceof SbbStatusModel && user.getNumber().equals(((SbbStatusModel) o).user.getNumber());
    }

    @Override
    public int hashCode() {
        return user.getNumber().hashCode();
    }

    public enum SbbStatus {
        NORMAL, COMMIT, READ
    }
}
