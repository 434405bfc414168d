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

import i.a.g_2;
import i.a.r;

import java.util.List;

/**
 * Push streams and requests for room state replayed during playback.
 */
public interface RoomServer {

    void requestShapeAll(String docId, int page);

    r<LPMediaModel> getObservableOfMediaRepublish();

    g_2<LPJsonModel> getObservableOfBroadcastCache();

    g_2<LPJsonModel> getObservableOfBroadcastReceive();

    g_2<List<LPMessageModel>> getObservableOfMessageList();

    g_2<LPMockClearCacheModel> getObservableOfMockClearCache();

    g_2<LPMockClearCacheModel> getObservableOfMockClearMessageOnly();

    g_2<List<LPResRoomUserListModel>> getObservableOfUserList();

    /**
     * Pages the user list onward from the given id.
     */
    void requestUserMore(int startId);

    g_2<List<LPResRoomShapeListModel>> getObservableOfShapeList();

    g_2<List<LPResRoomDocListModel>> getObservableOfDocList();

    r<LPMediaModel> getObservableOfMedia();

    r<LPQuestionSendModel> getObservableOfQuestionSendRes();

    r<LPQuestionPubModel> getObservableOfQuestionPub();

    r<LPQuestionPullResModel> getObservableOfQuestionPullRes();

    r<LPResRoomNoticeModel> getObservableOfNotice();

    void requestNotice();

    r<LPResRoomNoticeModel> getObservableOfNoticeChange();

    r<LPPresenterChangeModel> getObservableOfPresenterChange();
}
