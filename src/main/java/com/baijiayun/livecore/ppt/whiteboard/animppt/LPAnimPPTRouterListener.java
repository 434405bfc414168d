package com.baijiayun.livecore.ppt.whiteboard.animppt;

/** Moves the animated slides: by step, by page, or to a page; and tells it the view resized. */
public interface LPAnimPPTRouterListener {

    void nextStep();

    void nextPage();

    void prevStep();

    void prevPage();

    void sizeChange();

    /**
     * Sent even when turning is held back by setPPTCanState.
     */
    void gotoPage(String docId, int page);
}
