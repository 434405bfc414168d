package com.baijiayun.playback.ppt.animppt;

/**
 * Callbacks the presenter drives. callJS must be given a JSON object string.
 */
public interface LPAnimPPTContract$View {

    void callJS(String string);
    void onPageSize(int width, int height, boolean isOld);
    void onMaxPageChanged(int max, boolean hasPrePage, boolean hasNextPage);
    void onPageChangeStart(boolean isStepChange);
    void onPageChangeFinish(LPAnimChangeModel lpAnimChangeModel);
    void onPageCountChange(String docId, int pageCount);
    void onLoadFinish();
}
