package com.nj.baijiayun.module_public.bean;

/**
 * The answer to taking a coupon.
 */
public class PublicCouponGetBean {
    /**
     * Filled from the answer's "id". It is 0 when absent.
     */
    private int id;
}
