/*
 * Declares the room-side server contract: streams of room events exposed as RxJava Observables or
 * Flowables, plus request methods. The streams cover media, chat messages, users, documents,
 * whiteboard shapes, questions, notices and presenter changes. The requests ask for shapes of a
 * document page, more users, and the notice.
 */
package com.baijiayun.playback.mockserver;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPMediaModel;
import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.LPPresenterChangeModel;
import com.baijiayun.playback.bean.models.LPQuestionPubModel;
import com.baijiayun.playback.bean.models.LPQuestionPullResModel;
import com.baijiayun.playback.bean.models.LPQuestionSendModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomUserListModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public interface RoomServer {

    /**
     * Asks for all shapes of one page of the given document.
     */
    void requestShapeAll(String docId, int page);

    /**
     * Observable streams have no backpressure, unlike the Flowable ones below.
     */
    Observable<LPMediaModel> getObservableOfMediaRepublish();

    /**
     * Broadcast data comes on two separate streams: one for cached broadcasts and one for
     * broadcasts received.
     */
    Flowable<LPJsonModel> getObservableOfBroadcastCache();

    Flowable<LPJsonModel> getObservableOfBroadcastReceive();

    Flowable<List<LPMessageModel>> getObservableOfMessageList();

    /**
     * Two clear-cache streams exist: one for a general clear and one that clears messages only.
     */
    Flowable<LPMockClearCacheModel> getObservableOfMockClearCache();

    Flowable<LPMockClearCacheModel> getObservableOfMockClearMessageOnly();

    Flowable<List<LPResRoomUserListModel>> getObservableOfUserList();

    /**
     * Asks for the next batch of users, starting from startId.
     */
    void requestUserMore(int startId);

    Flowable<List<LPResRoomShapeListModel>> getObservableOfShapeList();

    Flowable<List<LPResRoomDocListModel>> getObservableOfDocList();

    Observable<LPMediaModel> getObservableOfMedia();

    Observable<LPQuestionSendModel> getObservableOfQuestionSendRes();

    Observable<LPQuestionPubModel> getObservableOfQuestionPub();

    Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes();

    Observable<LPResRoomNoticeModel> getObservableOfNotice();

    /**
     * Asks for the current room notice; getObservableOfNoticeChange is a separate stream for
     * notice updates.
     */
    void requestNotice();

    Observable<LPResRoomNoticeModel> getObservableOfNoticeChange();

    Observable<LPPresenterChangeModel> getObservableOfPresenterChange();
}
