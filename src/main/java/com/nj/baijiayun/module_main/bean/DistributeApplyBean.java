/*
 * Holds an application record read from JSON and decides from its status whether the apply page is
 * shown.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

public class DistributeApplyBean {

    private int id;
    private int uid;
    @SerializedName("parent_uid")
    private int parentUid;
    private int status;
    @SerializedName("check_success_at")
    private long checkSuccessAt;

    @SerializedName("refuse_reason")
    private String refuseReason;

    /**
     * For example, status 0, which is also what Gson leaves for a missing key, gives true.
     */
    public boolean isNeedGoApplyPage() {
        return status != 2 && status != 4; //状态为2或4时不进入申请页
    }
}
