/*
 * Carries the live-room signalling protocol over one WebSocket connection. Outgoing requests are
 * JsonObjects tagged with a message_type; sendRequest merges extraParams into them, and
 * sendRawMessage prunes duplicate queued login frames, logs the text and hands it to wsClient.
 * Incoming frames reach onMessage, which looks up the frame's message_type in responseListeners,
 * converts the JSON to that entry's model class and calls its listener. It then copies doc, page
 * and user frames to jsCommandSubject. The getObservableOf methods mostly create one stream per
 * message type on first call and cache it, and connection state starts and stops a 10-second heart
 * beat.
 */
package com.baijiayun.livecore.network;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2_ws.BJMessageBody;
import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.livecore.ForbidAllModel;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.listener.IDebugSignallingListener;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAttentionAlertModel;
import com.baijiayun.livecore.models.LPAttentionEndModel;
import com.baijiayun.livecore.models.LPAwardAllRecord;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMediaPublishReqModel;
import com.baijiayun.livecore.models.LPPresenterChangeModel;
import com.baijiayun.livecore.models.LPQuestionForbidResModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPubTriggerModel;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPQuizModel;
import com.baijiayun.livecore.models.LPSignalUserLoginModel;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPSurveyAnswerModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.responsedebug.LPDebugLogInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataLinkInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataRuntimeInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomAnswerSendModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserListMOdel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassEndModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassStartModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassSwitchModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCodeOnlyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAttachModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDetachModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocLibraryListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGiftReceiveModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupMemberModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLinkTypeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaPublishResModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaSubscribeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaSubscribeResModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMyGiftModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPreviousSurveyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStuSpeakApplyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStudentPPTAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomSurveyReceiveModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomSurveyStatisticWrapModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserCountModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserMoreModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserStateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomVideoResolutionChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomDocPageModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatAllModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomRollCallModel;
import com.baijiayun.livecore.utils.LPFlowable;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPObservable;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LPWSResponseEmitter;
import com.baijiayun.livecore.utils.LPWSResponseEmitterFlowable;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements RoomServer on top of LPWSServer, whose wsClient, responseListeners,
 * isImportantMessage and lifecycle callbacks this class uses. The two constructors set up
 * different state. The no-argument one names the client and wires the JS-command and active-user
 * subjects, while the host/port one only forwards to the superclass.
 */
public class WebSocketRoomServer extends LPWSServer implements RoomServer {

    /**
     * Log prefix for sent signals. sendRawMessage is its only reader and puts it in front of every
     * non-heart-beat frame it logs.
     */
    private static final String TAG;

    static {
        TAG = "com.baijiayun.livecore.network.c";
    }

    /**
     * Sent as message_type by requestLogin. onSentMessageFailure and sendRawMessage look for this
     * text with contains() on the whole frame, so any frame whose serialized text includes
     * login_req gets login handling, even if the text is inside a field value.
     */
    private static final String LOGIN_REQ = "login_req";

    /**
     * Receives the client whenever onFailure fires. getWebSocketClientSubject creates it lazily,
     * so a failure before the first getter call is not reported through it. disconnect completes
     * it, and later onNext calls then have no effect.
     */
    private PublishSubject<BJWebSocketClient> webSocketClientSubject;
    /**
     * Receives the client from onReconnect after the base connection has been torn down. It is
     * created lazily and completed in disconnect, the same as the failure subject.
     */
    private PublishSubject<BJWebSocketClient> webSocketReconnectSubject;

    /**
     * Emits System.currentTimeMillis() right after each heart beat is handed to sendRequest, so a
     * subscriber can see when the last beat went out. Only getHeartBeatSubject creates it, and
     * onHeartBeatTick skips the emission while it is null.
     */
    private PublishSubject<Long> heartBeatSubject;
    /**
     * Handle of the running heart-beat timer. onStateChanged assigns a fresh one on Connected and
     * disposes the current one on any other state.
     */
    private Disposable heartBeatSubscription;

    /**
     * Carries the received text of frames whose type starts with doc, page or user. Only the
     * no-argument constructor creates it. The host/port constructor leaves it null, so onMessage
     * checks for null before emitting.
     */
    private PublishSubject<String> jsCommandSubject;

    /**
     * Extra key/value pairs attached to outgoing traffic. sendRequest copies each supported entry
     * onto the JSON object, while sendWithUserInfo reads only user_id and class_id. It stays null
     * until setExtraParams is called, which stores the caller's map itself, so later changes to
     * that map reach later requests.
     */
    private HashMap<String, Object> extraParams;

    /**
     * Timer callback, run on the main thread. The beat is sent first, so the timestamp published
     * afterwards marks a request that has already been handed off. The field is read once into a
     * local so the null check and the onNext use the same reference.
     */
    private void onHeartBeatTick(Long aLong) throws Exception {
        sendHeartBeat();

        PublishSubject<Long> heartBeatSubject = this.heartBeatSubject;
        if (heartBeatSubject != null) {
            heartBeatSubject.onNext(System.currentTimeMillis());
        }
    }

