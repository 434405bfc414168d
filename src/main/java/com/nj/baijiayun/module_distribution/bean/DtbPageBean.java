package com.nj.baijiayun.module_distribution.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a distribution list and how its commissions are given (1 cents, 2 per cent).
 */
public class DtbPageBean<T> {
    /**
     * One value for the whole page, applying alike to every item in list.
     */
    @SerializedName("commission_type")
    private int commissionType;
    private List<T> list;

    public int getCommissionType() {
        return commissionType;
    }

    public List<T> getList() {
        return list;
    }
}
