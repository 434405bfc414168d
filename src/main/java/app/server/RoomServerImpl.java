package app.server;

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
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.LPFlowable;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPWSResponseEmitter;
import com.baijiayun.playback.util.LPWSResponseEmitterFlowable;

import i.a.g_2;
import i.a.r;

import java.util.List;

/**
 * Serves both room and chat streams from one object. Each getter builds its stream on first call
 * and caches it in its field, so all callers of a getter share one stream instance.
 */
public class RoomServerImpl extends SignalServerBase implements RoomServer, ChatServer {

    /**
     * Each stream is created from an emitter given this server, a model class and an event name.
     * Renaming an event string changes which stream it feeds.
     */
    public g_2<LPJsonModel> broadcastCacheObservable;
    public g_2<LPJsonModel> broadcastReceiveObservable;
    public g_2<List<LPResRoomDocListModel>> docListObservable;
    public r<LPMediaModel> mediaObservable;
    public r<LPMediaModel> mediaRepublishObservable;
    public g_2<List<LPMessageModel>> messageListObservable;
    public g_2<LPMockClearCacheModel> mockClearCacheObservable;
    public g_2<LPMockClearCacheModel> mockClearMessageOnlyObservable;
    public r<LPResRoomNoticeModel> noticeObservable;
    public r<LPResRoomNoticeModel> noticeChangeObservable;
    public r<LPPresenterChangeModel> presenterChangeObservable;
    public r<LPQuestionPubModel> questionPubObservable;
    public r<LPQuestionPullResModel> questionPullResObservable;
    public r<LPQuestionSendModel> questionSendResObservable;

    public g_2<List<LPResRoomShapeListModel>> shapeListObservable;
    public g_2<List<LPResRoomUserListModel>> userListObservable;

    public RoomServerImpl(SAEngine engine) {
        super(engine);
    }

