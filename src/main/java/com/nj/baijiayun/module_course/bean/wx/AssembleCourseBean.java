package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;

/**
 * A course's group-buy offer: its id (spell id), group price in cents and team size.
 */
public class AssembleCourseBean {
    @SerializedName("spell_id")
    private int spellId;
    /**
     * Price in cents; Gson leaves it 0 when the field is missing.
     */
    private int price;
    @SerializedName("person_num")
    private int personNum;

    public int getSpellId() {
        return spellId;
    }

    public int getPrice() {
        return price;
    }

    public int getPersonNum() {
        return personNum;
    }
}
