package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import java.util.List;

/** A student's answers to an answer sheet. */
public class LPReRoomAnswerSendModel extends LPResRoomModel {
    /**
     * This is separate from the inherited messageType and is read from its own key.
     */
    public String commandType;
    public String toUserId;
    public List<LPAnswerSheetOptionModel> answers;
    public long timeUsed;
}
