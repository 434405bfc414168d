package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

/** The "component_destroy" broadcast: a tool (answer sheet, racer, timer) is closed. */
public class LPComponentDestroyModel extends LPDataModel {
    @SerializedName("user_id")
    public String userId;
    /**
     * Null when value is absent; check it before reading component.
     */
    public ValueBean value;

    public static class ValueBean extends LPDataModel {
        public String component;
    }
}
