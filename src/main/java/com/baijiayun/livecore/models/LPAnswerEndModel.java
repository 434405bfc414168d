/*
 * Gson model of the room command that ends an answer sheet, with its end time and whether the
 * sheet was revoked.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPAnswerEndModel extends LPDataModel {

    /**
     * message_type : room_command
     * name : room_command
     * time_end : 1538991900710
     * is_revoke : true
     */

    @SerializedName("message_type")
    public String messageType;
    /**
     * Milliseconds since the epoch, as the sample value shows.
     */
    @SerializedName("time_end")
    public long timeEnd;
    @SerializedName("is_revoke")
    public boolean isRevoke;

}
