/*
 * Holds one course row exactly as Gson reads it: @SerializedName maps the server's snake_case keys
 * onto the fields, and since there are only getters the row stays as parsed.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One course of a course list. Prices are in cents; an open course is played straight from the list
 * through its play id.
 */
public class PublicCourseBean {
    private int id;
    private String title;
    private String cover;
    /**
     * Compared against the CourseTypes constants, e.g. 8 is OPEN_COURSE.
     */
    @SerializedName("course_type")
    private int courseType;
    /**
     * Unlike the detail bean's int price, both prices arrive here as strings and must be parsed
     * before any arithmetic.
     */
    private String price;
    @SerializedName("underlined_price")
    private String underlinedPrice;
    @SerializedName("sales_num")
    private int salesNum;
    /**
     * A JSON boolean here, whereas the detail bean reads its bought flag as a 0/1 int.
     */
    @SerializedName("has_buy")
    private boolean hasBuy;
    @SerializedName("has_coupon")
    private boolean hasCoupon;
    @SerializedName("is_join_spell")
    private boolean joinSpell;
    /**
     * Stays 0 when the key is missing, since Gson leaves an absent int at its default.
     */
    @SerializedName("play_id")
    private int playId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getPrice() {
        return price;
    }

    public String getUnderlinedPrice() {
        return underlinedPrice;
    }

    public int getSalesNum() {
        return salesNum;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public boolean isJoinSpell() {
        return joinSpell;
    }

    public int getPlayId() {
        return playId;
    }
}
