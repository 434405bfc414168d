/*
 * Declares a start, stop and destroy lifecycle for a PPT view model, plus a nested interface for
 * the display side that receives the page list, the maximum page, a start signal and page updates.
 */
package com.baijiayun.playback.viewmodel;

import app.doclist.DocumentInfo;

import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;

import java.util.List;

public interface PPTVM {
    void start();

    void stop();

    void destroy();

    interface LPPPTFragmentInterface {

        @Deprecated
        void setPPTShowWay(PBConstants.LPPPTShowWay PPTShowWay);

        void initDocList(List<DocumentInfo.DocPage> mPPTList);

        void setMaxPage(int maxPage);

        void start();

        void updatePage(LPAnimChangeModel animChangeModel, boolean onlyH5PPT);
    }
}
