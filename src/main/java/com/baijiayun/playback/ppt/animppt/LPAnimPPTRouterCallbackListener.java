/*
 * Callbacks the animated-PPT view forwards to its owner: load finish and load errors, page size,
 * page-change start and finish, max page, and page count.
 */
package com.baijiayun.playback.ppt.animppt;

public interface LPAnimPPTRouterCallbackListener {

    void onLoadFinish();
    void onAnimPageSize(int width, int height);
    void onAnimPageChangeStart(boolean isStepChange);
    void onAnimPageChangeFinish(LPAnimChangeModel lpAnimChangeModel);
    void onAnimPageLoadError(int errorCode, String errorMsg);
    void onAnimMaxPageChanged(int max, boolean hasPrePage, boolean hasNextPage);
    void onPageCountChange(String docId, int pageCount);
}
