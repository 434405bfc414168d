package com.baijiayun.playback.viewmodel;

import app.doclist.DocInfo;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;

import i.a.g_2;

import java.util.List;

public interface DocListVM {

    List<DocInfo.DocPage> getDocList();

    List<LPResRoomDocListModel> getListModels();

    boolean isContainH5PPTDoc();

    /**
     * getDocList gives the pages at call time; this getter is for page lists after a change.
     */
    g_2<List<DocInfo.DocPage>> getObservableOfDocListChanged();

    g_2<LPAnimChangeModel> getObservableOfDocPageIndex();

    void destroy();
}
