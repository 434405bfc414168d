/*
 * Holds one group-buy offer as Gson reads it from the server: SerializedName maps the snake_case
 * JSON keys to the camelCase fields, and the getters give read-only access. The type code decides
 * between book and course through isBook, and both prices stay strings as received.
 */
package com.nj.baijiayun.module_assemble.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A group-buy offer of a course or a book: its group price, team size and time range (seconds).
 */
public class AssembleBean {
    public static final int TYPE_BOOK = 2;

    private int id;
    private int type;
    private String title;
    private String cover;
    private String author;
    @SerializedName("spell_price")
    private String spellPrice;
    private String price;
    @SerializedName("person_num")
    private int personNum;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;

    public int getId() {
        return id;
    }

    /**
     * Any type other than 2 counts as a course. A JSON without a type leaves the field at 0, so
     * that offer is shown as a course.
     */
    public boolean isBook() {
        return type == TYPE_BOOK;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getAuthor() {
        return author;
    }

    public String getSpellPrice() {
        return spellPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getPersonNum() {
        return personNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
