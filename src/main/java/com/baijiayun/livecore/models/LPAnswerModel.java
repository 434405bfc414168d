/*
 * Gson model of an answer sheet as the room broadcasts it: the question, its options with their
 * counts, the timing, and the tallies of users who took part, submitted and answered right.
 * getDescription gives a cleaned text for display, and the type is read and written as a two-way
 * switch through isJudgement and setType.
 */
package com.baijiayun.livecore.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPAnswerModel extends LPDataModel {

    /**
     * message_type : room_command
     * name : room_command
     * is_show_correct_answer : true
     * user_count_participate : 5
     * user_count_correct : 2
     * duration : 60
     * time_start : 1538991498928
     * type : 0
     * description : 25
     * user_count_submit : 1
     * options : [{"text":"A","is_right":true,"count_selected":1},{"text":"B","is_right":false,"count_selected":0},{"text":"C","is_right":false,"count_selected":0},{"text":"D","is_right":false,"count_selected":0}]
     * id :
     */

    @SerializedName("message_type")
    public String messageType;
    @SerializedName("is_show_correct_answer")
    public boolean isShowAnswer;
    @SerializedName("user_count_participate")
    public int userParticipateCount;
    @SerializedName("user_count_correct")
    public int userCorrectCount;
    public long duration;
    @SerializedName("time_start")
    public long timeStart;
    public int type;
    public String description;
    @SerializedName("user_count_submit")
    public int userSubmitCount;
    public String id;
    public List<LPAnswerSheetOptionModel> options;

    // trimmed description with line breaks turned into spaces
    public String getDescription() {
        // A null or empty description gives an empty string, never null.
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        // Example: "  Which one?\nPick one " becomes "Which one? Pick one"; only \n is replaced,
        // so the \r of a \r\n ending stays.
        return description.trim().replaceAll("\n", " ");
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Only type 1 counts as a judgement; 0 and any other value do not.
     */
    public boolean isJudgement() {
        return type == 1;
    }

    /**
     * Writes true as 1 and false as 0, so a server type other than 0 or 1 is lost when this is
     * called.
     */
    public void setType(boolean type) {
        this.type = type ? 1 : 0;
    }
    public String userId;
}
