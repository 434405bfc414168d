/*
 * Declares the H5 courseware side of the room. It offers lookups of documents by id, requests that
 * return nothing, and streams that carry broadcasts, cached broadcasts, view updates and changes.
 */
package com.baijiayun.livecore.viewmodels;

import androidx.annotation.NonNull;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.H5CoursewareVM;
import com.baijiayun.livecore.viewmodels.impl.*;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

public interface H5CoursewareVM {

    void deleteCourseware(String docId);

    void destroy();

    /**
     * Returns a list of LPDocumentModel, the same type that getDocInfoByDocId returns for a single
     * id.
     */
    List<LPDocumentModel> getAllH5Documents();

    LPDocumentModel getDocInfoByDocId(String docId);

    Observable<LPKVModel> getObservableOfCoursewareBroadcastCacheReceive();

    Observable<LPKVModel> getObservableOfCoursewareBroadcastReceive();

    Observable<Integer> getObservableOfCoursewareChange();

    Observable<LPDocViewUpdateModel> getObservableOfH5DocViewUpdate();

    /**
     * Returns nothing, so whatever it brings back can reach a caller only through a stream, such
     * as the cache-receive one.
     */
    void requestCoursewareBroadcastCache();

    void requestDocViewUpdate(LPDocViewUpdateModel lpDocViewUpdateModel);

    void requestH5DocViewPosition();

    /**
     * The broadcast goes in as a JSON string, and the outcome comes back as an LPError for the
     * caller to check.
     */
    LPError sendH5CoursewareBroadcast(String broadcastJson);
}
