package com.baijiayun.groupclassui.window.bottommenu;

import com.baijiayun.livecore.models.LPCloudRecordModel;

/**
 * Cloud recording as the menu shows it.
 */
public enum CloudRecordStatus {
    Stopped, Recording, Paused;

    /**
     * Status 1 records; otherwise the "pause" trigger means paused and anything else stopped.
     */
    public static CloudRecordStatus getCloudRecordStatus(LPCloudRecordModel.LPRecordValueModel model) {
        // No model yet counts as stopped.
        if (model == null) {
            return Stopped;
        }
        if (model.status == 1) {
            return Recording;
        }
        // The constant comes first, so a null trigger gives Stopped.
        return "pause".equals(model.trigger) ? Paused : Stopped;
    }
}
