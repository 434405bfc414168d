package com.nj.baijiayun.module_public.bean;

/**
 * The share profit a distributor earns on a course; the detail page shows its banner only when the
 * server sends one.
 */
public class PublicDistributionBean {
    /**
     * Gson fills this from "commission". It is 0 when absent.
     */
    private int commission;
}
