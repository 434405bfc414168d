package com.baijiayun.livecore.ppt.whiteboard.animppt;

import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;

/** What the board needs from the room while animated slides show. */
public interface LPAnimPPTRequestListener {

    void requestPageAllShapes(LPAnimPPTPageChangeEndModel pageInfo);

    void setCurrentWhiteboard(LPAnimPPTPageChangeEndModel pageInfo);

    /**
     * Whether the slides of docId are shown through the animated page.
     */
    boolean isH5PPT(String docId);

    void animPPTErrorFeedBack(int errorCode, String url);
}
