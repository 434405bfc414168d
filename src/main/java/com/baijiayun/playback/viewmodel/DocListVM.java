/*
 * Declares a document list contract: current pages and room document models, an H5 PPT check,
 * teardown, and two Flowables, one emitting page lists on change and one emitting page index
 * change models.
 */
package com.baijiayun.playback.viewmodel;

import app.doclist.DocumentInfo;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;

import io.reactivex.Flowable;

import java.util.List;

public interface DocListVM {

    List<DocumentInfo.DocPage> getDocList();

    List<LPResRoomDocListModel> getListModels();

    boolean isContainH5PPTDoc();

    Flowable<List<DocumentInfo.DocPage>> getObservableOfDocListChanged();

    Flowable<LPAnimChangeModel> getObservableOfDocPageIndex();

    void destroy();
}