    @Override
    public g_2<LPJsonModel> getObservableOfBroadcastCache() {
        if (broadcastCacheObservable == null) {
            // Chaining .a(...) after create means Java cannot infer the type from the target,
            // hence the explicit two type arguments.
            broadcastCacheObservable = LPFlowable.<LPJsonModel, LPWSResponseEmitterFlowable<LPJsonModel>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, "broadcast_cache_res"))
                    .a(i.a.a.b.b_2.a());
        }
        return broadcastCacheObservable;
    }

    @Override
    public g_2<LPJsonModel> getObservableOfBroadcastReceive() {
        if (broadcastReceiveObservable == null) {
            broadcastReceiveObservable = LPFlowable.<LPJsonModel, LPWSResponseEmitterFlowable<LPJsonModel>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, "broadcast_receive"))
                    .a(i.a.a.b.b_2.a());
        }
        return broadcastReceiveObservable;
    }

    @Override
    public g_2<List<LPResRoomDocListModel>> getObservableOfDocList() {
        if (docListObservable == null) {
            // The stream type is a List, but the emitter gets the element class
            // LPResRoomDocListModel. Messages, shapes and users are built the same way.
            docListObservable = LPFlowable.<List<LPResRoomDocListModel>, LPWSResponseEmitterFlowable<List<LPResRoomDocListModel>>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPResRoomDocListModel.class, "doc_list"))
                    .a(i.a.a.b.b_2.a());
        }
        return docListObservable;
    }

    @Override
    public r<LPMediaModel> getObservableOfMedia() {
        if (mediaObservable == null) {
            // Media, presenter and question streams have no observeOn step, unlike the two notice
            // streams.
            mediaObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_publish"));
        }
        return mediaObservable;
    }

    @Override
    public r<LPMediaModel> getObservableOfMediaRepublish() {
        if (mediaRepublishObservable == null) {
            mediaRepublishObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_republish"));
        }
        return mediaRepublishObservable;
    }

    @Override
    public g_2<List<LPMessageModel>> getObservableOfMessageList() {
        if (messageListObservable == null) {
            messageListObservable = LPFlowable.<List<LPMessageModel>, LPWSResponseEmitterFlowable<List<LPMessageModel>>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPMessageModel.class, "message_list"))
                    .a(i.a.a.b.b_2.a());
        }
        return messageListObservable;
    }

    @Override
    public g_2<LPMockClearCacheModel> getObservableOfMockClearCache() {
        if (mockClearCacheObservable == null) {
            // Unlike the other flowables, the two mock-clear streams skip the trailing .a(...)
            // call.
            mockClearCacheObservable = LPFlowable.<LPMockClearCacheModel, LPWSResponseEmitterFlowable<LPMockClearCacheModel>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPMockClearCacheModel.class, "mock_clear_cache"));
        }
        return mockClearCacheObservable;
    }

    @Override
    public g_2<LPMockClearCacheModel> getObservableOfMockClearMessageOnly() {
        if (mockClearMessageOnlyObservable == null) {
            mockClearMessageOnlyObservable = LPFlowable.<LPMockClearCacheModel, LPWSResponseEmitterFlowable<LPMockClearCacheModel>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPMockClearCacheModel.class, "mock_clear_message_only"));
        }
        return mockClearMessageOnlyObservable;
    }

    @Override
    public r<LPResRoomNoticeModel> getObservableOfNotice() {
        if (noticeObservable == null) {
            // The explicit type argument is needed because observeOn is chained straight after
            // create.
            noticeObservable = LPObservable.<LPResRoomNoticeModel>create(
                    new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, "notice_res"))
                    .observeOn(i.a.a.b.b_2.a());
        }
        return noticeObservable;
    }

    @Override
    public r<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        if (noticeChangeObservable == null) {
            noticeChangeObservable = LPObservable.<LPResRoomNoticeModel>create(
                    new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, "notice_change"))
                    .observeOn(i.a.a.b.b_2.a());
        }
        return noticeChangeObservable;
    }

    @Override
    public r<LPPresenterChangeModel> getObservableOfPresenterChange() {
        if (presenterChangeObservable == null) {
            presenterChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPresenterChangeModel.class, "presenter_change"));
        }
        return presenterChangeObservable;
    }

    @Override
    public r<LPQuestionPubModel> getObservableOfQuestionPub() {
        if (questionPubObservable == null) {
            questionPubObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPubModel.class, "question_pub"));
        }
        return questionPubObservable;
    }

    @Override
    public r<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        if (questionPullResObservable == null) {
            questionPullResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPullResModel.class, "question_pull_res"));
        }
        return questionPullResObservable;
    }

    @Override
    public r<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        if (questionSendResObservable == null) {
            questionSendResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionSendModel.class, "question_send_res"));
        }
        return questionSendResObservable;
    }

    @Override
    public g_2<List<LPResRoomShapeListModel>> getObservableOfShapeList() {
        if (shapeListObservable == null) {
            shapeListObservable = LPFlowable.<List<LPResRoomShapeListModel>, LPWSResponseEmitterFlowable<List<LPResRoomShapeListModel>>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeListModel.class, "shape_list"))
                    .a(i.a.a.b.b_2.a());
        }
        return shapeListObservable;
    }

    @Override
    public g_2<List<LPResRoomUserListModel>> getObservableOfUserList() {
        if (userListObservable == null) {
            userListObservable = LPFlowable.<List<LPResRoomUserListModel>, LPWSResponseEmitterFlowable<List<LPResRoomUserListModel>>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPResRoomUserListModel.class, "user_list"))
                    .a(i.a.a.b.b_2.a());
        }
        return userListObservable;
    }

    @Override
    public void requestNotice() {
        // A notice request stops the signal engine here, and requestUserMore resumes it. Neither
        // sends a request, and lastUserListIndex is ignored.
        getEngine().stop();
    }


    @Override
    public void requestShapeAll(String seletor, int position) {
        // The selector and position go to the engine unchanged.
        getEngine().applySelector(seletor, position);
    }

    @Override
    public void requestUserMore(int lastUserListIndex) {
        getEngine().resume();
    }
}
