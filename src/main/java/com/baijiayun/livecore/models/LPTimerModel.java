package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

/** The "tool_timer_start" broadcast: a countdown of duration seconds, and who started it. */
public class LPTimerModel extends LPDataModel {
    @SerializedName("user_id")
    public String userId;
    public ValueBean value;

    public static class ValueBean extends LPDataModel {
        /**
         * Seconds to count down, nested under value in the message.
         */
        public long duration;
    }
}
