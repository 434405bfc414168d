/*
 * Carries the total integral count, which Gson reads from the JSON key total_integral.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

public class IntegralBean {
    @SerializedName("total_integral")
    private int totalIntegral;

    public int getTotalIntegral() {
        return totalIntegral;
    }
}
