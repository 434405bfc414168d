/*
 * Callbacks raised from the animated-slides page, one per message type it reports;
 * onAnimPageLoadError hears both the page's own error messages and the WebView failing to load.
 */
package com.baijiayun.livecore.ppt.whiteboard.animppt;

import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;

/** Hears what the animated slides report back. */
public interface LPAnimPPTRouterCallbackListener {

    void onAnimPageSize(int width, int height, boolean useRelativePage);

    void onAnimPageChangeStart(boolean remainShapes);

    void onAnimPageChangeFinish(LPAnimPPTPageChangeEndModel model);

    void onAnimPageLoadError(int errorCode, String error);

    void onAnimMaxPageChanged(int maxPage, boolean hasPrevPage, boolean hasNextPage);

    void onPageCountChange(String docId, int pageCount);
}
