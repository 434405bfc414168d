/*
 * Provides the room and chat push streams for playback on top of SignalServerBase, which feeds it
 * messages from the signal engine. Each getter builds its stream on first call from an emitter
 * bound to this server, a model class and a fixed event key. It caches the stream in the matching
 * field and returns that same instance afterwards. List data comes as Flowables of lists and
 * single events as Observables. Every Flowable except the two mock-clear ones is observed on the
 * Android main thread, and so are the two notice Observables. The remaining Observables deliver on
 * the thread that dispatches the signal. The request methods send nothing themselves; they only
 * ask the engine to reload data.
 */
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

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RoomServerImpl extends SignalServerBase implements RoomServer, ChatServer {

    /**
     * Every stream field stays null until its getter first runs; assigning one from outside
     * replaces what that getter returns.
     */
    public Flowable<LPJsonModel> broadcastCacheObservable;
    public Flowable<LPJsonModel> broadcastReceiveObservable;
    public Flowable<List<LPResRoomDocListModel>> docListObservable;
    public Observable<LPMediaModel> mediaObservable;
    public Observable<LPMediaModel> mediaRepublishObservable;
    public Flowable<List<LPMessageModel>> messageListObservable;
    public Flowable<LPMockClearCacheModel> mockClearCacheObservable;
    public Flowable<LPMockClearCacheModel> mockClearMessageOnlyObservable;
    public Observable<LPResRoomNoticeModel> noticeObservable;
    public Observable<LPResRoomNoticeModel> noticeChangeObservable;
    public Observable<LPPresenterChangeModel> presenterChangeObservable;
    public Observable<LPQuestionPubModel> questionPubObservable;
    public Observable<LPQuestionPullResModel> questionPullResObservable;
    public Observable<LPQuestionSendModel> questionSendResObservable;

    public Flowable<List<LPResRoomShapeListModel>> shapeListObservable;
    public Flowable<List<LPResRoomUserListModel>> userListObservable;

    /**
     * Passing the engine to super registers this server as the engine's signal listener.
     */
    public RoomServerImpl(SAEngine engine) {
        super(engine);
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastCache() {
        if (broadcastCacheObservable == null) {
            // Chaining .observeOn(...) after create means Java cannot infer the type from the
            // target, hence the explicit two type arguments.
            broadcastCacheObservable = LPFlowable.<LPJsonModel, LPWSResponseEmitterFlowable<LPJsonModel>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, "broadcast_cache_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        // Later calls return this cached instance, so every subscriber attaches to the same
        // Flowable built from one emitter object.
        return broadcastCacheObservable;
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastReceive() {
        if (broadcastReceiveObservable == null) {
            // Same pattern with the broadcast_receive key; observeOn moves delivery to the Android
            // main thread.
            broadcastReceiveObservable = LPFlowable.<LPJsonModel, LPWSResponseEmitterFlowable<LPJsonModel>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, "broadcast_receive"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return broadcastReceiveObservable;
    }

    @Override
    public Flowable<List<LPResRoomDocListModel>> getObservableOfDocList() {
        // The emitter is given the element class LPResRoomDocListModel while the stream's items
        // are whole lists of it. The other list streams use the same pairing.
        if (docListObservable == null) {
            docListObservable = LPFlowable.<List<LPResRoomDocListModel>, LPWSResponseEmitterFlowable<List<LPResRoomDocListModel>>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPResRoomDocListModel.class, "doc_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return docListObservable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMedia() {
        // Media streams have no observeOn, so items arrive on whichever thread dispatches the
        // signal to this server.
        if (mediaObservable == null) {
            mediaObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_publish"));
        }
        return mediaObservable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaRepublish() {
        // Separate key and separately cached stream from getObservableOfMedia, though both carry
        // LPMediaModel.
        if (mediaRepublishObservable == null) {
            mediaRepublishObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_republish"));
        }
        return mediaRepublishObservable;
    }

    @Override
    public Flowable<List<LPMessageModel>> getObservableOfMessageList() {
        // Chat messages arrive as lists under message_list and are moved to the main thread.
        if (messageListObservable == null) {
            messageListObservable = LPFlowable.<List<LPMessageModel>, LPWSResponseEmitterFlowable<List<LPMessageModel>>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPMessageModel.class, "message_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return messageListObservable;
    }

    @Override
    public Flowable<LPMockClearCacheModel> getObservableOfMockClearCache() {
        if (mockClearCacheObservable == null) {
            // Unlike the other flowables, the two mock-clear streams skip the trailing
            // .observeOn(...) call.
            mockClearCacheObservable = LPFlowable.<LPMockClearCacheModel, LPWSResponseEmitterFlowable<LPMockClearCacheModel>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPMockClearCacheModel.class, "mock_clear_cache"));
        }
        return mockClearCacheObservable;
    }

    @Override
    public Flowable<LPMockClearCacheModel> getObservableOfMockClearMessageOnly() {
        // Shares LPMockClearCacheModel with the clear-cache stream but listens on its own key.
        if (mockClearMessageOnlyObservable == null) {
            mockClearMessageOnlyObservable = LPFlowable.<LPMockClearCacheModel, LPWSResponseEmitterFlowable<LPMockClearCacheModel>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPMockClearCacheModel.class, "mock_clear_message_only"));
        }
        return mockClearMessageOnlyObservable;
    }

    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNotice() {
        // Both notice streams are Observables, yet unlike the other Observables here they switch
        // to the main thread.
        if (noticeObservable == null) {
            noticeObservable = LPObservable.<LPResRoomNoticeModel>create(
                    new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, "notice_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return noticeObservable;
    }

    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        if (noticeChangeObservable == null) {
            // Same model class as getObservableOfNotice, bound to the notice_change key instead.
            noticeChangeObservable = LPObservable.<LPResRoomNoticeModel>create(
                    new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, "notice_change"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return noticeChangeObservable;
    }

    @Override
    public Observable<LPPresenterChangeModel> getObservableOfPresenterChange() {
        // Delivered without a scheduler switch, like the media and question streams.
        if (presenterChangeObservable == null) {
            presenterChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPresenterChangeModel.class, "presenter_change"));
        }
        return presenterChangeObservable;
    }

    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        // Each question stream has its own model class and key, and none uses observeOn.
        if (questionPubObservable == null) {
            questionPubObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPubModel.class, "question_pub"));
        }
        return questionPubObservable;
    }

    @Override
    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        if (questionPullResObservable == null) {
            questionPullResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPullResModel.class, "question_pull_res"));
        }
        return questionPullResObservable;
    }

    @Override
    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        if (questionSendResObservable == null) {
            questionSendResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionSendModel.class, "question_send_res"));
        }
        return questionSendResObservable;
    }

    @Override
    public Flowable<List<LPResRoomShapeListModel>> getObservableOfShapeList() {
        // Shape lists arrive under shape_list; requestShapeAll asks the engine for them by
        // document and page.
        if (shapeListObservable == null) {
            shapeListObservable = LPFlowable.<List<LPResRoomShapeListModel>, LPWSResponseEmitterFlowable<List<LPResRoomShapeListModel>>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeListModel.class, "shape_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return shapeListObservable;
    }

    @Override
    public Flowable<List<LPResRoomUserListModel>> getObservableOfUserList() {
        // User lists arrive under the user_list key and are observed on the main thread.
        if (userListObservable == null) {
            userListObservable = LPFlowable.<List<LPResRoomUserListModel>, LPWSResponseEmitterFlowable<List<LPResRoomUserListModel>>>create(
                    new LPWSResponseEmitterFlowable<>(this, LPResRoomUserListModel.class, "user_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return userListObservable;
    }

    @Override
    public void requestNotice() {
        // A notice request only queues the engine's notice reload, and requestUserMore its user
        // reload. Neither sends a request, and lastUserListIndex is ignored.
        getEngine().requestAnnouncement();
    }


    @Override
    public void requestShapeAll(String docId, int page) {
        // The doc id and page go to the engine unchanged.
        getEngine().requestShapes(docId, page);
    }

    @Override
    public void requestUserMore(int lastUserListIndex) {
        getEngine().requestUsers();
    }
}