    /**
     * Goes through sendRequest, so extraParams are merged into the beat too. sendRawMessage then
     * skips both log calls because the text contains heart_beat. An echoed heart_beat with no
     * registered listener is dropped by onMessage without a warning.
     */
    private void sendHeartBeat() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", "heart_beat");
        sendRequest(o);
    }

    /**
     * Flowable.interval emits its first tick after one full 10-second period and then every 10
     * seconds. onBackpressureDrop discards ticks while the downstream observeOn stage has no
     * outstanding demand, instead of failing the interval with a missing-backpressure error. The
     * returned Disposable is the only handle that stops the timer, and onStateChanged keeps it in
     * heartBeatSubscription.
     */
    private Disposable startHeartBeatTimer() {
        return Flowable.interval(10, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHeartBeatTick);
    }

    /**
     * Created on first call and reused after that. Only onFailure feeds it, and only once it
     * exists. After disconnect it stays completed, and this getter keeps returning the completed
     * subject.
     */
    public PublishSubject<BJWebSocketClient> getWebSocketClientSubject() {
        if (webSocketClientSubject == null) {
            webSocketClientSubject = PublishSubject.create();
        }
        return webSocketClientSubject;
    }

    /**
     * Builds the stream once from an emitter bound to this server, the model class and
     * doc_attach_res, then caches it; later calls return the same Observable. It pairs with
     * requestDocAttach, which sends doc_attach_req.
     */
    public Observable<LPResRoomDocAttachModel> getObservableOfDocAttachRes() {
        if (docAttachObservable == null) {
            docAttachObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocAttachModel.class, DOC_ATTACH_RES));
        }
        return docAttachObservable;
    }

    /**
     * Cached the same way as the attach stream, for doc_detach_res, the reply to requestDocDetach.
     */
    public Observable<LPResRoomDocDetachModel> getObservableOfDocDetachRes() {
        if (docDetachObservable == null) {
            docDetachObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocDetachModel.class, DOC_DETACH_RES));
        }
        return docDetachObservable;
    }

    /**
     * Cached stream of doc_library_list_res frames, the reply to requestDocLibraryList.
     */
    public Observable<LPResRoomDocLibraryListModel> getObservableOfDocLibraryListRes() {
        if (docLibraryListObservable == null) {
            docLibraryListObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocLibraryListModel.class, DOC_LIBRARY_LIST_RES));
        }
        return docLibraryListObservable;
    }

    /**
     * Sends a bare doc_library_list_req that carries nothing beyond what sendRequest adds from
     * extraParams. The list arrives on getObservableOfDocLibraryListRes.
     */
    public void requestDocLibraryList() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", DOC_LIBRARY_LIST_REQ);
        sendRequest(o);
    }

    /**
     * Sends a bare my_gift_req. The answer is parsed as LPResRoomMyGiftModel on
     * getObservableOfMyGiftRes.
     */
    public void requestMyGift() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", MY_GIFT_REQ);
        sendRequest(o);
    }

    public Observable<LPResRoomMyGiftModel> getObservableOfMyGiftRes() {
        if (myGiftObservable == null) {
            myGiftObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMyGiftModel.class, MY_GIFT_RES));
        }
        return myGiftObservable;
    }

    /**
     * Outgoing trigger that requestAttendtionAlert sets on the alert model. The server's answer
     * comes back as attention_detection_alert on getObservableOfAttentionAlert.
     */
    private static final String ATTENTION_DETECTION_ALERT_TRIGGER = "attention_detection_alert_trigger";
    private static final String ATTENTION_DETECTION_ALERT = "attention_detection_alert";
    /**
     * doc_all_req and doc_all_res form a pair: requestDocAll sends the first and
     * getObservableOfDocAll listens for the second. onMessage rewrites escaped carriage returns in
     * doc_all_res frames before parsing them.
     */
    private static final String DOC_ALL_REQ = "doc_all_req";
    private static final String DOC_ALL_RES = "doc_all_res";

    /**
     * Naming convention across these constants: a _req goes out and the matching _res comes back,
     * while a _trigger goes out and the server pushes back the bare name. For example,
     * requestShapeAdd sends shape_add_trigger and getObservableOfShapeAdd receives shape_add.
     */
    private static final String LOGIN_RES = "login_res";
    private static final String LOGIN_CONFLICT = "login_conflict";
    private static final String BROADCAST_CACHE_REQ = "broadcast_cache_req";
    private static final String BROADCAST_CACHE_RES = "broadcast_cache_res";
    private static final String BROADCAST_SEND = "broadcast_send";
    private static final String BROADCAST_RECEIVE = "broadcast_receive";
    private static final String CUSTOMCAST_CACHE_REQ = "customcast_cache_req";
    private static final String CUSTOMCAST_CACHE_RES = "customcast_cache_res";
    private static final String CUSTOMCAST_SEND = "customcast_send";
    private static final String CUSTOMCAST_RECEIVE = "customcast_receive";
    private static final String USER_STATE_REQ = "user_state_req";
    private static final String USER_STATE_RES = "user_state_res";
    private static final String USER_ACTIVE_REQ = "user_active_req";
    private static final String USER_ACTIVE_RES = "user_active_res";
    private static final String USER_MORE_REQ = "user_more_req";
    private static final String USER_MORE_RES = "user_more_res";
    private static final String USER_IN = "user_in";
    private static final String USER_OUT = "user_out";
    /**
     * Frames of this type are also forwarded to jsCommandSubject, because onMessage forwards any
     * type starting with user.
     */
    private static final String USER_COUNT_CHANGE = "user_count_change";
    private static final String BLOCKED_USER_LIST_REQ = "blocked_user_list_req";

    /**
     * This constant is for the incoming side. Sending a gift uses gift_send in requestGiftSend.
     */
    private static final String GIFT_RECEIVE = "gift_receive";
    private static final String MY_GIFT_REQ = "my_gift_req";
    private static final String MY_GIFT_RES = "my_gift_res";

    /**
     * Compared for equality in onMessage and matched with contains() in sendRawMessage.
     * sendHeartBeat writes the same text as a literal.
     */
    private static final String HEART_BEAT = "heart_beat";

    /**
     * requestMediaPublish writes this same text as a literal rather than using the constant, so
     * renaming the constant alone would not change that request.
     */
    private static final String MEDIA_PUBLISH_TRIGGER = "media_publish_trigger";
    private static final String MEDIA_PUBLISH = "media_publish";
    private static final String MEDIA_PUBLISH_EXT = "media_publish_ext";
    /**
     * Like media_publish_trigger, requestMediaRepublish uses a literal copy of this text.
     */
    private static final String MEDIA_REPUBLISH_TRIGGER = "media_republish_trigger";
    private static final String MEDIA_REPUBLISH = "media_republish";
    private static final String MEDIA_REPUBLISH_EXT = "media_republish_ext";
    private static final String MEDIA_PUBLISH_DENY = "media_publish_deny";
    private static final String MEDIA_PUBLISH_EXT_DENY = "media_publish_ext_deny";
    private static final String MEDIA_REPUBLISH_DENY = "media_republish_deny";
    private static final String MEDIA_REPUBLISH_EXT_DENY = "media_republish_ext_deny";
    private static final String MEDIA_PUBLISH_MIX = "media_publish_mix";
    private static final String MEDIA_PUBLISH_REQ = "media_publish_req";
    private static final String MEDIA_PUBLISH_RES = "media_publish_res";
    private static final String MEDIA_UNPUBLISH = "media_unpublish";
    private static final String MEDIA_SUBSCRIBE_REQ = "media_subscribe_req";
    private static final String MEDIA_SUBSCRIBE_RES = "media_subscribe_res";
    private static final String VIDEO_RESOLUTION_CHANGE = "video_resolution_change";

    /**
     * Used in both directions: requestStuSpeakApply sends it and getObservableOfStuSpeakApply
     * listens for it. The same type therefore carries both outgoing and incoming applications.
     */
    private static final String SPEAK_APPLY_REQ = "speak_apply_req";
    private static final String SPEAK_APPLY_DENY = "speak_apply_deny";
    private static final String SPEAK_APPLY_RES = "speak_apply_res";
    private static final String SPEAK_APPLY_RES_RESULT = "speak_apply_res_result";
    private static final String MEDIA_REMOTE_CONTROL_TRIGGER = "media_remote_control_trigger";

    /**
     * The attach and detach requests each nest an LPAttachDocModel under doc. Their replies arrive
     * on the cached _res streams.
     */
    private static final String DOC_ATTACH_REQ = "doc_attach_req";
    private static final String DOC_ATTACH_RES = "doc_attach_res";
    private static final String DOC_DETACH_REQ = "doc_detach_req";
    private static final String DOC_DETACH_RES = "doc_detach_res";
    private static final String DOC_LIBRARY_LIST_REQ = "doc_library_list_req";
    private static final String DOC_LIBRARY_LIST_RES = "doc_library_list_res";

    private static final String AV_PLAY_BUFFER_ADD_TRIGGER = "av_play_buffer_add_trigger";

    private static final String UPLINK_LINK_TYPE_CHANGE_TRIGGER = "uplink_link_type_change_trigger";
    private static final String DOWNLINK_LINK_TYPE_CHANGE_TRIGGER = "downlink_link_type_change_trigger";
    private static final String UDP_UPLINK_SERVER_SWITCH_TRIGGER = "udp_uplink_server_switch_trigger";
    private static final String UDP_DOWNLINK_SERVER_SWITCH_TRIGGER = "udp_downlink_server_switch_trigger";

    /**
     * requestCallService builds call_service_req from the user number, user id and class id.
     * call_service_res carries only a code and is parsed as LPResRoomCodeOnlyModel.
     */
    private static final String CALL_SERVICE_REQ = "call_service_req";
    private static final String CALL_SERVICE_RES = "call_service_res";


    /**
     * 问答协议
     */
    private static final String QUESTION_SEND_REQ = "question_send_req";
    private static final String QUESTION_SEND_RES = "question_send_res";
    private static final String QUESTION_PULL_REQ = "question_pull_req";
    private static final String QUESTION_PULL_RES = "question_pull_res";

    /**
     * mock 调试
     */
    private static final String MOCK_CLEAR_CACHE = "mock_clear_cache";

    /**
     * 点名
     */
    private static final String ROLL_CALL = "roll_call";
    /**
     * responseRollCall sends roll_call_res with no fields of its own, as the answer to a roll_call
     * frame.
     */
    private static final String ROLL_CALL_RES = "roll_call_res";


    private static final String SURVEY_PREV_REQ = "survey_prev_req";
    private static final String SURVEY_PREV_RES = "survey_prev_res";
    private static final String SURVEY_RECEIVE = "survey_receive";
    private static final String SURVEY_ANSWER_SEND = "survey_answer_send";
    private static final String SURVEY_ANSWER_COUNT = "survey_answer_count";
    private static final String SURVEY_CLOSE_RECEIVE = "survey_close_receive";

    private static final String PRESENTER_CHANGE = "presenter_change";
    private static final String PRESENTER_CLEAR = "presenter_clear";
    /**
     * Sent by requestSwitchPresenter with the new presenter id. The outcome arrives as
     * presenter_change or presenter_clear.
     */
    private static final String PRESENTER_CHANGE_TRIGGER = "presenter_change_trigger";

    /**
     * 随堂测
     */
    private static final String QUIZ_START_TRIGGER = "quiz_start_trigger";
    private static final String QUIZ_START = "quiz_start";
    private static final String QUIZ_END_TRIGGER = "quiz_end_trigger";
    private static final String QUIZ_END = "quiz_end";
    private static final String QUIZ_SOLUTION_TRIGGER = "quiz_solution_trigger";
    private static final String QUIZ_SOLUTION = "quiz_solution";
    private static final String QUIZ_SUBMIT = "quiz_submit";
    private static final String MEDIA_REMOTE_CONTROL = "media_remote_control";
    private static final String MEDIA_REMOTE_CONTROL_DENY = "media_remote_control_deny";
    private static final String MEDIA_REMOTE_CONTROL_RES = "media_remote_control_res";

    /**
     * （上麦/下麦）的邀请与确认
     */
    private static final String SPEAK_INVITE_REQ = "speak_invite_req";
    /**
     * sendSpeakInviteRes sends this with an integer confirm, and getObservableOfSpeakInviteRes
     * listens for it, so the type again runs in both directions. speak_invite_req above works the
     * same way.
     */
    private static final String SPEAK_INVITE_RES = "speak_invite_res";

    /**
     * 白板
     */
    private static final String SHAPE_ALL_REQ = "shape_all_req";
    /**
     * Each shape request below also has a variant whose type gets an s_ prefix, such as
     * s_shape_add_trigger. The isSpecial flag of the request methods chooses it, and those methods
     * write the prefixed types as literals.
     */
    private static final String SHAPE_ALL_RES = "shape_all_res";
    private static final String SHAPE_ADD_TRIGGER = "shape_add_trigger";
    private static final String SHAPE_ADD = "shape_add";
    private static final String SHAPE_DEL_TRIGGER = "shape_del_trigger";
    private static final String SHAPE_DEL = "shape_del";
    private static final String SHAPE_UPDATE_TRIGGER = "shape_update_trigger";
    private static final String SHAPE_UPDATE = "shape_update";
    private static final String SHAPE_LASER_TRIGGER = "shape_laser_trigger";
    private static final String SHAPE_LASER = "shape_laser";
    private static final String SHAPE_APPEND_TRIGGER = "shape_append_trigger";
    private static final String SHAPE_APPEND = "shape_append";
    /**
     * 调试相关协议
     */
    private static final String COMMAND_SEND = "command_send";
    /**
     * Several senders share command_send: kick out, the debug responses, answer responses and link
     * feedback. They differ in their data payload and their from/to fields. command_receive is the
     * incoming side.
     */
    private static final String COMMAND_RECEIVE = "command_receive";
    private static final String RUNTIME_INFO_REQ = "runtime_info_req";
    private static final String RUNTIME_INFO_RES = "runtime_info_res";
    private static final String LINK_INFO_REQ = "link_info_req";
    private static final String LINK_INFO_RES = "link_info_res";

    private static final String USER_LINK_SWITCH_TRIGGER = "user_link_switch_trigger";
    private static final String USER_MEDIA_CONTROL_TRIGGER = "user_media_control_trigger";
    private static final String USER_UPDATE = "user_update";


    /* 问答系列协议 */
    private static final String QUESTION_PUB_TRIGGER = "question_pub_trigger";
    /**
     * requestQuestionPub sets question_pub_trigger on the model, and question_pub is the pushed
     * result.
     */
    private static final String QUESTION_PUB = "question_pub";
    //禁言 解禁 回应
    private static final String QUESTION_SWITCH_FORBID_RES = "question_switch_forbid_res";

    private static final String SNIPPET_PUBLISH_TRIGGER = "snippet_publish_trigger";
    private static final String SNIPPET_PUBLISH = "snippet_publish";
    private static final String SNIPPET_PARTICIPATE_TRIGGER = "snippet_participate_trigger";
    private static final String SNIPPET_PARTICIPATE = "snippet_participate";
    private static final String SNIPPET_SUBMIT_TRIGGER = "snippet_submit_trigger";
    private static final String SNIPPET_SUBMIT = "snippet_submit";
    private static final String SNIPPET_PULL_REQ = "snippet_pull_req";
    private static final String SNIPPET_PULL_RES = "snippet_pull_res";

    private static final String ANSWER_START_TRIGGER = "answer_start_trigger";
    private static final String ANSWER_START = "answer_start";
    private static final String ANSWER_END_TRIGGER = "answer_end_trigger";

    /**
     * 结束答题
     */
    private static final String ANSWER_END = "answer_end";
    private static final String ANSWER_UPDATE = "answer_update";
    private static final String ANSWER_PULL_REQ = "answer_pull_req";
    private static final String ANSWER_PULL_RES = "answer_pull_res";

    private static final String GROUP_INFO_REQ = "group_info_req";
    private static final String GROUP_INFO = "group_info";
    private static final String GROUP_INFO_UPDATE_TRIGGER = "group_info_update_trigger";
    private static final String GROUP_INFO_UPDATE = "group_info_update";
    private static final String GROUP_MEMBER_UPDATE_TRIGGER = "group_member_update_trigger";
    private static final String GROUP_MEMBER_UPDATE = "group_member_update";

    private static final String QUIZ_SUBMIT_TOSUPER = "quiz_submit_tosuper";
    private static final String PARENT_ROOM_QUIZ_REQ = "parent_room_quiz_req";
    private static final String PARENT_ROOM_QUIZ_RES = "parent_room_quiz_res";
    private static final String QUIZ_REQ = "quiz_req";
    private static final String QUIZ_RES = "quiz_res";

    private static final String LINK_TYPE_CHANGE = "link_type_change";

    private static final String MESSAGE_SEND_FORBID = "message_send_forbid";
    private static final String GET_FORBID_LIST = "get_forbid_list";
    private static final String GET_FORBID_LIST_RES = "get_forbid_list_res";
    private static final String MESSAGE_SEND_FORBID_ALL_REQ = "message_send_forbid_all_req";
    private static final String MESSAGE_SEND_FORBID_ALL_RES = "message_send_forbid_all_res";

    private static final String MESSAGE_SEND_FORBID_TRIGGER = "message_send_forbid_trigger";
    private static final String MESSAGE_SEND_FORBID_ALL_TRIGGER = "message_send_forbid_all_trigger";
    private static final String MESSAGE_SEND_FORBID_ALL = "message_send_forbid_all";

    private static final String CLASS_SWITCH = "class_switch";

    /**
     * 学生涂鸦权限 和开关
     */
    private static final String STUDENT_PAINT_SWITCH = "student_paint_switch";
    private static final String STUDENT_PAINT_SWITCH_TRIGGER = "student_paint_switch_trigger";

    /**
     * 被封禁的用户列表 和结果通知
     */
    private static final String BLOCKED_USER_LIST_RES = "blocked_user_list_res";
    private static final String BLOCKED_USER = "blocked_user";

    private static final String CLOUD_RECORD_COMMAND_SEND = "cloud_record_command_send";
    /**
     * requestCloudRecordStartProcessing sends cloud_record_command_send with command
     * start_processing. The accept frame comes back on getObservableOfCloudRecordStartProcessing.
     */
    private static final String CLOUD_RECORD_COMMAND_ACCEPT = "cloud_record_command_accept";

    private static final String BLOCKED_USER_FREE_TRIGGER = "blocked_user_free_trigger";
    private static final String BLOCKED_USER_FREE_TRIGGER_RES = "blocked_user_free_trigger_res";
    private static final String BLOCKED_USER_FREE_ALL_TRIGGER = "blocked_user_free_all_trigger";
    /**
     * The free-one and free-all triggers each have their own _res type.
     * getObservableOfBlockedUserFree and getObservableOfBlockedUserFreeAll observe them.
     */
    private static final String BLOCKED_USER_FREE_ALL_TRIGGER_RES = "blocked_user_free_all_trigger_res";
    /**
     * 学生PPT协议
     */
    private static final String STUDENT_AUTH_SWITCH = "student_auth_switch";
    private static final String STUDENT_AUTH_SWITCH_TRIGGER = "student_auth_switch_trigger";

    /**
     * 活跃用户请求参数
     */
    private static final String USER_ACTIVE_ADD_TRIGGER = "user_active_add_trigger";
    private static final String USER_ACTIVE_REMOVE_TRIGGER = "user_active_remove_trigger";
    /**
     * The no-argument constructor subscribes to the add and remove frames and relays them into
     * BehaviorSubjects. The deny frame has a plain cached stream instead.
     */
    private static final String USER_ACTIVE_ADD = "user_active_add";
    private static final String USER_ACTIVE_ADD_DENY = "user_active_add_deny";
    private static final String USER_ACTIVE_REMOVE = "user_active_remove";
    /**
     * 班级开课
     */
    private static final String CLASS_START_TRIGGER = "class_start_trigger";
    private static final String CLASS_START = "class_start";
    /**
     * 班级结束
     */
    private static final String CLASS_END_TRIGGER = "class_end_trigger";
    private static final String CLASS_END = "class_end";
    /**
     * 修改or设置公告
     */
    private static final String NOTICE_CHANGE_TRIGGER = "notice_change_trigger";
    private static final String NOTICE_CHANGE = "notice_change";
    /**
     * 获取公告
     */
    private static final String NOTICE_REQ = "notice_req";
    private static final String NOTICE_RES = "notice_res";


    /**
     * 注意力检测
     */
    private static final String ATTENTION_DETECTION_START_TRIGGER = "attention_detection_start_trigger";
    private static final String ATTENTION_DETECTION_START = "attention_detection_start";
    private static final String ATTENTION_DETECTION_REPORT = "attention_detection_report";
    /**
     * requestAttentionReport sends the report, and getObservableOfAttentionEnd observes the end
     * frame.
     */
    private static final String ATTENTION_DETECTION_END = "attention_detection_end";


    /**
     * 增加文档
     */
    private static final String DOC_ADD_TRIGGER = "doc_add_trigger";
    private static final String DOC_ADD = "doc_add";
    /**
     * 删去文档
     */
    private static final String DOC_DEL_TRIGGER = "doc_del_trigger";
    private static final String DOC_DEL = "doc_del";
    /**
     * 更新文档
     */
    private static final String DOC_UPDATE_TRIGGER = "doc_update_trigger";
    private static final String DOC_UPDATE = "doc_update";

    /**
     * 切换页码
     */
    private static final String PAGE_CHANGE_TRIGGER = "page_change_trigger";
    /**
     * Page triggers for the whiteboard document use doc_id "0". requestPageChange adds page_id
     * only for that document.
     */
    private static final String PAGE_CHANGE = "page_change";
    /**
     * 增加页码
     */
    private static final String PAGE_ADD_TRIGGER = "page_add_trigger";
    private static final String PAGE_ADD = "page_add";
    /**
     * 删除页码
     */
    private static final String PAGE_DEL_TRIGGER = "page_del_trigger";
    private static final String PAGE_DEL = "page_del";

    /**
     * H5-课件请求
     */
    private static final String H5_DOC_ALL_REQ = "h5_doc_all_req";
    /**
     * The H5 courseware types mirror the regular doc types. h5_doc_all_res contains doc_all_res
     * and h5_doc_add contains doc_add, so onMessage applies the carriage-return rewrite to both.
     */
    private static final String H5_DOC_ALL_RES = "h5_doc_all_res";
    /**
     * H5-增加课件
     */
    private static final String H5_DOC_ADD = "h5_doc_add";
    /**
     * H5-删去课件
     */
    private static final String H5_DOC_DEL_TRIGGER = "h5_doc_del_trigger";
    private static final String H5_DOC_DEL = "h5_doc_del";
    /**
     * H5-更新课件
     */
    private static final String H5_DOC_UPDATE = "h5_doc_update";
    /**
     * 送礼物
     */
    private static final String GIFT_SEND = "gift_send";


    private int groupId = 0;

    /**
     * Each stream field below starts null and is filled by its getter on first use. Fields typed
     * Flowable back message types whose getters build a backpressure-aware source.
     */
    private Observable<LPResRoomLoginModel> loginResObservable;
    private Flowable<LPJsonModel> broadcastCacheFlowable;
    private Flowable<LPJsonModel> broadcastReceiveFlowable;
    private Flowable<LPJsonModel> customCastCacheFlowable;

    private Observable<LPResRoomDocAllModel> docAllObservable;
    private Observable<LPResRoomDocAttachModel> docAttachObservable;
    private Observable<LPResRoomDocDetachModel> docDetachObservable;
    private Observable<LPResRoomDocLibraryListModel> docLibraryListObservable;
    private Flowable<LPResRoomDocAddModel> docAddFlowable;
    private Flowable<LPResRoomDocDelModel> docDelFlowable;
    private Flowable<LPResRoomDocUpdateModel> docUpdateFlowable;
    private Flowable<LPResRoomPageChangeModel> pageChangeFlowable;
    private Flowable<LPRoomDocPageModel> pageAddFlowable;
    private Flowable<LPRoomDocPageModel> pageDelFlowable;

    //h5课件
    private Observable<LPResRoomDocAllModel> h5DocAllObservable;
    private Flowable<LPResRoomDocAddModel> h5DocAddFlowable;
    private Flowable<LPResRoomDocDelModel> h5DocDelFlowable;
    private Flowable<LPResRoomDocUpdateModel> h5DocUpdateFlowable;

    private Observable<LPResRoomGiftReceiveModel> giftReceiveObservable;
    private Observable<LPResRoomMyGiftModel> myGiftObservable;

    private Observable<LPResRoomShapeMultipleModel> shapeAllObservable;
    private Flowable<LPResRoomShapeSingleModel> shapeAddFlowable;
    private Flowable<LPResRoomShapeSingleModel> shapeAppendFlowable;
    private Flowable<LPResRoomShapeSingleModel> shapeLaserFlowable;
    private Flowable<LPResRoomShapeMultipleModel> shapeUpdateFlowable;
    private Flowable<LPResRoomShapeDelModel> shapeDelFlowable;

    private Observable<LPResRoomStuSpeakApplyModel> stuSpeakApplyObservable;
    private Observable<LPResRoomStuSpeakApplyModel> stuSpeakApplyDenyObservable;
    private Observable<LPResRoomMediaControlModel> speakApplyResResultObservable;
    private Flowable<LPJsonModel> customCastReceiveFlowable;
    private Flowable<LPMediaModel> mediaFlowable;
    private Flowable<LPMediaModel> mediaExtFlowable;
    private Observable<LPMediaModel> mediaPublishMixObservable;
    private Observable<LPMediaModel> mediaPublishDenyObservable;
    private Observable<LPMediaModel> mediaPublishExtDenyObservable;
    private Flowable<LPMediaModel> mediaRepublishFlowable;
    private Flowable<LPMediaModel> mediaRepublishExtFlowable;
    private Observable<LPMediaModel> mediaRepublishDenyObservable;
    private Observable<LPMediaModel> mediaRepublishExtDenyObservable;
    private Observable<LPResRoomMediaPublishResModel> mediaPublishResObservable;
    private Observable<LPResRoomUserStateModel> userStateObservable;
    private Observable<LPResRoomLoginConflictModel> loginConflictObservable;
    private Observable<LPResRoomActiveUserListModel> userActiveObservable;
    private Observable<LPResRoomUserMoreModel> userMoreObservable;
    private Observable<LPResRoomUserCountModel> userCountChangeObservable;
    private Flowable<LPResRoomUserInModel> userInFlowable;
    private Flowable<LPResRoomUserOutModel> userOutFlowable;
    private Observable<LPRoomRollCallModel> rollCallObservable;

    private Observable<LPResRoomLinkTypeChangeModel> linkTypeChangeObservable;

    private Observable<LPResRoomClassSwitchModel> classSwitchObservable;
    private Observable<LPResRoomVideoResolutionChangeModel> videoResolutionChangeObservable;

    private Observable<LPResRoomClassStartModel> classStartObservable;
    private Observable<LPResRoomClassEndModel> classEndObservable;
    private Observable<LPResRoomNoticeModel> noticeChangeObservable;
    private Observable<LPResRoomNoticeModel> noticeObservable;

    private Observable<LPResRoomForbidListModel> forbidListObservable;
    private Observable<LPResRoomBlockedUserModel> blockedUserObservable;

    private Observable<LPResRoomUserInModel> activeUserAddDenyObservable;
    /**
     * BehaviorSubjects, so a subscriber that attaches late still receives the most recent
     * active-user add or remove. The constructor's subscriptions feed them whether or not any
     * getter has been called.
     */
    private BehaviorSubject<LPResRoomUserInModel> activeUserAddSubject;
    private BehaviorSubject<LPResRoomUserInModel> activeUserRemoveSubject;
    /**
     * Subscriptions that feed the two subjects. disconnect disposes both, so no further add or
     * remove frames are relayed.
     */
    private Disposable activeUserAddDisposable;
    private Disposable activeUserRemoveDisposable;

    private Observable<LPResRoomBlockedUserListMOdel> blockedUserListObservable;
    private Observable<LPJsonModel> blockedUserFreeObservable;
    private Observable<LPResRoomModel> blockedUserFreeAllObservable;

    private Observable<LPResRoomCloudRecordStartProcessingModel> cloudRecordStartObservable;
    private Observable<Boolean> surveyCloseObservable;

    private Observable<LPQuestionSendModel> questionSendResObservable;
    private Observable<LPQuestionPullResModel> questionPullResObservable;

    private Observable<LPQuestionPubModel> questionPubObservable;

    private Observable<LPQuestionForbidResModel> questionForbidResObservable;


    private Observable<LPAnswerModel> answerStartObservable;
    private Observable<LPAnswerEndModel> answerEndObservable;
    private Observable<LPAnswerModel> answerUpdateObservable;
    private Observable<LPJsonModel> answerPullResObservable;

    /**
     * onMessage tells this listener the message_type of dispatched frames, and disconnect sets it
     * back to null.
     */
    private IDebugSignallingListener debugSignallingListener;

    private Observable<LPResRoomGroupInfoModel> groupInfoObservable;
    private Observable<LPResRoomGroupInfoModel> groupInfoUpdateObservable;
    private Observable<LPResRoomGroupMemberModel> groupMemberUpdateObservable;
    private Observable<LPJsonModel> attentionDetectionObservable;
    private Observable<LPAttentionEndModel> attentionEndObservable;
    private Observable<LPAttentionAlertModel> attentionAlertObservable;

    private Observable<LPResRoomMediaControlModel> mediaRemoteControlObservable;
    private Observable<LPResRoomMediaControlModel> mediaRemoteControlDenyObservable;
    private Observable<LPResRoomMediaControlModel> speakApplyResObservable;

    private Observable<LPRoomForbidChatModel> forbidChatObservable;
    private Observable<LPResRoomMediaSubscribeResModel> mediaSubscribeObservable;
    private Observable<LPRoomForbidChatAllModel> forbidChatAllObservable;

    private Observable<ForbidAllModel> forbidAllObservable;

    private Observable<LPResRoomDebugModel> commandReceiveObservable;

    private Observable<LPResRoomCodeOnlyModel> callServiceObservable;

    private Observable<LPReRoomStudentAuthModel> studentDrawingAuthObservable;
    private Observable<LPResRoomStudentPPTAuthModel> studentPPTAuthObservable;
    private Observable<LPResRoomPreviousSurveyModel> previousSurveyObservable;
    private Observable<LPResRoomSurveyReceiveModel> surveyReceivedObservable;
    private Observable<LPResRoomSurveyStatisticWrapModel> surveyStatisticObservable;
    private Observable<LPJsonModel> quizStartObservable;
    private Observable<LPJsonModel> quizEndObservable;
    private Observable<LPJsonModel> quizSolutionObservable;
    private Observable<LPJsonModel> quizResObservable;
    /**
     * Derived stream that maps parent_room_quiz_res frames to a list of quizzes;
     * getObservableOfQuizInfo builds it.
     */
    private Observable<List<LPQuizModel>> observableOfQuiz;
    private Observable<LPJsonModel> lpJsonObservable;
    private Observable<LPPresenterChangeModel> presenterChangeObservable;
    private Observable<LPResRoomModel> presenterClearObservable;
    private Observable<LPSpeakInviteModel> speakInviteObservable;
    private Observable<LPSpeakInviteConfirmModel> speakInviteResObservable;

    /**
     * Forwards host, port and addresses to LPWSServer and does nothing else. On an instance built
     * here, jsCommandSubject, the active-user subjects and their subscriptions stay null, and the
     * client name is not set. As a result, getObservableOfJSCommandNotifier,
     * getObservableOfActiveUserAdd and getObservableOfActiveUserRemove return null.
     */
    public WebSocketRoomServer(String host, int lecPort, ArrayList<LPIpAddress> ipAddresses) {
        super(host, lecPort, ipAddresses);
    }

    /**
     * Cached stream of cloud_record_command_accept, the reply to
     * requestCloudRecordStartProcessing.
     */
    @Override
    public Observable<LPResRoomCloudRecordStartProcessingModel> getObservableOfCloudRecordStartProcessing() {
        if (cloudRecordStartObservable == null) {
            cloudRecordStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomCloudRecordStartProcessingModel.class, CLOUD_RECORD_COMMAND_ACCEPT));
        }
        return cloudRecordStartObservable;
    }

    @Override
    public Observable<LPResRoomGroupMemberModel> getObservableOfGroupMemberUpdate() {
        if (groupMemberUpdateObservable == null) {
            groupMemberUpdateObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomGroupMemberModel.class, GROUP_MEMBER_UPDATE));
        }
        return groupMemberUpdateObservable;
    }

    /**
     * Reply to requestBlockUserList, with the list parsed as LPResRoomBlockedUserListMOdel.
     */
    @Override
    public Observable<LPResRoomBlockedUserListMOdel> getObservableOfBlockedUserList() {
        if (blockedUserListObservable == null) {

            blockedUserListObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomBlockedUserListMOdel.class, BLOCKED_USER_LIST_RES));
        }
        return blockedUserListObservable;
    }

    /**
     * Reply to requestBlockedUserFree. It is parsed as LPJsonModel, so subscribers get the whole
     * frame as a JsonObject in data rather than typed fields.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfBlockedUserFree() {
        if (blockedUserFreeObservable == null) {
            blockedUserFreeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, BLOCKED_USER_FREE_TRIGGER_RES));
        }
        return blockedUserFreeObservable;
    }

    /**
     * Reply to requestBlockUserFreeAll, parsed as the basic LPResRoomModel.
     */
    @Override
    public Observable<LPResRoomModel> getObservableOfBlockedUserFreeAll() {
        if (blockedUserFreeAllObservable == null) {
            blockedUserFreeAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomModel.class, BLOCKED_USER_FREE_ALL_TRIGGER_RES));
        }
        return blockedUserFreeAllObservable;
    }

    /**
     * Reply to requestQuestionPullReq, parsed as LPQuestionPullResModel.
     */
    @Override
    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        if (questionPullResObservable == null) {
            questionPullResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPullResModel.class, QUESTION_PULL_RES));
        }
        return questionPullResObservable;
    }

    /**
     * onMessage wraps parent_room_quiz_res frames whole as LPJsonModel. This stream reads their
     * list member and converts it with Gson through a TypeToken for List<LPQuizModel>, so a frame
     * with a two-element list yields a List of size 2. If the list member is absent, Gson returns
     * null, and RxJava's map turns a null result into an error on the stream. The mapped stream is
     * cached, so its emitter is created once.
     */
    @Override
    public Observable<List<LPQuizModel>> getObservableOfQuizInfo() {
        if (observableOfQuiz == null) {
            Observable<LPJsonModel> lpJsonModelObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, PARENT_ROOM_QUIZ_RES));
            observableOfQuiz = lpJsonModelObservable.map(lpJsonModel ->
                    new Gson().fromJson(lpJsonModel.data.get("list"),
                            new TypeToken<List<LPQuizModel>>() {
                            }.getType()));
        }
        return observableOfQuiz;
    }

    /**
     * Created on first call. onReconnect emits into it and disconnect completes it.
     */
    public PublishSubject<BJWebSocketClient> getWebSocketReconnectSubject() {
        if (webSocketReconnectSubject == null) {
            webSocketReconnectSubject = PublishSubject.create();
        }
        return webSocketReconnectSubject;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * A null argument is replaced by an empty map, so extraParams is non-null after this call.
     * This changes sendWithUserInfo: with an empty map it still appends class_id and user_id as
     * empty strings, whereas a null field leaves the text untouched.
     */
    public void setExtraParams(HashMap<String, Object> extraParams) {
        if (extraParams == null) {
            this.extraParams = new HashMap<>();
        } else {
            this.extraParams = extraParams;
        }
    }

    /**
     * Sets up the subjects first and then subscribes to user_active_add and user_active_remove
     * straight away. Active-user changes are therefore captured from construction on, before any
     * caller asks for the streams.
     */
    public WebSocketRoomServer() {
        setClientName(WebSocketRoomServer.class.getSimpleName());

        jsCommandSubject = PublishSubject.create();


        activeUserAddSubject = BehaviorSubject.create();

        activeUserRemoveSubject = BehaviorSubject.create();

        // Because this subscription is made here rather than in a getter, the relay runs for the
        // instance's lifetime. The Disposable is kept so disconnect can end it.
        activeUserAddDisposable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserInModel.class, USER_ACTIVE_ADD))
                .subscribe(this::notifyActiveUserAdd);

        activeUserRemoveDisposable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserInModel.class, USER_ACTIVE_REMOVE))
                .subscribe(this::notifyActiveUserRemove);

    }

    /**
     * Relays one user_active_remove model into the BehaviorSubject, which replays it to later
     * subscribers.
     */
    private void notifyActiveUserRemove(LPResRoomUserInModel lpResRoomUserInModel) throws Exception {
        activeUserRemoveSubject.onNext(lpResRoomUserInModel);
    }

    /**
     * Relays one user_active_add model into the subject that getObservableOfActiveUserAdd hands
     * out.
     */
    private void notifyActiveUserAdd(LPResRoomUserInModel lpResRoomUserInModel) throws Exception {
        activeUserAddSubject.onNext(lpResRoomUserInModel);
    }

    /**
     * Used as the prefix of the AliYun verbose logs written by onMessage and sendRawMessage.
     */
    @Override
    public String getWSServerName() {
        return WebSocketRoomServer.class.getSimpleName();
    }

    @Override
    public void onClose(BJWebSocketClient client) {
        super.onClose(client);

    }

    /**
     * Does not call the superclass. It emits the failing client so subscribers can react, but does
     * not forward the Throwable. If the subject was never created, the failure is not reported
     * here at all.
     */
    @Override
    public void onFailure(BJWebSocketClient client, Throwable throwable) {
        PublishSubject<BJWebSocketClient> webSocketClientSubject = this.webSocketClientSubject;
        if (webSocketClientSubject != null) {
            webSocketClientSubject.onNext(client);
        }
    }

    /**
     * Dispatch path for each received frame. It parses the frame, looks up the listener registered
     * for its message_type and converts the frame to that listener's model class. It then delivers
     * the model and forwards the frame to the JS-command subject and the debug listener. A frame
     * whose JSON lacks message_type cannot be routed, because the lookup below needs that string.
     */
    @Override
    public void onMessage(BJWebSocketClient client, String message) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(message);
        String messageType = jsonObject.get("message_type").getAsString();

        // Frames with no registered entry are dropped. Heart-beat echoes normally land here and
        // are dropped quietly. Other unregistered types are logged as a warning with their full
        // JSON.
        ResponseListener l = responseListeners.get(messageType);
        if (l == null) {
            if (!HEART_BEAT.equals(messageType)) {
                LPLogger.w("已被取消订阅:" + LPJsonUtils.toString(jsonObject));
            }
            return;
        }

        // Only types the base class marks as important are copied to the AliYun verbose log, and
        // the copy is made before parsing.
        if (isImportantMessage(messageType)) {
            AliYunLogHelper.getInstance().addVerboseLog(getWSServerName() + " onMessage: " + LPJsonUtils.toString(jsonObject));
        }

        Class clazz = l.clazz;
        // If the entry has no class, the frame stops here, before its listener, the JS-command
        // subject or the debug listener sees it.
        if (clazz == null) {
            return;
        }
        LPDataModel model;
        // LPJsonModel receivers get the whole frame object as data, with no field parsing and
        // without the carriage-return rewrite below. This is why getObservableOfQuizInfo can read
        // the list member straight from data.
        if (LPJsonModel.class.equals(clazz)) {
            model = new LPJsonModel();
            ((LPJsonModel) model).data = jsonObject;
        } else {

            // For types containing doc_all_res or doc_add, including h5_doc_all_res and
            // h5_doc_add, each escaped carriage return in the serialized text is replaced with
            // *bj_r. An escaped carriage return here is the two characters backslash and r. The
            // text is then parsed again. For example, a title holding a, carriage return, b
            // reaches the model as a*bj_rb instead of containing a real carriage return.
            if (messageType.contains("doc_all_res") || messageType.contains("doc_add")) {
                String data = jsonObject.toString().replace("\\r", "*bj_r");
                jsonObject = LPJsonUtils.toJsonObject(data);
            }

            // Unchecked cast: the model class comes from the listener entry, and LPJsonUtils fills
            // an instance of that class from the JSON.
            model = LPJsonUtils.parseJsonObject(jsonObject, (Class<LPDataModel>) clazz);
        }

        // The typed listener runs before the forwarding steps, so its subscribers see the model
        // first.
        OnResponseModelListener listener = l.listener;
        if (listener != null) {
            listener.onResponseModel(model);
        }
        // For doc, page and user types, forwards the text exactly as it arrived, not the rewritten
        // JSON. The prefix test also catches user_count_change, user_in and user_out. The null
        // guard is needed because the host/port constructor leaves the subject null.
        if ((messageType.startsWith("doc") || messageType.startsWith("page") || messageType.startsWith("user"))
                && jsCommandSubject != null) {
            jsCommandSubject.onNext(message);
        }

        // The debug listener hears every type that reaches this point except the one equal to
        // WSEventNames.userCountChange, which returns early.
        if (debugSignallingListener != null) {
            if (WSEventNames.userCountChange.equals(messageType)) {
                return;
            }

            debugSignallingListener.onDebugSignalling(messageType);
        }
    }

    /**
     * The connection is torn down through the base disconnect() before reconnect subscribers are
     * told. The subjects here stay open, so subscribers receive the client.
     */
    @Override
    public void onReconnect(BJWebSocketClient client) {
        super.onReconnect(client);
        super.disconnect();
        PublishSubject<BJWebSocketClient> webSocketReconnectSubject = this.webSocketReconnectSubject;
        if (webSocketReconnectSubject != null) {
            webSocketReconnectSubject.onNext(client);
        }
    }

    /**
     * When a send fails and the frame text contains login_req, the frame is removed from the
     * request queue and reinserted at index 0. The login then goes out before anything queued
     * behind it; for example, a queue of [A, login, B] becomes [login, A, B]. Other failed frames
     * stay wherever the base class left them.
     */
    @Override
    public void onSentMessageFailure(BJWebSocketClient client, BJMessageBody messageBody) {
        super.onSentMessageFailure(client, messageBody);

        if (messageBody.getContent().contains(LOGIN_REQ)) {
            //发送失败的 login_req 重新放到消息队列头
            wsClient.getRequestQueue().remove(messageBody);
            wsClient.getRequestQueue().add(0, messageBody);
        }
    }

    /**
     * The heart beat runs only while the client reports Connected. Any other state disposes the
     * current timer if it is still live. The base class sees each state change first.
     */
    @Override
    public void onStateChanged(BJWebSocketClient client, BJWebSocketClient.State state) {
        super.onStateChanged(client, state);
        if (state == BJWebSocketClient.State.Connected) {
            heartBeatSubscription = startHeartBeatTimer();
        } else {
            if (heartBeatSubscription != null && !heartBeatSubscription.isDisposed()) {
                heartBeatSubscription.dispose();
            }
        }
    }

    /**
     * Tears down the base connection first. It then completes the reconnect, failure and
     * JS-command subjects and the active-user add subject, so their subscribers receive
     * onComplete. The active-user remove subject is not completed, but the subscription feeding it
     * is disposed, so it receives no new values either. The lazily created streams stay cached, so
     * their getters keep returning the same instances.
     */
    @Override
    public void disconnect() {
        super.disconnect();

        PublishSubject<BJWebSocketClient> webSocketReconnectSubject = this.webSocketReconnectSubject;
        if (webSocketReconnectSubject != null) {
            webSocketReconnectSubject.onComplete();
        }
        PublishSubject<BJWebSocketClient> webSocketClientSubject = this.webSocketClientSubject;
        if (webSocketClientSubject != null) {
            webSocketClientSubject.onComplete();
        }
        PublishSubject<String> jsCommandSubject = this.jsCommandSubject;
        if (jsCommandSubject != null) {
            jsCommandSubject.onComplete();
        }

        if (activeUserAddSubject != null) {
            activeUserAddSubject.onComplete();
        }
        if (activeUserAddDisposable != null) {
            activeUserAddDisposable.dispose();
        }
        LPRxUtils.dispose(activeUserRemoveDisposable);

        // Clearing the listener stops onMessage from reporting the types of frames that still
        // arrive.
        debugSignallingListener = null;
    }

    /**
     * Cached stream of command_receive frames, parsed as LPResRoomDebugModel. The
     * responseCommandSend methods answer such commands with command_send.
     */
    @Override
    public Observable<LPResRoomDebugModel> getObservableOfCommandReceive() {
        if (commandReceiveObservable == null) {
            commandReceiveObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDebugModel.class, COMMAND_RECEIVE));
        }
        return commandReceiveObservable;
    }

    /**
     * quiz_start, quiz_end, quiz_solution and quiz_res are all delivered as whole LPJsonModel
     * frames, which leaves field parsing to the subscriber.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        if (quizStartObservable == null) {
            quizStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, QUIZ_START));
        }
        return quizStartObservable;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        if (quizEndObservable == null) {
            quizEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, QUIZ_END));
        }
        return quizEndObservable;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizSolution() {
        if (quizSolutionObservable == null) {
            quizSolutionObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, QUIZ_SOLUTION));
        }
        return quizSolutionObservable;
    }

    /**
     * quiz_res is the reply to sendQuizReq.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfQuizRes() {
        if (quizResObservable == null) {
            quizResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, QUIZ_RES));
        }
        return quizResObservable;
    }

    /**
     * Reply to requestForbidList: get_forbid_list goes out and get_forbid_list_res comes back.
     */
    @Override
    public Observable<LPResRoomForbidListModel> getObservableOfForbidList() {
        if (forbidListObservable == null) {
            forbidListObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomForbidListModel.class, GET_FORBID_LIST_RES));
        }
        return forbidListObservable;
    }

    /**
     * Reply to requestCallService, carrying only a result code.
     */
    @Override
    public Observable<LPResRoomCodeOnlyModel> getObservableOfCallService() {
        if (callServiceObservable == null) {
            callServiceObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomCodeOnlyModel.class, CALL_SERVICE_RES));
        }
        return callServiceObservable;
    }

    /**
     * Returns the field as is, with no lazy creation. It is null on an instance from the host/port
     * constructor and a completed subject after disconnect.
     */
    @Override
    public PublishSubject<String> getObservableOfJSCommandNotifier() {
        return jsCommandSubject;
    }

    /**
     * Pushed when the class starts, for example after requestClassStart sends class_start_trigger.
     */
    @Override
    public Observable<LPResRoomClassStartModel> getObservableOfClassStart() {
        if (classStartObservable == null) {
            classStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomClassStartModel.class, CLASS_START));
        }
        return classStartObservable;
    }

    @Override
    public Observable<LPResRoomClassEndModel> getObservableOfClassEnd() {
        if (classEndObservable == null) {
            classEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomClassEndModel.class, CLASS_END));
        }
        return classEndObservable;
    }

    /**
     * notice_change is pushed after requestNoticeChange or requestChatSticky sends
     * notice_change_trigger.
     */
    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        if (noticeChangeObservable == null) {
            noticeChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, NOTICE_CHANGE));
        }
        return noticeChangeObservable;
    }

    /**
     * notice_res answers the three requestNotice overloads. They differ only in whether they carry
     * group or is_sticky.
     */
    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNotice() {
        if (noticeObservable == null) {
            noticeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, NOTICE_RES));
        }
        return noticeObservable;
    }

    /**
     * presenter_change is pushed after requestSwitchPresenter.
     */
    @Override
    public Observable<LPPresenterChangeModel> getObservableOfPresenterChange() {
        if (presenterChangeObservable == null) {
            presenterChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPresenterChangeModel.class, PRESENTER_CHANGE));
        }
        return presenterChangeObservable;
    }

    /**
     * presenter_clear carries nothing beyond the basic room fields.
     */
    @Override
    public Observable<LPResRoomModel> getObservableOfPresenterClear() {
        if (presenterClearObservable == null) {
            presenterClearObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomModel.class, PRESENTER_CLEAR));
        }
        return presenterClearObservable;
    }

    /**
     * Listens for speak_invite_req, the same type that sendSpeakInviteReq sends, so this stream is
     * the receiving end of an invitation.
     */
    @Override
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        if (speakInviteObservable == null) {
            speakInviteObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPSpeakInviteModel.class, SPEAK_INVITE_REQ));
        }
        return speakInviteObservable;
    }

    /**
     * speak_invite_res carries the answer sent by sendSpeakInviteRes.
     */
    @Override
    public Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes() {
        if (speakInviteResObservable == null) {
            speakInviteResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPSpeakInviteConfirmModel.class, SPEAK_INVITE_RES));
        }
        return speakInviteResObservable;
    }

    /**
     * The shape streams use LPFlowable, and most pass an extra true argument to the emitter. Shape
     * add, append, delete and update pass it; shape laser does not. These streams listen for the
     * plain types only, not the s_ variants.
     */
    @Override
    public Flowable<LPResRoomShapeSingleModel> getObservableOfShapeAdd() {
        if (shapeAddFlowable == null) {
            shapeAddFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeSingleModel.class, SHAPE_ADD, true));
        }
        return shapeAddFlowable;
    }

    /**
     * The full shape set for a page, sent as the reply to requestShapeAll. Like the incremental
     * shape streams, it passes true to the emitter.
     */
    @Override
    public Observable<LPResRoomShapeMultipleModel> getObservableOfShapeAll() {
        if (shapeAllObservable == null) {
            shapeAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomShapeMultipleModel.class, SHAPE_ALL_RES, true));
        }
        return shapeAllObservable;
    }

    @Override
    public Flowable<LPResRoomShapeSingleModel> getObservableOfShapeAppend() {
        if (shapeAppendFlowable == null) {
            shapeAppendFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeSingleModel.class, SHAPE_APPEND, true));
        }
        return shapeAppendFlowable;
    }

    @Override
    public Flowable<LPResRoomShapeDelModel> getObservableOfShapeDel() {
        if (shapeDelFlowable == null) {
            shapeDelFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeDelModel.class, SHAPE_DEL, true));
        }
        return shapeDelFlowable;
    }

    @Override
    public Flowable<LPResRoomShapeSingleModel> getObservableOfShapeLaser() {
        if (shapeLaserFlowable == null) {
            shapeLaserFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeSingleModel.class, SHAPE_LASER));
        }
        return shapeLaserFlowable;
    }

    @Override
    public Flowable<LPResRoomShapeMultipleModel> getObservableOfShapeUpdate() {
        if (shapeUpdateFlowable == null) {
            shapeUpdateFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeMultipleModel.class, SHAPE_UPDATE, true));
        }
        return shapeUpdateFlowable;
    }

    /**
     * onMessage rewrites escaped carriage returns in doc_all_res frames before parsing them into
     * LPResRoomDocAllModel.
     */
    @Override
    public Observable<LPResRoomDocAllModel> getObservableOfDocAll() {
        if (docAllObservable == null) {
            docAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocAllModel.class, DOC_ALL_RES));
        }
        return docAllObservable;
    }

    /**
     * doc_add frames get the same carriage-return rewrite. doc_del and doc_update do not, because
     * their type names contain neither doc_all_res nor doc_add.
     */
    @Override
    public Flowable<LPResRoomDocAddModel> getObservableOfDocAdd() {
        if (docAddFlowable == null) {
            docAddFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocAddModel.class, DOC_ADD));
        }
        return docAddFlowable;
    }

    @Override
    public Flowable<LPResRoomDocDelModel> getObservableOfDocDel() {
        if (docDelFlowable == null) {
            docDelFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocDelModel.class, DOC_DEL));
        }
        return docDelFlowable;
    }

    @Override
    public Flowable<LPResRoomDocUpdateModel> getObservableOfDocUpdate() {
        if (docUpdateFlowable == null) {
            docUpdateFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocUpdateModel.class, DOC_UPDATE));
        }
        return docUpdateFlowable;
    }

    /**
     * Page add and delete frames answer requestPageAdd and requestPageDel, which both target
     * doc_id "0".
     */
    @Override
    public Flowable<LPRoomDocPageModel> getObservableOfPageAdd() {
        if (pageAddFlowable == null) {
            pageAddFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPRoomDocPageModel.class, PAGE_ADD));
        }
        return pageAddFlowable;
    }

    @Override
    public Flowable<LPRoomDocPageModel> getObservableOfPageDel() {
        if (pageDelFlowable == null) {
            pageDelFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPRoomDocPageModel.class, PAGE_DEL));
        }
        return pageDelFlowable;
    }

    /**
     * page_change follows requestPageChange.
     */
    @Override
    public Flowable<LPResRoomPageChangeModel> getObservableOfPageChange() {
        if (pageChangeFlowable == null) {
            pageChangeFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomPageChangeModel.class, PAGE_CHANGE));
        }
        return pageChangeFlowable;
    }

    /**
     * Uses the same model class as the regular doc-all stream, here for h5_doc_all_res. onMessage
     * also rewrites these frames, because the name contains doc_all_res.
     */
    @Override
    public Observable<LPResRoomDocAllModel> getObservableOfH5DocAll() {
        if (h5DocAllObservable == null) {
            h5DocAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocAllModel.class, H5_DOC_ALL_RES));
        }
        return h5DocAllObservable;
    }

    /**
     * h5_doc_add contains doc_add, so it gets the carriage-return rewrite as well.
     */
    @Override
    public Flowable<LPResRoomDocAddModel> getObservableOfH5DocAdd() {
        if (h5DocAddFlowable == null) {
            h5DocAddFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocAddModel.class, H5_DOC_ADD));
        }
        return h5DocAddFlowable;
    }

    /**
     * h5_doc_del follows deleteH5Doc.
     */
    @Override
    public Flowable<LPResRoomDocDelModel> getObservableOfH5DocDel() {
        if (h5DocDelFlowable == null) {
            h5DocDelFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocDelModel.class, H5_DOC_DEL));
        }
        return h5DocDelFlowable;
    }

    @Override
    public Flowable<LPResRoomDocUpdateModel> getObservableOfH5DocUpdate() {
        if (h5DocUpdateFlowable == null) {
            h5DocUpdateFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocUpdateModel.class, H5_DOC_UPDATE));
        }
        return h5DocUpdateFlowable;
    }

    @Override
    public Observable<LPResRoomGiftReceiveModel> getObservableOfGiftReceive() {
        if (giftReceiveObservable == null) {
            giftReceiveObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomGiftReceiveModel.class, GIFT_RECEIVE));
        }
        return giftReceiveObservable;
    }

    /**
     * Stream of roll_call frames. A client answers with responseRollCall.
     */
    @Override
    public Observable<LPRoomRollCallModel> getObservableOfRollCall() {
        if (rollCallObservable == null) {
            rollCallObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRoomRollCallModel.class, ROLL_CALL));
        }
        return rollCallObservable;
    }

    /**
     * Built with Flowable.create and BackpressureStrategy.BUFFER directly, so user_in frames that
     * a slow subscriber has not yet requested wait in an unbounded buffer rather than being
     * dropped. user_out below is built the same way.
     */
    @Override
    public Flowable<LPResRoomUserInModel> getObservableOfUserIn() {
        if (userInFlowable == null) {
            userInFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomUserInModel.class, USER_IN), BackpressureStrategy.BUFFER);
        }
        return userInFlowable;
    }

    @Override
    public Flowable<LPResRoomUserOutModel> getObservableOfUserOut() {
        if (userOutFlowable == null) {
            userOutFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomUserOutModel.class, USER_OUT), BackpressureStrategy.BUFFER);
        }
        return userOutFlowable;
    }

    /**
     * Created on first call. Once it exists, onHeartBeatTick emits the send time of each beat into
     * it.
     */
    public PublishSubject<Long> getHeartBeatSubject() {
        if (heartBeatSubject == null) {
            heartBeatSubject = PublishSubject.create();
        }
        return heartBeatSubject;
    }

    @Override
    public Observable<LPResRoomUserCountModel> getObservableOfUserCountChange() {
        if (userCountChangeObservable == null) {
            userCountChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserCountModel.class, USER_COUNT_CHANGE));
        }
        return userCountChangeObservable;
    }

    /**
     * Reply to requestUserMore.
     */
    @Override
    public Observable<LPResRoomUserMoreModel> getObservableOfUserMore() {
        if (userMoreObservable == null) {
            userMoreObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserMoreModel.class, USER_MORE_RES));
        }
        return userMoreObservable;
    }

    /**
     * Reply to requestUserActive.
     */
    @Override
    public Observable<LPResRoomActiveUserListModel> getObservableOfUserActive() {
        if (userActiveObservable == null) {
            userActiveObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomActiveUserListModel.class, USER_ACTIVE_RES));
        }
        return userActiveObservable;
    }

    @Override
    public Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict() {
        if (loginConflictObservable == null) {
            loginConflictObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomLoginConflictModel.class, LOGIN_CONFLICT));
        }
        return loginConflictObservable;
    }

    /**
     * Reply to requestUserState for one user number.
     */
    @Override
    public Observable<LPResRoomUserStateModel> getObservableOfUserState() {
        if (userStateObservable == null) {
            userStateObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserStateModel.class, USER_STATE_RES));
        }
        return userStateObservable;
    }

    /**
     * Four separate deny streams cover publish, extended publish, republish and extended
     * republish. Each has its own type and is parsed as LPMediaModel.
     */
    @Override
    public Observable<LPMediaModel> getObservableOfMediaPublishDeny() {
        if (mediaPublishDenyObservable == null) {
            mediaPublishDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, MEDIA_PUBLISH_DENY));
        }
        return mediaPublishDenyObservable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaPublishExtDeny() {
        if (mediaPublishExtDenyObservable == null) {
            mediaPublishExtDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, MEDIA_PUBLISH_EXT_DENY));
        }
        return mediaPublishExtDenyObservable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaRepublishDeny() {
        if (mediaRepublishDenyObservable == null) {
            mediaRepublishDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, MEDIA_REPUBLISH_DENY));
        }
        return mediaRepublishDenyObservable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaRepublishExtDeny() {
        if (mediaRepublishExtDenyObservable == null) {
            mediaRepublishExtDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, MEDIA_REPUBLISH_EXT_DENY));
        }
        return mediaRepublishExtDenyObservable;
    }

    /**
     * media_publish is the server's push, while requestMediaPublish sends media_publish_trigger.
     * The ext and republish variants below follow the same split.
     */
    @Override
    public Flowable<LPMediaModel> getObservableOfMedia() {
        if (mediaFlowable == null) {
            mediaFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMediaModel.class, MEDIA_PUBLISH));
        }
        return mediaFlowable;
    }

    @Override
    public Flowable<LPMediaModel> getObservableOfMediaExt() {
        if (mediaExtFlowable == null) {
            mediaExtFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMediaModel.class, MEDIA_PUBLISH_EXT));
        }
        return mediaExtFlowable;
    }

    @Override
    public Flowable<LPMediaModel> getObservableOfMediaRepublish() {
        if (mediaRepublishFlowable == null) {
            mediaRepublishFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMediaModel.class, MEDIA_REPUBLISH));
        }
        return mediaRepublishFlowable;
    }

    @Override
    public Flowable<LPMediaModel> getObservableOfMediaRepublishExt() {
        if (mediaRepublishExtFlowable == null) {
            mediaRepublishExtFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMediaModel.class, MEDIA_REPUBLISH_EXT));
        }
        return mediaRepublishExtFlowable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaPublishMix() {
        if (mediaPublishMixObservable == null) {
            mediaPublishMixObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, MEDIA_PUBLISH_MIX));
        }
        return mediaPublishMixObservable;
    }

    /**
     * Reply to requestMediaPublishReq.
     */
    @Override
    public Observable<LPResRoomMediaPublishResModel> getObservableOfMediaPublishRes() {
        if (mediaPublishResObservable == null) {
            mediaPublishResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaPublishResModel.class, MEDIA_PUBLISH_RES));
        }
        return mediaPublishResObservable;
    }

    /**
     * Reply to requestMediaSubscribe.
     */
    @Override
    public Observable<LPResRoomMediaSubscribeResModel> getObservableOfMediaSubscribe() {
        if (mediaSubscribeObservable == null) {
            mediaSubscribeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaSubscribeResModel.class, MEDIA_SUBSCRIBE_RES));
        }
        return mediaSubscribeObservable;
    }

    @Override
    public Observable<LPResRoomVideoResolutionChangeModel> getObservableOfVideoResolutionChange() {
        if (videoResolutionChangeObservable == null) {
            videoResolutionChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomVideoResolutionChangeModel.class, VIDEO_RESOLUTION_CHANGE));
        }
        return videoResolutionChangeObservable;
    }

    /**
     * Listens for speak_apply_req, the same type that requestStuSpeakApply sends, so incoming
     * applications arrive here.
     */
    @Override
    public Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApply() {
        if (stuSpeakApplyObservable == null) {
            stuSpeakApplyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomStuSpeakApplyModel.class, SPEAK_APPLY_REQ));
        }
        return stuSpeakApplyObservable;
    }

    @Override
    @Deprecated
    public Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApplyDeny() {
        if (stuSpeakApplyDenyObservable == null) {
            stuSpeakApplyDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomStuSpeakApplyModel.class, SPEAK_APPLY_DENY));
        }
        return stuSpeakApplyDenyObservable;
    }


    /**
     * speak_apply_res_result uses the same media-control model as speak_apply_res.
     */
    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyResResult() {
        if (speakApplyResResultObservable == null) {
            speakApplyResResultObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaControlModel.class, SPEAK_APPLY_RES_RESULT));
        }
        return speakApplyResResultObservable;
    }

    /**
     * student_paint_switch frames, the pushed side of the trigger that requestStudentDrawingAuth
     * sends.
     */
    @Override
    public Observable<LPReRoomStudentAuthModel> getObservableOfStudentDrawingAuth() {
        if (studentDrawingAuthObservable == null) {
            studentDrawingAuthObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPReRoomStudentAuthModel.class, STUDENT_PAINT_SWITCH));
        }
        return studentDrawingAuthObservable;
    }

    /**
     * student_auth_switch frames, pushed after requestStudentPPTAuth.
     */
    @Override
    public Observable<LPResRoomStudentPPTAuthModel> getObservableOfStudentPPTAuth() {
        if (studentPPTAuthObservable == null) {
            studentPPTAuthObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomStudentPPTAuthModel.class, STUDENT_AUTH_SWITCH));
        }
        return studentPPTAuthObservable;
    }

    /**
     * The broadcast and customcast streams are built with Flowable.create and BUFFER and deliver
     * whole frames as LPJsonModel. broadcast_cache_res answers requestBroadcastCache.
     */
    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastCache() {
        if (broadcastCacheFlowable == null) {
            broadcastCacheFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, BROADCAST_CACHE_RES), BackpressureStrategy.BUFFER);
        }
        return broadcastCacheFlowable;
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastReceive() {
        if (broadcastReceiveFlowable == null) {
            broadcastReceiveFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, BROADCAST_RECEIVE), BackpressureStrategy.BUFFER);
        }
        return broadcastReceiveFlowable;
    }

    /**
     * customcast_cache_res answers requestCustomCastCache.
     */
    @Override
    public Flowable<LPJsonModel> getObservableOfCustomCastCache() {
        if (customCastCacheFlowable == null) {
            customCastCacheFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, CUSTOMCAST_CACHE_RES), BackpressureStrategy.BUFFER);
        }
        return customCastCacheFlowable;
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfCustomCastReceive() {
        if (customCastReceiveFlowable == null) {
            customCastReceiveFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, CUSTOMCAST_RECEIVE), BackpressureStrategy.BUFFER);
        }
        return customCastReceiveFlowable;
    }

    /**
     * message_send_forbid_all is pushed after requestForbidAll sends its trigger.
     */
    @Override
    public Observable<ForbidAllModel> getObservableOfForbidAll() {
        if (forbidAllObservable == null) {
            forbidAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, ForbidAllModel.class, MESSAGE_SEND_FORBID_ALL));
        }
        return forbidAllObservable;
    }

    /**
     * message_send_forbid follows requestForbidChat.
     */
    @Override
    public Observable<LPRoomForbidChatModel> getObservableOfForbidChat() {
        if (forbidChatObservable == null) {
            forbidChatObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRoomForbidChatModel.class, MESSAGE_SEND_FORBID));
        }
        return forbidChatObservable;
    }

    /**
     * Reply to requestForbidChatAll, which sends message_send_forbid_all_req.
     */
    @Override
    public Observable<LPRoomForbidChatAllModel> getObservableOfForbidChatAll() {
        if (forbidChatAllObservable == null) {
            forbidChatAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRoomForbidChatAllModel.class, MESSAGE_SEND_FORBID_ALL_RES));
        }
        return forbidChatAllObservable;
    }

    /**
     * media_remote_control is pushed after requestMediaRemoteControlTrigger. sendRemoteControl
     * answers with media_remote_control_res.
     */
    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControl() {
        if (mediaRemoteControlObservable == null) {
            mediaRemoteControlObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaControlModel.class, MEDIA_REMOTE_CONTROL));
        }
        return mediaRemoteControlObservable;
    }

    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControlDeny() {
        if (mediaRemoteControlDenyObservable == null) {
            mediaRemoteControlDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaControlModel.class, MEDIA_REMOTE_CONTROL_DENY));
        }
        return mediaRemoteControlDenyObservable;
    }

    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyRes() {
        if (speakApplyResObservable == null) {
            speakApplyResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaControlModel.class, SPEAK_APPLY_RES));
        }
        return speakApplyResObservable;
    }

    @Override
    public Observable<LPAttentionAlertModel> getObservableOfAttentionAlert() {
        if (attentionAlertObservable == null) {
            attentionAlertObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAttentionAlertModel.class, ATTENTION_DETECTION_ALERT));
        }
        return attentionAlertObservable;
    }

    @Override
    public Observable<LPAttentionEndModel> getObservableOfAttentionEnd() {
        if (attentionEndObservable == null) {
            attentionEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAttentionEndModel.class, ATTENTION_DETECTION_END));
        }
        return attentionEndObservable;
    }

    /**
     * attention_detection_start arrives as a whole LPJsonModel frame. requestAttentionDetection
     * sends the start trigger.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfAttentionDetection() {
        if (attentionDetectionObservable == null) {
            attentionDetectionObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, ATTENTION_DETECTION_START));
        }
        return attentionDetectionObservable;
    }

    /**
     * group_info_update and group_info share LPResRoomGroupInfoModel. group_info answers
     * requestGroupInfoReq.
     */
    @Override
    public Observable<LPResRoomGroupInfoModel> getObservableOfGroupInfoUpdate() {
        if (groupInfoUpdateObservable == null) {
            groupInfoUpdateObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomGroupInfoModel.class, GROUP_INFO_UPDATE));
        }
        return groupInfoUpdateObservable;
    }

    @Override
    public Observable<LPResRoomGroupInfoModel> getObservableOfGroupInfo() {
        if (groupInfoObservable == null) {
            groupInfoObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomGroupInfoModel.class, GROUP_INFO));
        }
        return groupInfoObservable;
    }

    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        if (answerEndObservable == null) {
            answerEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAnswerEndModel.class, ANSWER_END));
        }
        return answerEndObservable;
    }

    /**
     * Reply to requestAnswerPullReq, delivered as the whole frame in LPJsonModel.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfAnswerPullRes() {
        if (answerPullResObservable == null) {
            answerPullResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, ANSWER_PULL_RES));
        }
        return answerPullResObservable;
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        if (answerUpdateObservable == null) {
            answerUpdateObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAnswerModel.class, ANSWER_UPDATE));
        }
        return answerUpdateObservable;
    }

    /**
     * answer_start is pushed after requestAnswerStart sends answer_start_trigger.
     */
    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        if (answerStartObservable == null) {
            answerStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAnswerModel.class, ANSWER_START));
        }
        return answerStartObservable;
    }

    /**
     * Stream of survey_receive frames. Answers go back through sendSurveyAnswer.
     */
    @Override
    public Observable<LPResRoomSurveyReceiveModel> getObservableOfSurveyReceived() {
        if (surveyReceivedObservable == null) {
            surveyReceivedObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomSurveyReceiveModel.class, SURVEY_RECEIVE));
        }
        return surveyReceivedObservable;
    }

    @Override
    public Observable<LPResRoomSurveyStatisticWrapModel> getObservableOfSurveyStatistic() {
        if (surveyStatisticObservable == null) {
            surveyStatisticObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomSurveyStatisticWrapModel.class, SURVEY_ANSWER_COUNT));
        }
        return surveyStatisticObservable;
    }

    /**
     * Every survey_close_receive frame is mapped to true. Only the arrival of the frame matters,
     * not its content.
     */
    @Override
    public Observable<Boolean> getObservableOfSurveyClose() {
        if (surveyCloseObservable == null) {
            surveyCloseObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, SURVEY_CLOSE_RECEIVE))
                    .map(new Function<LPJsonModel, Boolean>() {
                        @Override
                        public Boolean apply(LPJsonModel lpJsonModel) throws Exception {
                            return true;
                        }
                    });
        }
        return surveyCloseObservable;
    }

    /**
     * Reply to requestPreviousSurvey.
     */
    @Override
    public Observable<LPResRoomPreviousSurveyModel> getObservableOfPreviousSurvey() {
        if (previousSurveyObservable == null) {
            previousSurveyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomPreviousSurveyModel.class, SURVEY_PREV_RES));
        }
        return previousSurveyObservable;
    }

    /**
     * Reply to requestQuestionSend.
     */
    @Override
    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        if (questionSendResObservable == null) {
            questionSendResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionSendModel.class, QUESTION_SEND_RES));
        }
        return questionSendResObservable;
    }

    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        if (questionPubObservable == null) {
            questionPubObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPubModel.class, QUESTION_PUB));
        }
        return questionPubObservable;
    }

    /**
     * Stream of question_switch_forbid_res frames, parsed as LPQuestionForbidResModel.
     */
    @Override
    public Observable<LPQuestionForbidResModel> getObservableOfQuestionForbidRes() {
        if (questionForbidResObservable == null) {
            questionForbidResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionForbidResModel.class, QUESTION_SWITCH_FORBID_RES));
        }
        return questionForbidResObservable;
    }

    @Override
    public Observable<LPResRoomLinkTypeChangeModel> getObservableOfLinkTypeChange() {
        if (linkTypeChangeObservable == null) {
            linkTypeChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomLinkTypeChangeModel.class, LINK_TYPE_CHANGE));
        }
        return linkTypeChangeObservable;
    }

    @Override
    public Observable<LPResRoomClassSwitchModel> getObservableOfClassSwitch() {
        if (classSwitchObservable == null) {
            classSwitchObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomClassSwitchModel.class, CLASS_SWITCH));
        }
        return classSwitchObservable;
    }

    @Override
    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        if (blockedUserObservable == null) {
            blockedUserObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomBlockedUserModel.class, BLOCKED_USER));
        }
        return blockedUserObservable;
    }

    /**
     * user_active_add_deny is a plain cached stream, unlike add and remove, which go through
     * BehaviorSubjects.
     */
    @Override
    public Observable<LPResRoomUserInModel> getObservableOfActiveUserAddDeny() {
        if (activeUserAddDenyObservable == null) {
            activeUserAddDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserInModel.class, USER_ACTIVE_ADD_DENY));
        }
        return activeUserAddDenyObservable;
    }

    /**
     * Returns the BehaviorSubject itself, so a new subscriber immediately gets the latest add if
     * one has happened. It is null on an instance from the host/port constructor.
     */
    @Override
    public Observable<LPResRoomUserInModel> getObservableOfActiveUserAdd() {
        return activeUserAddSubject;
    }

    /**
     * Works the same way for removals. disconnect does not complete this subject.
     */
    @Override
    public Observable<LPResRoomUserInModel> getObservableOfActiveUserRemove() {
        return activeUserRemoveSubject;
    }

    /**
     * Unlike the other getters, this builds a new stream on each call. It keeps only user_update
     * frames whose user and cameraCover are both non-null, and emits the cameraCover string. A
     * frame whose user.cameraCover holds a URL therefore yields that URL, and a frame without a
     * cover yields nothing.
     */
    @Override
    public Observable<String> getObservableOfTeacherVideoCloseBackgroundUrl() {
        return LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserUpdateModel.class, USER_UPDATE))
                .filter(lpResRoomUserUpdateModel -> lpResRoomUserUpdateModel.user != null
                        && lpResRoomUserUpdateModel.user.cameraCover != null)
                .map(lpResRoomUserUpdateModel -> lpResRoomUserUpdateModel.user.cameraCover);
    }

    /**
     * Asks for the notice of one group by adding group. The no-argument overload sends no group,
     * and the boolean overload adds is_sticky instead.
     */
    @Override
    public void requestNotice(int groupId) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", NOTICE_REQ);
        o.addProperty("group", groupId);
        sendRequest(o);
    }

    @Override
    public void requestNotice() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", NOTICE_REQ);
        sendRequest(o);
    }

    @Override
    public void requestNotice(boolean sticky) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", NOTICE_REQ);
        o.addProperty("is_sticky", sticky);
        sendRequest(o);
    }

    /**
     * check_unique is 1 when checkUnique is true and 0 otherwise. get_cache_group is sent only
     * when requested; there is never a false value. The user object is the serialized loginModel,
     * parsed back into JSON so that it nests as an object, not as a string.
     */
    public void requestLogin(String className, LPConstants.LPSpeakState speakState, LPSignalUserLoginModel loginModel, String token, int preferredLinkType, int consistency, String partnerId, boolean checkUnique, boolean isGetCacheGroup) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", LOGIN_REQ);
        // speak_state is the enum's wire value from getType(), not its ordinal.
        o.addProperty("speak_state", speakState.getType());
        o.addProperty("token", token);
        o.addProperty("class_name", className);
        o.addProperty("check_unique", checkUnique ? 1 : 0);
        o.addProperty("partner_id", partnerId);

        // support holds points_decoder fixed at 2, plus the preferred link type and consistency
        // values exactly as passed in.
        JsonObject support = new JsonObject();
        support.addProperty("points_decoder", 2);
        support.addProperty("teacher_preferred_link_type", preferredLinkType);
        support.addProperty("link_type_consistency", consistency);
        o.add("support", support);

        String user = LPJsonUtils.toString(loginModel);
        JsonElement jsonUser = LPJsonUtils.jsonParser.parse(user);
        o.add("user", jsonUser);
        if (isGetCacheGroup) {
            o.addProperty("get_cache_group", true);
        }
        // On the way out, sendRawMessage prunes extra identical login frames still in the queue.
        // If the send fails, onSentMessageFailure moves the login to the front of the queue.
        sendRequest(o);
    }

    @Override
    public void requestCustomCastCache(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", CUSTOMCAST_CACHE_REQ);
        o.addProperty("key", key);
        sendRequest(o);
    }

    /**
     * options is parsed from text with unquoted keys, which Gson's JsonParser.parse accepts
     * because it reads leniently. For example, cache=true and reliable=false give options {cache:
     * true, all: false}, so the reliable flag travels under the name all.
     */
    @Override
    public void requestCustomCastSend(String key, JsonElement value, boolean cache, boolean reliable) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", CUSTOMCAST_SEND);
        o.addProperty("key", key);
        o.add("value", value);
        JsonElement jsonUser = LPJsonUtils.jsonParser.parse("{cache: " + cache + ", all: " + reliable + "}");
        o.add("options", jsonUser);
        sendRequest(o);
    }

    @Override
    public void requestBroadcastCache(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", BROADCAST_CACHE_REQ);
        o.addProperty("key", key);
        sendRequest(o);
    }

    /**
     * Same shape as requestCustomCastSend, but sent as broadcast_send. isReliable is sent as all.
     */
    @Override
    public void requestBroadcastSend(String key, JsonElement value, boolean cache, boolean isReliable) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", BROADCAST_SEND);
        o.addProperty("key", key);
        o.add("value", value);
        JsonElement jsonUser = LPJsonUtils.jsonParser.parse("{cache: " + cache + ", all: " + isReliable + "}");
        o.add("options", jsonUser);
        sendRequest(o);
    }

    @Override
    public void requestUserState(String userNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", USER_STATE_REQ);
        o.addProperty("user_number", userNumber);
        sendRequest(o);
    }


    @Override
    public void requestUserActive() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", USER_ACTIVE_REQ);
        sendRequest(o);
    }

    /**
     * The user object is assembled field by field. type is the enum's ordinal while end_type uses
     * getType(), so the two enums are encoded differently. requestRemoveActiveUser and
     * requestQuestionSend build the same object.
     */
    @Override
    public void requestAddActiveUser(IUserModel user) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", USER_ACTIVE_ADD_TRIGGER);
        JsonObject p = new JsonObject();
        p.addProperty("id", user.getUserId());
        p.addProperty("number", user.getNumber());
        p.addProperty("type", user.getType().ordinal());
        p.addProperty("name", user.getName());
        p.addProperty("avatar", user.getAvatar());
        p.addProperty("end_type", user.getEndType().getType());
        o.add("user", p);
        sendRequest(o);
    }

    /**
     * Sends the same user object as requestAddActiveUser, with the remove trigger.
     */
    @Override
    public void requestRemoveActiveUser(IUserModel user) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", USER_ACTIVE_REMOVE_TRIGGER);
        JsonObject p = new JsonObject();
        p.addProperty("id", user.getUserId());
        p.addProperty("number", user.getNumber());
        p.addProperty("type", user.getType().ordinal());
        p.addProperty("name", user.getName());
        p.addProperty("avatar", user.getAvatar());
        p.addProperty("end_type", user.getEndType().getType());
        o.add("user", p);
        sendRequest(o);
    }

    /**
     * The group is sent only when it is zero or more, so a negative value leaves group out
     * entirely.
     */
    @Override
    public void requestUserMore(int count, int groupId) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", USER_MORE_REQ);
        o.addProperty("count", count);

        if (groupId >= 0) {
            o.addProperty("group", groupId);
        }

        sendRequest(o);
    }

    @Override
    public void requestMediaSubscribe(LPResRoomMediaSubscribeModel model) {
        // Sets messageType on the caller's model before serializing, so the model still holds
        // media_subscribe_req afterwards.
        model.messageType = MEDIA_SUBSCRIBE_REQ;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        sendRequest(jsonObject);
    }

    @Override
    public void requestMediaPublish(LPMediaModel model) {
        // Overwrites the caller's messageType with the trigger text, which is written here as a
        // literal.
        model.messageType = "media_publish_trigger";
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        sendRequest(jsonObject);
    }

    /**
     * route is fixed to master, and the ids are sent as given.
     */
    @Override
    public void requestMediaUnPublish(String classRoomId, String id, String sessionId) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", MEDIA_UNPUBLISH);
        o.addProperty("class_id", classRoomId);
        o.addProperty("user_id", id);
        o.addProperty("session_id", sessionId);
        o.addProperty("route", "master");
        sendRequest(o);
    }

    @Override
    public void requestMediaPublishReq(LPMediaPublishReqModel lpMediaPublishReqModel) {
        // Stamps the request type on the caller's model and replaces an empty session with null,
        // so no empty string is serialized for that field.
        lpMediaPublishReqModel.messageType = MEDIA_PUBLISH_REQ;
        if (TextUtils.isEmpty(lpMediaPublishReqModel.session)) {
            lpMediaPublishReqModel.session = null;
        }
        JsonObject jsonObject = LPJsonUtils.toJsonObject(lpMediaPublishReqModel);
        sendRequest(jsonObject);
    }

    @Override
    public void requestMediaRepublish(LPMediaModel lpMediaModel) {
        // Follows the same pattern as requestMediaPublish, using the republish trigger literal.
        lpMediaModel.messageType = "media_republish_trigger";
        JsonObject jsonObject = LPJsonUtils.toJsonObject(lpMediaModel);
        sendRequest(jsonObject);
    }

    /**
     * These short overloads delegate with isSpecial false. requestShapeAll also passes an empty
     * layer, which the long form sends only when isSpecial is true.
     */
    @Override
    public void requestShapeAll(String docId, int page) {
        requestShapeAll(docId, page, "", false);
    }

    @Override
    public void requestShapeAdd(LPResRoomShapeSingleModel shapeModel, int hasAppend) {
        requestShapeAdd(shapeModel, hasAppend, false);
    }

    @Override
    public void requestShapeAppendAdd(LPResRoomShapeSingleModel shapeModel) {
        requestShapeAppendAdd(shapeModel, false);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeMultipleModel shapeMultipleModel) {
        requestShapeUpdate(shapeMultipleModel, false);
    }

    @Override
    public void requestShapeDel(LPResRoomShapeDelModel shapeDelModel) {
        requestShapeDel(shapeDelModel, false);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeSingleModel shapeSingleModel) {
        requestShapeUpdate(shapeSingleModel, false);
    }

    @Override
    public void requestShapeLaserUpdate(LPResRoomShapeSingleModel shapeSingleModel) {
        requestShapeLaserUpdate(shapeSingleModel, false);
    }

    @Override
    public void requestDocAll() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", DOC_ALL_REQ);
        sendRequest(o);
    }

    /**
     * The doc is serialized and its id member removed before it is nested under doc. A model with
     * id 5 and name x therefore goes out as doc {name: x}.
     */
    @Override
    public void requestDocAdd(LPDocumentModel docModel) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", DOC_ADD_TRIGGER);
        JsonObject p = LPJsonUtils.toJsonObject(docModel);
        p.remove("id");
        o.add("doc", p);
        sendRequest(o);
    }

    @Override
    public void requestDocDel(String docId) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", DOC_DEL_TRIGGER);
        o.addProperty("doc_id", docId);
        sendRequest(o);
    }

    /**
     * message_type is added after serialization, so it replaces any message_type the model already
     * carried.
     */
    @Override
    public void requestDocUpdate(LPResRoomDocUpdateModel docModel) {
        JsonObject o = LPJsonUtils.toJsonObject(docModel);
        o.addProperty("message_type", DOC_UPDATE_TRIGGER);
        sendRequest(o);
    }

    /**
     * Targets the whiteboard document, written as doc_id "0".
     */
    @Override
    public void requestPageAdd() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", PAGE_ADD_TRIGGER);
        o.addProperty("doc_id", "0");
        sendRequest(o);
    }

    @Override
    public void requestPageDel(int pageId) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", PAGE_DEL_TRIGGER);
        o.addProperty("doc_id", "0");
        o.addProperty("page_id", pageId);
        sendRequest(o);
    }

    /**
     * page is always sent, and page_id is added with the same number only for doc "0". For
     * example, docId "0" with page 3 sends doc_id "0", page 3 and page_id 3. docId "abc" with page
     * 3 sends no page_id.
     */
    @Override
    public void requestPageChange(String docId, int page) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", PAGE_CHANGE_TRIGGER);
        o.addProperty("doc_id", docId);
        o.addProperty("page", page);
        if ("0".equals(docId)) {
            o.addProperty("page_id", page);
        }
        sendRequest(o);
    }

    @Override
    public void requestH5DocAll() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", H5_DOC_ALL_REQ);
        sendRequest(o);
    }

    /**
     * Sends h5_doc_del_trigger with the id under doc_id. The result arrives on
     * getObservableOfH5DocDel.
     */
    @Override
    public void deleteH5Doc(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", H5_DOC_DEL_TRIGGER);
        o.addProperty("doc_id", id);
        sendRequest(o);
    }

    /**
     * Sends a broadcast_send under key class_time, with the value parsed from text. Start 100 and
     * end 200 give value {start: 100, end: 200}. Unlike requestBroadcastSend, it sends no options.
     */
    @Override
    public void sendClassTime(long start_time, long end_time) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", BROADCAST_SEND);
        o.addProperty("key", "class_time");
        JsonElement jsonTime = LPJsonUtils.jsonParser.parse("{start: " + start_time + ", end: " + end_time + "}");
        o.add("value", jsonTime);
        sendRequest(o);
    }

    /**
     * The gift model is serialized as received, and its message_type is then replaced with
     * gift_send.
     */
    @Override
    public void requestGiftSend(LPResRoomGiftReceiveModel lpResRoomGiftReceiveModel) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(lpResRoomGiftReceiveModel);
        jsonObject.remove("message_type");
        jsonObject.addProperty("message_type", GIFT_SEND);
        sendRequest(jsonObject);
    }

    @Override
    public void requestGroupInfoReq() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", GROUP_INFO_REQ);
        sendRequest(o);
    }

    /**
     * message_type is set after serialization, so it overrides the model's own.
     */
    @Override
    public void requestMediaRemoteControlTrigger(LPResRoomMediaControlModel controlModel) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(controlModel);
        jsonObject.addProperty("message_type", MEDIA_REMOTE_CONTROL_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * The user is serialized to text and parsed back, so it nests under from as an object.
     */
    @Override
    public void requestStuSpeakApply(LPUserModel userModel) {
        JsonObject o = new JsonObject();
        String user = LPJsonUtils.toString(userModel);
        JsonElement jsonUser = LPJsonUtils.jsonParser.parse(user);
        o.add("from", jsonUser);
        o.addProperty("message_type", SPEAK_APPLY_REQ);
        sendRequest(o);
    }

    /**
     * Sends the start_processing command. The accept frame arrives on
     * getObservableOfCloudRecordStartProcessing.
     */
    @Override
    public void requestCloudRecordStartProcessing() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", CLOUD_RECORD_COMMAND_SEND);
        o.addProperty("command", "start_processing");
        sendRequest(o);
    }


    @Override
    public void requestBlockUserFreeAll() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", BLOCKED_USER_FREE_ALL_TRIGGER);
        sendRequest(o);
    }

    /**
     * Does nothing when the user number is null or empty.
     */
    @Override
    public void requestBlockedUserFree(String userNumber) {
        if (TextUtils.isEmpty(userNumber)) return;
        JsonObject o = new JsonObject();
        o.addProperty("message_type", BLOCKED_USER_FREE_TRIGGER);
        o.addProperty("user_number", userNumber);
        sendRequest(o);
    }

    @Override
    public void requestBlockUserList() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", BLOCKED_USER_LIST_REQ);
        sendRequest(o);
    }

    @Override
    public void requestSwitchPresenter(String newPresenterId) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", PRESENTER_CHANGE_TRIGGER);
        o.addProperty("presenter_id", newPresenterId);
        sendRequest(o);
    }

    /**
     * cache is added to the serialized model along with the trigger type. requestStudentPPTAuth
     * does the same.
     */
    @Override
    public void requestStudentDrawingAuth(boolean cache, LPReRoomStudentAuthModel drawingAuthModel) {
        JsonObject o = LPJsonUtils.toJsonObject(drawingAuthModel);
        o.addProperty("message_type", STUDENT_PAINT_SWITCH_TRIGGER);
        o.addProperty("cache", cache);
        sendRequest(o);
    }

    @Override
    public void requestStudentPPTAuth(boolean cache, LPResRoomStudentPPTAuthModel pptAuthModel) {
        JsonObject o = LPJsonUtils.toJsonObject(pptAuthModel);
        o.addProperty("message_type", STUDENT_AUTH_SWITCH_TRIGGER);
        o.addProperty("cache", cache);
        sendRequest(o);
    }

    /**
     * Builds the forbid model here from the two users and the duration, then stamps it with the
     * trigger type.
     */
    @Override
    public void requestForbidChat(LPUserModel fromUser, LPUserModel toUser, long duration) {
        LPRoomForbidChatModel forbidChatModel = new LPRoomForbidChatModel();
        forbidChatModel.duration = duration;
        forbidChatModel.from = fromUser;
        forbidChatModel.to = toUser;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(forbidChatModel);
        jsonObject.addProperty("message_type", MESSAGE_SEND_FORBID_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * Logs the group through LPLogger.d before sending message_send_forbid_all_req. The reply
     * arrives on getObservableOfForbidChatAll.
     */
    @Override
    public void requestForbidChatAll(int groupId) {
        LPLogger.d("******LPRoomServer", "requestForbidChatAll : " + groupId);
        JsonObject o = new JsonObject();
        o.addProperty("group", groupId);
        o.addProperty("message_type", MESSAGE_SEND_FORBID_ALL_REQ);
        sendRequest(o);
    }

    /**
     * Builds a ForbidAllModel from the sender, group and duration. The server's
     * message_send_forbid_all arrives on getObservableOfForbidAll.
     */
    @Override
    public void requestForbidAll(LPUserModel fromUser, int groupId, int duration) {
        ForbidAllModel forbidAllModel = new ForbidAllModel();
        forbidAllModel.from = fromUser;
        forbidAllModel.group = groupId;
        forbidAllModel.duration = duration;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(forbidAllModel);
        jsonObject.addProperty("message_type", MESSAGE_SEND_FORBID_ALL_TRIGGER);
        sendRequest(jsonObject);
    }

    @Override
    public void requestForbidList() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", GET_FORBID_LIST);
        sendRequest(o);
    }


    /**
     * Sends a command_send addressed with to, carrying data.command_type logout and no from field.
     */
    @Override
    public void requestKickOutUser(String userNumber) {
        JsonObject p = new JsonObject();
        p.addProperty("message_type", COMMAND_SEND);
        p.addProperty("to", userNumber);
        JsonObject d = new JsonObject();
        d.addProperty("command_type", "logout");
        p.add("data", d);
        sendRequest(p);
    }

    /**
     * The four responseCommandSend methods serialize their model to text, parse it back as data
     * and address it with from and to. They differ only in the model they carry and in where data
     * sits among the keys.
     */
    @Override
    public void responseCommandSendLogInfo(LPDebugLogInfoModel lpDebugLogInfoModel, String user_id, String user_number) {
        JsonObject p = new JsonObject();
        String data = LPJsonUtils.toString(lpDebugLogInfoModel);
        JsonElement jsonData = LPJsonUtils.jsonParser.parse(data);
        p.add("data", jsonData);
        p.addProperty("message_type", COMMAND_SEND);
        p.addProperty("from", user_id);
        p.addProperty("to", user_number);
        sendRequest(p);
    }

    @Override
    public void responseCommandSendRuntimeInfo(LPRoomDebugDataRuntimeInfoModel runtimeInfo, String user_id, String user_number) {
        JsonObject p = new JsonObject();
        String data = LPJsonUtils.toString(runtimeInfo);
        JsonElement jsonData = LPJsonUtils.jsonParser.parse(data);
        p.addProperty("message_type", COMMAND_SEND);
        p.addProperty("from", user_id);
        p.addProperty("to", user_number);
        p.add("data", jsonData);
        sendRequest(p);
    }

    @Override
    public void responseCommandSendLinkInfo(LPRoomDebugDataLinkInfoModel linkInfo, String user_id, String user_number) {
        JsonObject p = new JsonObject();
        String data = LPJsonUtils.toString(linkInfo);
        JsonElement jsonData = LPJsonUtils.jsonParser.parse(data);
        p.addProperty("message_type", COMMAND_SEND);
        p.addProperty("from", user_id);
        p.addProperty("to", user_number);
        p.add("data", jsonData);
        sendRequest(p);
    }

    @Override
    public void responseCommandSendSettings(LPRoomDebugDataModel settingsInfo, String user_id, String user_number) {
        JsonObject p = new JsonObject();
        String data = LPJsonUtils.toString(settingsInfo);
        JsonElement jsonData = LPJsonUtils.jsonParser.parse(data);
        p.add("data", jsonData);
        p.addProperty("message_type", COMMAND_SEND);
        p.addProperty("from", user_id);
        p.addProperty("to", user_number);
        sendRequest(p);
    }

    /**
     * attention_level is 0 for a teacher and 1 otherwise. The user model is nested as an object.
     */
    @Override
    public void requestAttentionReport(boolean isTeacher, LPUserModel userModel) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", ATTENTION_DETECTION_REPORT);
        o.addProperty("attention_level", isTeacher ? 0 : 1);
        o.add("user", LPJsonUtils.toJsonObject(userModel));
        sendRequest(o);
    }

    /**
     * The timeout is sent as the given long.
     */
    @Override
    public void requestAttentionDetection(long timeOut) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", ATTENTION_DETECTION_START_TRIGGER);
        o.addProperty("timeout", timeOut);
        sendRequest(o);
    }

    /**
     * Sets the alert trigger type on the caller's model and sends the model serialized.
     */
    @Override
    public void requestAttendtionAlert(LPAttentionAlertModel alertModel) {
        alertModel.messageType = ATTENTION_DETECTION_ALERT_TRIGGER;
        sendRequest(LPJsonUtils.toJsonObject(alertModel));
    }

    /**
     * Includes group; the two-argument overload below leaves it out.
     */
    @Override
    public void requestNoticeChange(int groupId, String content, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", NOTICE_CHANGE_TRIGGER);
        o.addProperty("content", content);
        o.addProperty("link", link);
        o.addProperty("group", groupId);
        sendRequest(o);
    }

    @Override
    public void requestNoticeChange(String content, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", NOTICE_CHANGE_TRIGGER);
        o.addProperty("content", content);
        o.addProperty("link", link);
        sendRequest(o);
    }

    /**
     * A sticky chat message travels as a notice change with is_sticky true. content holds the
     * message serialized to JSON and embedded as a string, so it arrives escaped rather than
     * nested. A null message sends an empty content string.
     */
    @Override
    public void requestChatSticky(IMessageModel stickyData) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", NOTICE_CHANGE_TRIGGER);
        o.addProperty("content", stickyData == null ? "" : LPJsonUtils.toJsonObject(stickyData).toString());
        o.addProperty("is_sticky", true);
        sendRequest(o);
    }

    /**
     * A ratio or quality of -1, or a null definition map, means no camera settings, and all three
     * fields are then left out. For example, ratio 1 and quality 2 with a map send camera_ratio,
     * camera_quality and large_class_definition. Ratio 1 with quality -1 sends only message_type.
     */
    @Override
    public void requestClassStart(int ratio, int quality, Map<String, Object> largeClassDefinition) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", CLASS_START_TRIGGER);

        if (ratio != -1 && quality != -1 && largeClassDefinition != null) {
            o.addProperty("camera_ratio", ratio);
            o.addProperty("camera_quality", quality);
            o.add("large_class_definition", LPJsonUtils.toJsonObject(largeClassDefinition));
        }
        sendRequest(o);
    }

    @Override
    public void requestClassEnd() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", CLASS_END_TRIGGER);
        sendRequest(o);
    }

    /**
     * Answers a remote-control request with media_remote_control_res, sending the two states as
     * booleans.
     */
    @Override
    public void sendRemoteControl(String userId, boolean audioOn, boolean videoOn) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", MEDIA_REMOTE_CONTROL_RES);
        o.addProperty("user_id", userId);
        o.addProperty("audio_on", audioOn);
        o.addProperty("video_on", videoOn);
        sendRequest(o);


    }

    /**
     * Builds an interaction broadcast of type award with key interaction and options all and cache
     * set to true. The full award map goes under recordAwardAll, and record is filled from the
     * value's getRecordAward.
     */
    @Override
    public void requestAward(String userId, String to, HashMap<String, LPAwardUserInfo> recordAward) {
        LPInteractionAwardModel grantAwardModel = new LPInteractionAwardModel();
        grantAwardModel.messageType = BROADCAST_SEND;
        grantAwardModel.key = "interaction";
        grantAwardModel.userId = userId;
        grantAwardModel.value.to = to;
        grantAwardModel.value.type = "award";

        LPAwardAllRecord awardAll = new LPAwardAllRecord();
        awardAll.recordAward = recordAward;
        grantAwardModel.value.recordAwardAll = awardAll;

        grantAwardModel.value.record = grantAwardModel.value.getRecordAward();

        grantAwardModel.options.all = true;
        grantAwardModel.options.cache = true;

        JsonObject jsonObject = LPJsonUtils.toJsonObject(grantAwardModel);
        /*未指定发送方和接收方时去掉 from、to、type*/
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(to)) {
            jsonObject.remove("from");
            jsonObject.getAsJsonObject("value").remove("to");
            jsonObject.getAsJsonObject("value").remove("type");
        }

        sendRequest(jsonObject);
    }

    /**
     * Answers roll_call with a bare roll_call_res.
     */
    @Override
    public void responseRollCall() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", ROLL_CALL_RES);
        sendRequest(o);
    }

    /**
     * Broadcasts the recording state as status 1 for true and 0 for false, with is_sdk true and
     * options all and cache true. message_type is added after serialization.
     */
    @Override
    public void requestRecordCourse(boolean status, LPConstants.LPUserType operator, Map<String, Object> class_info) {
        LPCloudRecordModel recordModel = new LPCloudRecordModel();
        recordModel.options = new LPCloudRecordModel.LPRecordOptionModel();
        recordModel.value = new LPCloudRecordModel.LPRecordValueModel();
        recordModel.options.all = true;
        recordModel.options.cache = true;
        recordModel.value.is_sdk = true;
        recordModel.value.status = status ? 1 : 0;
        recordModel.value.class_info = class_info;
        recordModel.value.operator = operator;
        JsonObject object = LPJsonUtils.toJsonObject(recordModel);
        object.addProperty("message_type", BROADCAST_SEND);
        sendRequest(object);
    }

    @Override
    public void requestRecordCourse(LPConstants.CloudRecordStatus status, LPConstants.LPUserType operator, Map<String, Object> class_info) {
        LPCloudRecordModel recordModel = new LPCloudRecordModel();
        recordModel.options = new LPCloudRecordModel.LPRecordOptionModel();
        recordModel.value = new LPCloudRecordModel.LPRecordValueModel();
        recordModel.options.all = true;
        recordModel.options.cache = true;
        recordModel.value.is_sdk = true;
        // Only a status whose getStatus() is 1 sends 1; any other status sends 0.
        recordModel.value.status = status.getStatus() != 1 ? 0 : 1;
        // trigger is empty while Recording. Otherwise the trigger entry is removed from the
        // caller's class_info and sent as text, so it no longer appears inside class_info. A map
        // without a trigger entry gives the text null, because String.valueOf returns that for a
        // null object.
        recordModel.value.trigger = status == LPConstants.CloudRecordStatus.Recording ? ""
                : String.valueOf(class_info.remove("trigger"));
        recordModel.value.class_info = class_info;
        recordModel.value.operator = operator;
        JsonObject object = LPJsonUtils.toJsonObject(recordModel);
        object.addProperty("message_type", BROADCAST_SEND);
        sendRequest(object);
    }

    /**
     * Not part of the interface. The reply code arrives on getObservableOfCallService.
     */
    public void requestCallService(String userNumber, String userId, String classId) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", CALL_SERVICE_REQ);
        o.addProperty("user_number", userNumber);
        o.addProperty("class_id", classId);
        o.addProperty("user_id", userId);
        sendRequest(o);
    }

    /**
     * Sends parent_room_quiz_req; the list arrives on getObservableOfQuizInfo.
     */
    @Override
    public void requestQuizInfo() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", PARENT_ROOM_QUIZ_REQ);
        sendRequest(o);
    }

    /**
     * force_join is sent as 1 or 0, not as a boolean.
     */
    @Override
    public void requestQuizStart(String quizId, boolean forceJoin) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", QUIZ_START_TRIGGER);
        o.addProperty("quiz_id", quizId);
        o.addProperty("force_join", forceJoin ? 1 : 0);
        sendRequest(o);
    }

    @Override
    public void requestQuizEnd(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", QUIZ_END_TRIGGER);
        o.addProperty("quiz_id", id);
        sendRequest(o);
    }

    /**
     * The solution map is serialized as an object under solution.
     */
    @Override
    public void requestQuizSolution(String quizId, Map<String, Object> quizSolutionRequestData) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", QUIZ_SOLUTION_TRIGGER);
        o.addProperty("quiz_id", quizId);
        JsonElement jsonUser = LPJsonUtils.toJsonObject(quizSolutionRequestData);
        o.add("solution", jsonUser);
        sendRequest(o);
    }

    /**
     * Like submitQuiz, but uses quiz_submit_tosuper and sends no user_group.
     */
    @Override
    public void submitQuizToSuper(String quizId, String userNumber, String userName, Map<String, Object> userAnswerData) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", QUIZ_SUBMIT_TOSUPER);
        o.addProperty("quiz_id", quizId);
        o.addProperty("user_number", userNumber);
        o.addProperty("user_name", userName);
        JsonElement jsonUser = LPJsonUtils.toJsonObject(userAnswerData);
        o.add("solution", jsonUser);
        sendRequest(o);
    }

    /**
     * The reply, quiz_res, arrives on getObservableOfQuizRes.
     */
    @Override
    public void sendQuizReq(String userNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", QUIZ_REQ);
        o.addProperty("user_number", userNumber);
        sendRequest(o);
    }

    /**
     * Takes ready-made JSON text and sends it through sendWithUserInfo. extraParams are therefore
     * not merged the way sendRequest merges them; only class_id and user_id are appended by string
     * editing.
     */
    @Override
    public void sendQuizSubmit(String presetData) {
        sendWithUserInfo(presetData);
    }

    @Override
    public void requestAnswerStart(LPAnswerModel model) {
        model.messageType = ANSWER_START_TRIGGER;
        sendRequest(LPJsonUtils.toJsonObject(model));
    }

    /**
     * is_revoke and delay are passed through unchanged.
     */
    @Override
    public void requestAnswerEnd(boolean isRevoke, long delay) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", ANSWER_END_TRIGGER);
        o.addProperty("is_revoke", isRevoke);
        o.addProperty("delay", delay);
        sendRequest(o);
    }

    /**
     * id is left out when it is null or empty.
     */
    @Override
    public void requestAnswerPullReq(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", ANSWER_PULL_REQ);
        if (!TextUtils.isEmpty(id)) {
            o.addProperty("id", id);
        }
        sendRequest(o);
    }

    /**
     * The answer model travels as command data from one user to another.
     */
    @Override
    public void sendAnswerResponse(LPReRoomAnswerSendModel model, String from, String to) {
        JsonObject o = new JsonObject();
        JsonObject data = LPJsonUtils.toJsonObject(model);
        o.addProperty("message_type", COMMAND_SEND);
        o.add("data", data);
        o.addProperty("from", from);
        o.addProperty("to", to);
        sendRequest(o);
    }

    /**
     * agree maps to speak_state 0, and refusal maps to 1.
     */
    @Override
    public void responseStuSpeakApply(LPUserModel userModel, boolean agree) {
        JsonObject o = new JsonObject();
        String user = LPJsonUtils.toString(userModel);
        JsonElement jsonUser = LPJsonUtils.jsonParser.parse(user);
        o.add("user", jsonUser);
        if (agree) {
            o.addProperty("speak_state", 0);
        } else {
            o.addProperty("speak_state", 1);
        }
        o.addProperty("message_type", SPEAK_APPLY_RES);
        sendRequest(o);
    }

    @Override
    public void sendSpeakInviteRes(int confirm) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", SPEAK_INVITE_RES);
        o.addProperty("confirm", confirm);
        sendRequest(o);
    }

    @Override
    public void sendSpeakInviteReq(LPSpeakInviteModel inviteObj) {
        JsonObject o = LPJsonUtils.toJsonObject(inviteObj);
        o.addProperty("message_type", SPEAK_INVITE_REQ);
        sendRequest(o);
    }

    /**
     * Parses caller-supplied text and sends it through sendRequest, so unlike sendQuizSubmit,
     * extraParams are merged into it.
     */
    @Override
    public void sendCommonRequest(String requestData) {
        sendRequest(LPJsonUtils.toJsonObject(requestData));
    }

    /**
     * The whole answer model is nested under survey_list.
     */
    @Override
    public void sendSurveyAnswer(LPSurveyAnswerModel answerModel) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", SURVEY_ANSWER_SEND);
        o.add("survey_list", LPJsonUtils.toJsonObject(answerModel));
        sendRequest(o);
    }

    /**
     * The classId argument goes out under the key number.
     */
    @Override
    public void requestPreviousSurvey(String classId) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", SURVEY_PREV_REQ);
        o.addProperty("number", classId);
        sendRequest(o);
    }

    /**
     * Carries the group as user_group, along with the quiz id, the user and the solution map.
     */
    @Override
    public void submitQuiz(String quizId, String userNumber, String userName, int group, Map<String, Object> userAnswersData) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", QUIZ_SUBMIT);
        o.addProperty("quiz_id", quizId);
        o.addProperty("user_number", userNumber);
        o.addProperty("user_name", userName);
        o.addProperty("user_group", group);
        JsonElement jsonUser = LPJsonUtils.toJsonObject(userAnswersData);
        o.add("solution", jsonUser);
        sendRequest(o);
    }

    /**
     * The asker is built like the active-user object but nested under from, with content beside
     * it.
     */
    @Override
    public void requestQuestionSend(IUserModel user, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", QUESTION_SEND_REQ);
        JsonObject p = new JsonObject();
        p.addProperty("id", user.getUserId());
        p.addProperty("number", user.getNumber());
        p.addProperty("type", user.getType().ordinal());
        p.addProperty("name", user.getName());
        p.addProperty("avatar", user.getAvatar());
        p.addProperty("end_type", user.getEndType().getType());
        o.add("from", p);
        o.addProperty("content", content);
        sendRequest(o);
    }

    /**
     * Copies paging, status and number from the model.
     */
    @Override
    public void requestQuestionPullReq(LPQuestionPullReqModel model) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", QUESTION_PULL_REQ);
        o.addProperty("page", model.page);
        o.addProperty("count_per_page", model.countPerPage);
        o.addProperty("status", model.status);

        o.addProperty("number", model.number);
        sendRequest(o);
    }

    /**
     * Stamps the pub trigger on the caller's model before serializing it.
     */
    @Override
    public void requestQuestionPub(LPQuestionPubTriggerModel model) {
        model.messageType = QUESTION_PUB_TRIGGER;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        sendRequest(jsonObject);
    }

    /**
     * Not part of the interface. The doc model is nested under doc, and requestDocDetach below
     * does the same with the detach type.
     */
    public void requestDocAttach(LPResRoomDocLibraryListModel.LPAttachDocModel model) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", DOC_ATTACH_REQ);
        JsonObject p = LPJsonUtils.toJsonObject(model);
        o.add("doc", p);
        sendRequest(o);
    }

    public void requestDocDetach(LPResRoomDocLibraryListModel.LPAttachDocModel model) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", DOC_DETACH_REQ);
        JsonObject p = LPJsonUtils.toJsonObject(model);
        o.add("doc", p);
        sendRequest(o);
    }

    /**
     * Cached stream of login_res, the reply to requestLogin.
     */
    public Observable<LPResRoomLoginModel> getObservableOfLoginRes() {
        if (loginResObservable == null) {
            loginResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomLoginModel.class, LOGIN_RES));
        }
        return loginResObservable;
    }

    /**
     * Edits the nested shape object before sending. hasAppend is added and index removed, and
     * fontItalic and fontWeight are removed when the shape has no text. For example, a line shape
     * without text and with hasAppend 1 goes out with shape.hasAppend 1 and no index or font
     * fields, while a text shape keeps its font fields. isSpecial selects the s_ prefixed type.
     */
    @Override
    public void requestShapeAdd(LPResRoomShapeSingleModel shapeModel, int hasAppend, boolean isSpecial) {
        JsonObject shapeModelJson = LPJsonUtils.toJsonObject(shapeModel);
        JsonObject json = shapeModelJson.getAsJsonObject("shape");
        json.addProperty("hasAppend", hasAppend);
        json.remove("index");
        if (shapeModel.shape.text == null) {
            json.remove("fontItalic");
            json.remove("fontWeight");
        }

        shapeModelJson.addProperty("message_type", isSpecial ? "s_shape_add_trigger" : SHAPE_ADD_TRIGGER);
        sendRequest(shapeModelJson);
    }

    /**
     * page carries the pageId argument, and layer is sent only for the s_ variant.
     */
    @Override
    public void requestShapeAll(String docId, int pageId, String layer, boolean isSpecial) {
        JsonObject mainJson = new JsonObject();
        mainJson.addProperty("message_type", isSpecial ? "s_shape_all_req" : SHAPE_ALL_REQ);
        mainJson.addProperty("doc_id", docId);
        mainJson.addProperty("page", pageId);
        if (isSpecial) {
            mainJson.addProperty("layer", layer);
        }

        sendRequest(mainJson);
    }

    /**
     * fontItalic and fontWeight are removed from the nested shape unconditionally, whether or not
     * it has text.
     */
    @Override
    public void requestShapeAppendAdd(LPResRoomShapeSingleModel shapeModel, boolean isSpecial) {
        JsonObject shapeModelJson = LPJsonUtils.toJsonObject(shapeModel);
        JsonObject json = shapeModelJson.getAsJsonObject("shape");
        json.remove("fontItalic");
        json.remove("fontWeight");
        shapeModelJson.addProperty("message_type", isSpecial ? "s_shape_append_trigger" : SHAPE_APPEND_TRIGGER);
        sendRequest(shapeModelJson);
    }

    /**
     * The remaining shape methods serialize the model as is and set either the plain or the s_
     * type.
     */
    @Override
    public void requestShapeDel(LPResRoomShapeDelModel shapeDelModel, boolean isSpecial) {
        JsonObject mainJson = LPJsonUtils.toJsonObject(shapeDelModel);
        mainJson.addProperty("message_type", isSpecial ? "s_shape_del_trigger" : SHAPE_DEL_TRIGGER);
        sendRequest(mainJson);
    }

    @Override
    public void requestShapeLaserUpdate(LPResRoomShapeSingleModel shapeSingleModel, boolean isSpecial) {
        JsonObject mainJson = LPJsonUtils.toJsonObject(shapeSingleModel);
        mainJson.addProperty("message_type", isSpecial ? "s_shape_laser_trigger" : SHAPE_LASER_TRIGGER);
        sendRequest(mainJson);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeMultipleModel shapeMultipleModel, boolean isSpecial) {
        JsonObject mainJson = LPJsonUtils.toJsonObject(shapeMultipleModel);
        mainJson.addProperty("message_type", isSpecial ? "s_shape_update_trigger" : SHAPE_UPDATE_TRIGGER);
        sendRequest(mainJson);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeSingleModel shapeSingleModel, boolean isSpecial) {
        JsonObject mainJson = LPJsonUtils.toJsonObject(shapeSingleModel);
        mainJson.addProperty("message_type", isSpecial ? "s_shape_update_trigger" : SHAPE_UPDATE_TRIGGER);
        sendRequest(mainJson);
    }


    /**
     * Each call replaces the listener, and disconnect clears it.
     */
    public void setDebugSignallingListener(IDebugSignallingListener debugSignallingListener) {
        this.debugSignallingListener = debugSignallingListener;
    }

    /**
     * Final step for each outgoing frame from sendRequest and sendWithUserInfo. When the text is a
     * login, it first scans the request queue, keeps the first queued entry identical to it and
     * removes each later identical one. With three identical login frames queued, for example, two
     * are removed. Frames that differ by any character count as distinct, and non-login frames
     * skip the pruning.
     */
    private void sendRawMessage(String message) {
        //防止重复登录, 还在请求队列中 也要过滤掉
        Iterator<BJMessageBody> iterator = wsClient.getRequestQueue().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            BJMessageBody next = iterator.next();
            if (next.getContent().equals(message)) {
                if (message.contains(LOGIN_REQ)) {
                    count++;
                    if (count > 1) {
                        iterator.remove();
                    }
                }
            }
        }

        // Both the debug log and the AliYun log skip frames whose text contains heart_beat
        // anywhere.
        if (!message.contains(HEART_BEAT)) {
            LPLogger.json(TAG + ", send signal", message);
        }
        if (!message.contains(HEART_BEAT)) {
            AliYunLogHelper.getInstance().addVerboseLog(getWSServerName() + " sendRequest " + message);
        }
        wsClient.sendMessage(message);
    }

    // 去掉结尾的 "}"，补上 class_id 和 user_id 后再发送
    private void sendWithUserInfo(String object) {
        try {
            // With no extraParams, the suffix is just the closing brace that was removed, so the
            // text goes out unchanged.
            String suffix = "}";
            if (extraParams != null) {
                suffix = "";
                String userId = "";
                if (extraParams.containsKey("user_id")) {
                    userId = extraParams.get("user_id").toString();
                }
                if (extraParams.containsKey("class_id")) {
                    suffix = extraParams.get("class_id").toString();
                }
                // With user_id u9 and class_id c1, input {"a":1} becomes
                // {"a":1,"class_id":"c1","user_id":"u9"}. Absent keys become empty strings, and
                // values are inserted without JSON escaping.
                suffix = ",\"class_id\":\"" + suffix + "\",\"user_id\":\"" + userId + "\"}";
            }
            // Assumes the text ends with a closing brace. An empty string makes substring throw,
            // and the catch logs the error instead of sending.
            String message = object.substring(0, object.length() - 1) + suffix;
            sendRawMessage(message);
        } catch (Exception e) {
            LPLogger.e(e);
        }
    }

    /**
     * Adds command_type link_feedback to the caller's object itself before nesting it as data.
     */
    public void sendLinkFeedback(String from, String to, JsonObject object) {
        JsonObject o = new JsonObject();
        object.addProperty("command_type", "link_feedback");
        o.add("data", object);
        o.addProperty("message_type", COMMAND_SEND);
        o.addProperty("from", from);
        o.addProperty("to", to);
        sendRequest(o);
    }

    /**
     * Mutates the given object. Each extraParams entry whose value is a String, Boolean, Integer,
     * Long or JsonObject is added under its key, replacing any member of the same name; other
     * value types are skipped. For example, with extraParams {class_id: c1, retry: 2}, a heart
     * beat goes out as message_type heart_beat, class_id c1 and retry 2. A JsonObject value is
     * added by reference, so the same instance appears in each request. Failures are logged and
     * the frame is not sent.
     */
    @Override
    public void sendRequest(JsonObject object) {
        try {
            if (extraParams != null) {
                for (String key : extraParams.keySet()) {
                    Object value = extraParams.get(key);
                    if (value instanceof String) {
                        object.addProperty(key, String.valueOf(value));
                    } else if (value instanceof Boolean) {
                        object.addProperty(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        object.addProperty(key, (Integer) value);
                    } else if (value instanceof Long) {
                        object.addProperty(key, (Long) value);
                    } else if (value instanceof JsonObject) {
                        object.add(key, (JsonObject) value);
                    }
                }
            }
            String message = LPJsonUtils.toString(object);
            sendRawMessage(message);
        } catch (Exception e) {
            LPLogger.e(e);
        }
    }
}
