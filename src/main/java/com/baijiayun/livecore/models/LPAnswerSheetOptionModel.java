/*
 * One option of an answer sheet: its text, whether it is right, and how many users chose it.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPAnswerSheetOptionModel extends LPDataModel {

    /**
     * text : A
     * is_right : true
     * count_selected : 1
     */

    public String text;
    @SerializedName("is_right")
    public boolean isRight;
    @SerializedName("count_selected")
    public int selectedCount;
    /**
     * Read from the JSON key "isRight", apart from is_right above, so the two flags can differ.
     */
    @SerializedName("isRight")
    public boolean isCorrect;
    public boolean isActive;
}
