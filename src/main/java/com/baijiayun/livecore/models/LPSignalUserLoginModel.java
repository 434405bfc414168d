package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/** The current user as sent with a login request. */
public class LPSignalUserLoginModel extends LPUserModel {
    @SerializedName("is_audition")
    public boolean isAudition;
    /**
     * The field name keeps the JSON spelling; it reads as 0 when absent.
     */
    @SerializedName("audition_duration")
    public int audition_duration;
    @SerializedName("webrtc_info")
    public Map<String, Object> webRTCInfo;
}
