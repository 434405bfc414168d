package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDataModel;

/** A user's state: for now whether (and how long) their chat is forbidden. */
public class LPResRoomUserStateModel extends LPResRoomModel {
    public String userNumber;
    /**
     * userState, and forbidSendMessage inside it, are null when their keys are missing.
     */
    public LPUserState userState;

    public static class LPUserState extends LPDataModel {
        public LPForbidSendMessage forbidSendMessage;
    }

    public static class LPForbidSendMessage extends LPDataModel {
        public long duration;
    }
}
