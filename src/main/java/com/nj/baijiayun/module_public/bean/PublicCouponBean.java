/*
 * A coupon by id and title, of which only the title is read.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicCouponBean {
    private int id;
    private String title;

    public String getTitle() {
        return title;
    }
}
