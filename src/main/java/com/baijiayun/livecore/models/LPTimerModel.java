package com.baijiayun.livecore.models;

public class LPTimerModel extends LPDataModel {
    public Object value;

    public static class ValueBean extends com.baijiayun.livecore.models.LPDataModel {
    }
}
