package com.baijiayun.livecore.models;

/** The "component_destroy" broadcast: a tool (answer sheet, racer, timer) is closed. */
public class LPComponentDestroyModel extends LPDataModel {
    public ValueBean value;

    public static class ValueBean extends LPDataModel {
        public String component;
    }
}
