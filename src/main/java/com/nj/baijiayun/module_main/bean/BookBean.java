/*
 * Holds one book's data, filled by Gson and read through getters only. The three annotated fields
 * take snake_case JSON keys.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A book of the home page; prices are in cents.
 */
public class BookBean {
    /**
     * These are primitives, so a key missing from the JSON leaves the field at 0 or false.
     */
    private int id;
    private String title;
    private String author;
    private String instruction;
    private String cover;
    private int price;
    @SerializedName("underlined_price")
    private int underlinedPrice;
    @SerializedName("has_coupon")
    private boolean hasCoupon;
    /**
     * The JSON key "has_spell" is stored here and read through hasAssemble().
     */
    @SerializedName("has_spell")
    private boolean hasAssemble;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getCover() {
        return cover;
    }

    public int getPrice() {
        return price;
    }

    public int getUnderlinedPrice() {
        return underlinedPrice;
    }

    public boolean hasCoupon() {
        return hasCoupon;
    }

    public boolean hasAssemble() {
        return hasAssemble;
    }
}
