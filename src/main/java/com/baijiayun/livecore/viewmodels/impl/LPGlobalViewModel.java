/*
 * Acts as the room-wide hub between the room and chat servers and the UI. It subscribes to server
 * event streams and broadcast messages, turns them into typed models, and keeps the latest room
 * state: the forbid-chat flags, cloud recording, layout, the question list and the user count. It
 * re-emits all of this through Rx subjects and LPKVOSubject holders that callers observe. Most
 * outgoing teacher actions are sent as named broadcasts, gated by isTeacherOrAssistant, with error
 * -13 reported to everyone else. The constructor wires every stream through subscribeObservers;
 * onRoomLaunchSuccess and onPostRoomLaunchSuccess then request initial state and cached
 * broadcasts, and they run again after each re-login. Live broadcasts flow through handleBroadcast
 * and replies to cache requests through handleBroadcastCache, while onDestroy disposes the
 * subscriptions and completes the subjects.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.content.res.Resources;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baijiayun.livecore.R;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.context.RoomContextImpl;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRecordModel;
import com.baijiayun.livecore.models.LPAnswerSheetModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPDataUserModel;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDualTeacherInteractionModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPPresenterLossRateModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPullListItem;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.baijiayun.livecore.models.LPQuizCacheModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomAnswerSendModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStudentPPTAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.network.WSChatServer;
import com.baijiayun.livecore.network.WebSocketRoomServer;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.ToastCompat;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one room session's global state: mutable fields such as the forbid flags, the question
 * paging counters and whiteList are written by server callbacks and read by the public getters,
 * mostly on the Android main thread, though timer and io callbacks also write some of them.
 */
public class LPGlobalViewModel extends LPBaseViewModel {

    /**
     * Broadcast key handled by both handlers; a live message goes to
     * publishSubjectOfSnippetViewUpdate while a cached reply goes to
     * publishSubjectOfSnippetViewUpdateCache, so callers can tell the two apart.
     */
    private static final String SNIPPET_VIEW_UPDATE = "snippet_view_update";

    private LPKVOSubject<LPConstants.LPPPTShowWay> pptShowWay = new LPKVOSubject<>(LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN);

    private LPKVOSubject<String> pageInfo = new LPKVOSubject<>("");
    private LPKVOSubject<String> messageContent = new LPKVOSubject<>("");
    private LPKVOSubject<LPMessageModel> mNewMessage = new LPKVOSubject<>(null);
    /**
     * Holds the last quiz_cache_list model from either a live or a cached broadcast; it has no
     * initial value, so getLPQuizCacheModel can return null before the first one arrives.
     */
    private LPKVOSubject<LPQuizCacheModel> lpQuizCacheModelLPKVOSubject = new LPKVOSubject<>();

    /**
     * Value holders set by the broadcast handlers and read back through the getParameter-based
     * getters further down, so callers can either poll the current value or observe the changes.
     */
    private LPKVOSubject<Boolean> forbidAllAudioSubscribe = new LPKVOSubject<>(false);
    private LPKVOSubject<Boolean> cloudRecordSubscribe = new LPKVOSubject<>(false);
    /**
     * Starts with a default record model so getCloudRecordStatus2 has a value before any
     * cloud_record broadcast has been received.
     */
    private LPKVOSubject<LPCloudRecordModel.LPRecordValueModel> cloudRecordSubscribe2 = new LPKVOSubject<>(new LPCloudRecordModel.LPRecordValueModel());
    private LPKVOSubject<Boolean> forbidRaiseHandSubscribe = new LPKVOSubject<>(false);
    private LPKVOSubject<LPDivideGroupModel> divideGroupSubscribe = new LPKVOSubject<>();
    /**
     * Defaults to BOARD until a room_layout broadcast arrives; the value is converted through
     * RoomLayoutMode.from in both handlers.
     */
    private LPKVOSubject<LPConstants.RoomLayoutMode> roomLayoutSwitchSubscribe = new LPKVOSubject<>(LPConstants.RoomLayoutMode.BOARD);
    private LPKVOSubject<LPPlayerViewUpdateModel> playerViewUpdateSubscribe = new LPKVOSubject<>();
    /**
     * Starts as an empty map so getAuthPaintColor never returns null before the first paint_color
     * broadcast replaces it.
     */
    private LPKVOSubject<Map<String, String>> authPaintColorSubscribe = new LPKVOSubject<>(new HashMap<>());
    private LPKVOSubject<LPWebPageInfoModel> webPageInfoSubscribe = new LPKVOSubject<>();

    /**
     * Each of these is disposed one by one in unSubscribeObservers; the timer disposables are also
     * disposed and replaced whenever a new timer is started for the same purpose.
     */
    private Disposable networkSubscription;
    private Disposable subscriptionOfUserOut;
    private Disposable subscriptionOfUserIn;
    private Disposable broadcastSubscription;
    private Disposable cacheBroadcastSubscription;
    private Disposable subscriptionOfUserCount;
    private Disposable announcementSubscription;
    private Disposable subscriptionOfForbidChat;
    private Disposable subscriptionOfUserStatus;
    private Disposable subscriptionOfForbidChatTimer;
    private Disposable subscriptionOfGroupForbidChatTimer;
    private Disposable subscriptionOfSuperGroupForbidChatTimer;
    private Disposable subscriptionOfReconnectSuccess;
    private Disposable subscriptionOfRollCall;
    private Disposable subscriptionOfClassStart;
    private Disposable subscriptionOfClassEnd;
    private Disposable subscriptionOfDebug;
    private Disposable subscriptionOfLoginConflict;
    private Disposable subscriptionOfSpeakInvite;
    private Disposable subscriptionOfClassSwitch;
    private Disposable subscriptionOfForbidList;
    private Disposable subscriptionOfBlockedUser;
    private Disposable subscriptionOfQuestionPullRes;
    private Disposable subscriptionOfQuestionSendRes;
    private Disposable subscriptionOfQuestionPubRes;
    private Disposable subscriptionOfQuestionForbidRes;

    /**
     * Holds the pending web-server record-status check started by autoRequestCloudRecord; it is
     * disposed before each new check so only one check is in flight.
     */
    private Disposable disposableOfCloudRecordProcess;
    private Disposable disposableOfCloudRecordAllowed;
    /**
     * Holds the 3-second delay used to re-emit a cached award; replacing it cancels the previous
     * pending emission.
     */
    private Disposable subscriptionOfAwardCacheTimer;

    private io.reactivex.subjects.PublishSubject<LPResRoomUserOutModel> publishSubjectUserOut;
    private io.reactivex.subjects.PublishSubject<LPResRoomUserInModel> publishSubjectUserIn;
    private io.reactivex.subjects.PublishSubject<Integer> publishSubjectUserCount;
    private io.reactivex.subjects.PublishSubject<IAnnouncementModel> publishSubjectAnnouncement;
    /**
     * A ReplaySubject, so a subscriber that arrives late still receives every past self-forbid
     * value, including the one produced by the user-state reply requested on launch.
     */
    private io.reactivex.subjects.ReplaySubject<Boolean> publishSubjectForbidChatSelf;
    private io.reactivex.subjects.PublishSubject<LPRoomForbidChatModel> publishSubjectForbidChatUser;
    private io.reactivex.subjects.PublishSubject<LPKVModel> publishSubjectForBroadcastRev;
    private io.reactivex.subjects.PublishSubject<LPKVModel> publishSubjectForBroadcastCacheRev;
    private io.reactivex.subjects.PublishSubject<String> publishSubjectOfKickOut;
    private io.reactivex.subjects.PublishSubject<LPResRoomLoginConflictModel> publishSubjectOfLoginConflict;
    private io.reactivex.subjects.PublishSubject<Integer> publishSubjectClassStart;
    private io.reactivex.subjects.PublishSubject<Integer> publishSubjectClassEnd;
    private io.reactivex.subjects.PublishSubject<Integer> publishSubjectClassSwitch;
    private io.reactivex.subjects.PublishSubject<LPResRoomDebugModel> publishSubjectDebug;
    private io.reactivex.subjects.PublishSubject<Boolean> publishSubjectOfShareDesktop;
    private io.reactivex.subjects.PublishSubject<Boolean> publishSubjectOfPlayMedia;
    private io.reactivex.subjects.PublishSubject<LPSpeakInviteModel> publishSubjectOfSpeakInvite;
    private io.reactivex.subjects.PublishSubject<LPResRoomModel> publishSubjectPersonalSeek;
    private io.reactivex.subjects.PublishSubject<LPAnswerModel> publishSubjectOfAnswerStart;
    private io.reactivex.subjects.PublishSubject<LPAnswerEndModel> publishSubjectOfAnswerEnd;
    private io.reactivex.subjects.PublishSubject<LPTimerModel> publishSubjectTimerStart;
    private io.reactivex.subjects.PublishSubject<LPDataUserModel> publishSubjectTimerRevoke;
    private io.reactivex.subjects.PublishSubject<LPBJTimerModel> publishSubjectBJTimer;
    private io.reactivex.subjects.PublishSubject<Boolean> publishSubjectPPTSwitch;
    private io.reactivex.subjects.PublishSubject<LPComponentDestroyModel> publishSubjectComponentDestroy;
    private io.reactivex.subjects.PublishSubject<LPAnswerModel> publishSubjectAnswerStart;
    private io.reactivex.subjects.PublishSubject<LPAnswerEndModel> publishSubjectAnswerEnd;
    private io.reactivex.subjects.PublishSubject<LPAnswerModel> publishSubjectAnswerUpdate;
    /**
     * Emits the answer records parsed from the "record" object of a pull response;
     * getObservableOfAnswerPullRes filters it per emission for audition users.
     */
    private io.reactivex.subjects.PublishSubject<Map<Object, LPAnswerRecordModel>> publishSubjectAnswerPullRes;
    private io.reactivex.subjects.PublishSubject<String> publishSubjectMuteAllMic;
    private io.reactivex.subjects.PublishSubject<Boolean> publishSubjectQuickMute;
    private io.reactivex.subjects.PublishSubject<LPDualTeacherInteractionModel> dualTeacherGoldSubject;
    private io.reactivex.subjects.PublishSubject<LPDualTeacherInteractionModel> dualTeacherLikeSubject;
    private io.reactivex.subjects.PublishSubject<LPDualTeacherInteractionModel> dualTeacherBombSubject;
    private io.reactivex.subjects.PublishSubject<LPResRoomForbidListModel> publishSubjectGetForbidList;
    private io.reactivex.subjects.PublishSubject<LPResRoomBlockedUserModel> publishSubjectBlockedUser;
    /**
     * A BehaviorSubject keeps only the most recent starred user id and hands it to each new
     * subscriber, unlike the PublishSubjects around it.
     */
    private BehaviorSubject<String> publishSubjectOfDualTeacherInteraction;
    private io.reactivex.subjects.PublishSubject<LPRoomForbidChatResult> publishSubjectforbidAllChat;
    private io.reactivex.subjects.PublishSubject<Long> publishSubjectOfRealStartTime;
    private io.reactivex.subjects.PublishSubject<LPResRoomCloudRecordStartProcessingModel> publishSubjectOfCloudRecordProcess;
    private io.reactivex.subjects.PublishSubject<List<LPQuestionPullResItem>> publishSubjectOfQuestionQueue;
    private io.reactivex.subjects.PublishSubject<LPQuestionPubModel> publishSubjectOfQuestionPub;
    /**
     * These ReplaySubjects keep every document-view update, so a view created after several
     * updates receives all of them in order on subscription.
     */
    private io.reactivex.subjects.ReplaySubject<LPDocViewUpdateModel> publishSubjectOfDocViewUpdate;
    private io.reactivex.subjects.ReplaySubject<LPDocViewUpdateModel> publishSubjectOfH5DocViewUpdate;
    private io.reactivex.subjects.ReplaySubject<LPDocViewUpdateModel> publishSubjectOfSnippetViewUpdate;
    private io.reactivex.subjects.ReplaySubject<LPDocViewUpdateModel> publishSubjectOfSnippetViewUpdateCache;
    /**
     * Replays every forbid-status value from question pull replies and question-forbid events, so
     * late subscribers learn the current state.
     */
    private io.reactivex.subjects.ReplaySubject<Boolean> publishSubjectOfQuestionForbidStatus;
    private io.reactivex.subjects.PublishSubject<LPPresenterLossRateModel> publishSubjectOfPresenterLossRateModel;
    private io.reactivex.subjects.PublishSubject<LPRedPacketModel> publishSubjectOfRedPacket;
    /**
     * Replays all award models, including the delayed cached one, to late subscribers.
     */
    private io.reactivex.subjects.ReplaySubject<LPInteractionAwardModel> publishSubjectOfAward;
    /**
     * Defaults to false; on launch it is set from the partner config and later by
     * is_student_can_change_ppt broadcasts.
     */
    private LPKVOSubject<Boolean> forbidOfStudentSwitchPPT = new LPKVOSubject<>(false);
    private LPKVOSubject<LPAdminAuthModel> subjectAdminAuth = new LPKVOSubject<>();
    private LPKVOSubject<String> teacherVideoCloseBackgroundKVO = new LPKVOSubject<>("");

    /**
     * The disposables field is recreated in every subscribeObservers call and disposed in
     * unSubscribeObservers, while compositeDisposable is created once and only cleared, so it
     * stays usable.
     */
    private CompositeDisposable disposables;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The last admin-auth model seen; comparing against it lets the subscription show a toast only
     * when the permissions actually change.
     */
    private LPAdminAuthModel lpAdminAuthModelCache;
    private LPDebugViewModel debugViewModel;
    /**
     * Written on an io thread by the user-count subscription and on the caller's thread by
     * onRoomLaunchSuccess.
     */
    private int currentUserCount;
    /**
     * Set on the main thread by the network subscription before any error is reported, and read
     * through the package-private isNetworkConnected.
     */
    private AtomicBoolean isNetworkConnected = new AtomicBoolean(true);
    /**
     * Seeded from the login model on launch, then flipped by class-start and class-end events;
     * handleBroadcastCache reads it to decide whether a cached real start time is used.
     */
    private boolean isClassStarted = false;
    /**
     * Default upper bound on the JSON length of a custom broadcast value; onRoomLaunchSuccess
     * replaces it with customerBroadcast.maxLength when the partner config provides one.
     */
    private int maxCustomBroadcastLength = 1024;
    /**
     * Plain flags set from outside through setForbidAll and setForbidMe; sendSpeakInviteRes reads
     * isForbidAll to decide whether to update isForbidMe.
     */
    private boolean isForbidAll = false;
    private boolean isForbidMe = false;
    /**
     * Volatile because these two flags are written both on the main thread and in RxJava timer
     * callbacks, which run on the computation scheduler.
     */
    private volatile boolean isGroupForbidChat = false;
    private volatile boolean isSuperGroupForbidChat = false;
    /**
     * Mirrors the last cloud_record status so autoRequestCloudRecord does not start a recording
     * that is already running.
     */
    private boolean isCloudRecording = false;

    //问题相关变量
    private int questionPageLoaded = 0, maxQuestionPage = 1;
    /**
     * questionPageLoaded (declared just above) is the next page index, always recomputed as
     * questionList.size()/10, and maxQuestionPage is total/10 rounded up. questionPages records
     * the page indexes already merged, so a repeated pull republishes the cached list instead of
     * appending duplicates.
     */
    private HashSet<Integer> questionPages = new HashSet<>();
    /**
     * Kept sorted ascending by numeric id after every change. The same list instance is emitted on
     * publishSubjectOfQuestionQueue, so subscribers see later mutations made to it.
     */
    private List<LPQuestionPullResItem> questionList = new ArrayList<>();
    /**
     * Set by question pull replies and question-forbid events; sendQuestion refuses to send while
     * it is true.
     */
    private boolean isQuestionForbidStatus = false;

    private Gson gson = new Gson();

    private OnPhoneRollCallListener rollCallListener;

    private LPKVOSubject<String> subjectObjectOfPresenter;

    /**
     * Rate-limit windows for isRobot: a request is refused when more than five recent entries fall
     * within one second, or when sixty entries remain within one minute.
     */
    private final static long _1second = 1000;
    private final static long _1secondMaxSignal = 5;
    private final static long _1minute = 60 * 1000;
    private final static long _1minuteMaxSignal = 60;
    /**
     * Static, so the send history is shared by every instance in the process and survives a new
     * view model; isRobot creates it lazily.
     */
    private static ArrayList<Long> frequencyControlList;
    private LPKVModel reusedModel;//reuse this
    /**
     * Built by makeCustomBroadcastList from the configured key string, each entry pairing a key
     * with "*". The default branches of both handlers forward only keys found here, and
     * requestBroadcastCache asks the server for each of them.
     */
    private List<LPKVModel> whiteList = new ArrayList<>();//白名单

    /**
     * Subscribes to every server stream immediately, so the context's room server, chat server and
     * Android context must already be available when this runs.
     */
    public LPGlobalViewModel(LPSDKContext lpConstructor) {
        super(lpConstructor);
        subscribeObservers();
    }

    /**
     * Null until onRoomLaunchSuccess creates it; getPublishSubjectOfDebugVideo depends on it.
     */
    public LPDebugViewModel getDebugViewModel() {
        return debugViewModel;
    }

    public int getCurrentUserCount() {
        return currentUserCount;
    }

    public Observable<LPConstants.LPPPTShowWay> getObservableOfPPTShowWay() {
        return pptShowWay.newObservableOfParameterChanged().toObservable();
    }

    public Observable<String> getObservableOfPageInfo() {
        return pageInfo.newObservableOfParameterChanged().toObservable();
    }

    public Observable<String> getObservableOfMessageContent() {
        return messageContent.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPMessageModel> getObservableOfNewMessage() {
        return mNewMessage.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Boolean> getObservableOfForbidAllAudioSubscribe() {
        return forbidAllAudioSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Boolean> getObservableOfCloudRecordStatus() {
        return cloudRecordSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus2() {
        return cloudRecordSubscribe2.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return forbidRaiseHandSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPDivideGroupModel> getObservableOfDivideGroup() {
        return divideGroupSubscribe.newObservableOfParameterChanged().toObservable();
    }


    public Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch() {
        return roomLayoutSwitchSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate() {
        return playerViewUpdateSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Map<String, String>> getObservableOfAuthPaintColor() {
        return authPaintColorSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<String> getObservableOfTeacherVideoCloseBackgroundUrl() {
        return teacherVideoCloseBackgroundKVO.newObservableOfParameterChanged().toObservable();
    }

    public String getTeacherVideoCloseBackgroundUrl() {
        return teacherVideoCloseBackgroundKVO.getParameter();
    }

    public Observable<LPAdminAuthModel> getObservableOfAdminAuth() {
        return subjectAdminAuth.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Boolean> getObservableOfForbidStudentSwitchPPT() {
        return forbidOfStudentSwitchPPT.newObservableOfParameterChanged().toObservable();
    }

    public boolean getStudentSwitchPPTState() {
        return forbidOfStudentSwitchPPT.getParameter();
    }

    public Observable<LPQuizCacheModel> getObservableOfLPQuizCacheModel() {
        return lpQuizCacheModelLPKVOSubject.newObservableOfParameterChanged().toObservable();
    }

    public LPQuizCacheModel getLPQuizCacheModel() {
        return lpQuizCacheModelLPKVOSubject.getParameter();
    }

    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() {
        return webPageInfoSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Map<String, String> getAuthPaintColor() {
        return authPaintColorSubscribe.getParameter();
    }

    public LPKVOSubject<String> getSubjectObjectOfPresenter() {
        return subjectObjectOfPresenter;
    }

    /**
     * Disposes the subscriptions, completes the subjects and drops the roll-call listener.
     * Afterwards, new subscribers to the completed subjects receive completion at once (the replay
     * subjects after replaying their values).
     */
    public void onDestroy() {
        unSubscribeObservers();
        if (debugViewModel != null)
            debugViewModel.onDestroy();
        rollCallListener = null;
    }

    /**
     * Runs after the room is entered and again after each re-login. It requests the user's own
     * forbid state and the forbid-all state, rebuilds the whitelist, requests the first batch of
     * cached broadcasts and seeds local state from the login model.
     */
    public void onRoomLaunchSuccess() {
        // A partner config value of 1 turns the student page-change ban on by default; any other
        // value leaves students free until a broadcast says otherwise.
        forbidOfStudentSwitchPPT.setParameter(getLPSDKContext().getPartnerConfig().liveStudentDisablePageChangeDefault == 1);
        //请求禁言信息
        getLPSDKContext().getRoomServer().requestUserState(getLPSDKContext().getCurrentUser().getNumber());
        getLPSDKContext().getRoomServer().requestForbidChatAll(getLPSDKContext().getCurrentUser().groupId);
        // Must run before requestBroadcastCache, because that method loops over whiteList to
        // request the cached value of every custom key.
        makeCustomBroadcastList();
        requestBroadcastCache();
        isClassStarted = getLPSDKContext().getRoomLoginModel().started;
        //老师向服务器同步开始结束时间
        if (getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Teacher) {
            // Only the teacher pushes the room's scheduled start and end times to the server.
            getLPSDKContext().getRoomServer().sendClassTime(getLPSDKContext().getRoomInfo().startTime, getLPSDKContext().getRoomInfo().endTime);
        }

        // Both levels are null-checked, so a missing partner config or customerBroadcast keeps the
        // current limit of 1024 characters.
        if (getLPSDKContext().getPartnerConfig() != null && getLPSDKContext().getPartnerConfig().customerBroadcast != null) {
            maxCustomBroadcastLength = getLPSDKContext().getPartnerConfig().customerBroadcast.maxLength;
        }
        // A new debug model is created on every call, including after a re-login.
        debugViewModel = new LPDebugViewModel(getLPSDKContext());
        currentUserCount = getLPSDKContext().getRoomLoginModel().userCount;
        // Publishes the login-time count directly, so subscribers have a value before the first
        // change event arrives on the io-thread stream.
        publishSubjectUserCount.onNext(getLPSDKContext().getRoomLoginModel().userCount);
    }

    /**
     * Second launch step, also repeated after re-login: it asks for the authorization state and
     * for the broadcast keys that were not included in the first batch.
     */
    public void onPostRoomLaunchSuccess() {
        // Only users who are neither teacher nor assistant request the quiz state for their own
        // number.
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().sendQuizReq(getLPSDKContext().getCurrentUser().getNumber());
        }
        getLPSDKContext().getRoomServer().requestStudentPPTAuth(false, new LPResRoomStudentPPTAuthModel());
        getLPSDKContext().getRoomServer().requestStudentDrawingAuth(false, new LPReRoomStudentAuthModel());
        // The replies to these four keys arrive through handleBroadcastCache, where, for example,
        // a cached classroom_real_start_time is used only if isClassStarted is already true.
        requestBroadcastCachePost();
    }

    private void requestBroadcastCachePost() {
        getLPSDKContext().getRoomServer().requestBroadcastCache("player_view_update");
        getLPSDKContext().getRoomServer().requestBroadcastCache("doc_view_update");
        getLPSDKContext().getRoomServer().requestBroadcastCache("classroom_real_start_time");
        getLPSDKContext().getRoomServer().requestBroadcastCache("ppt_video_switch");
    }

    /**
     * Broadcasts the paint-colour map with the third argument set to true, the slot sendBroadCast
     * fills from its userCache parameter. Other roles receive error -13 with the permission
     * message.
     */
    public void requestAuthPaintColor(Map<String, String> paintColor) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestBroadcastSend("paint_color", LPJsonUtils.toJsonObject(paintColor), true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode roomLayoutMode) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // The layout goes out as a bare number, which the room_layout handlers read with
            // getAsInt, with a fallback that parses a string.
            JsonElement jsonElement = new JsonPrimitive(roomLayoutMode.getLayoutMode());
            getLPSDKContext().getRoomServer().requestBroadcastSend("room_layout", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestPlayerViewUpdate(LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(lpPlayerViewUpdateModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("player_view_update", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestDivideGroup(LPDivideGroupModel lpDivideGroupModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Serialises the model to a string and parses it back into a JsonElement, producing
            // the tree form requestBroadcastSend expects.
            Gson gson = new Gson();
            String json = gson.toJson(lpDivideGroupModel);
            JsonElement jsonObject = gson.fromJson(json, JsonElement.class);
            getLPSDKContext().getRoomServer().requestBroadcastSend("divide_group", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void forbidSingleChat(IUserModel user, long duration) {
        // Because && binds tighter than ||, this reads as (group teacher or assistant AND same
        // group as the target) OR room-wide teacher or assistant. A group teacher cannot forbid
        // users in other groups.
        if (getLPSDKContext().isGroupTeacherOrAssistant() && user.getGroup() == getLPSDKContext().getCurrentUser().getGroup()
                || getLPSDKContext().isTeacherOrAssistant()) {
            // The same forbid request goes to both the room server and the chat server, with the
            // target converted through LPUserModel.newLPUserModel.
            getLPSDKContext().getRoomServer().requestForbidChat(getLPSDKContext().getCurrentUser(), LPUserModel.newLPUserModel(user), duration);
            getLPSDKContext().getChatServer().requestForbidChat(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(), LPUserModel.newLPUserModel(user), duration);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_forbid_chat_hint, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))));
        }
    }

    /**
     * Creates every subject first and only then subscribes to the server streams, because the
     * server callbacks push into these subjects. Called from the constructor.
     */
    public void subscribeObservers() {
        // A fresh container on each call; the subscriptions below that are added to it are
        // disposed together in unSubscribeObservers.
        disposables = new CompositeDisposable();
        //初始化subject
        publishSubjectUserOut = io.reactivex.subjects.PublishSubject.create();
        publishSubjectUserIn = io.reactivex.subjects.PublishSubject.create();
        publishSubjectUserCount = io.reactivex.subjects.PublishSubject.create();
        publishSubjectAnnouncement = io.reactivex.subjects.PublishSubject.create();
        // Unlike most subjects here, the self-forbid stream is a ReplaySubject, so UI subscribing
        // after launch still gets the state from the user-state reply.
        publishSubjectForbidChatSelf = io.reactivex.subjects.ReplaySubject.create();
        publishSubjectForbidChatUser = io.reactivex.subjects.PublishSubject.create();
        publishSubjectForBroadcastRev = io.reactivex.subjects.PublishSubject.create();
        publishSubjectForBroadcastCacheRev = io.reactivex.subjects.PublishSubject.create();
        publishSubjectClassStart = io.reactivex.subjects.PublishSubject.create();
        publishSubjectClassEnd = io.reactivex.subjects.PublishSubject.create();
        publishSubjectDebug = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfKickOut = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfLoginConflict = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfShareDesktop = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfPlayMedia = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfSpeakInvite = io.reactivex.subjects.PublishSubject.create();
        publishSubjectClassSwitch = io.reactivex.subjects.PublishSubject.create();
        publishSubjectPersonalSeek = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfAnswerStart = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfAnswerEnd = io.reactivex.subjects.PublishSubject.create();
        publishSubjectTimerStart = io.reactivex.subjects.PublishSubject.create();
        publishSubjectTimerRevoke = io.reactivex.subjects.PublishSubject.create();
        publishSubjectBJTimer = io.reactivex.subjects.PublishSubject.create();
        publishSubjectPPTSwitch = io.reactivex.subjects.PublishSubject.create();
        publishSubjectComponentDestroy = io.reactivex.subjects.PublishSubject.create();
        publishSubjectAnswerStart = io.reactivex.subjects.PublishSubject.create();
        publishSubjectAnswerEnd = io.reactivex.subjects.PublishSubject.create();
        publishSubjectAnswerUpdate = io.reactivex.subjects.PublishSubject.create();
        publishSubjectAnswerPullRes = io.reactivex.subjects.PublishSubject.create();
        publishSubjectGetForbidList = io.reactivex.subjects.PublishSubject.create();
        publishSubjectBlockedUser = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfDocViewUpdate = io.reactivex.subjects.ReplaySubject.create();
        publishSubjectOfH5DocViewUpdate = io.reactivex.subjects.ReplaySubject.create();
        publishSubjectOfSnippetViewUpdate = io.reactivex.subjects.ReplaySubject.create();
        publishSubjectOfSnippetViewUpdateCache = io.reactivex.subjects.ReplaySubject.create();
        publishSubjectOfAward = io.reactivex.subjects.ReplaySubject.create();
        publishSubjectOfCloudRecordProcess = io.reactivex.subjects.PublishSubject.create();
        dualTeacherGoldSubject = io.reactivex.subjects.PublishSubject.create();
        dualTeacherLikeSubject = io.reactivex.subjects.PublishSubject.create();
        dualTeacherBombSubject = io.reactivex.subjects.PublishSubject.create();
        publishSubjectMuteAllMic = io.reactivex.subjects.PublishSubject.create();
        publishSubjectQuickMute = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfDualTeacherInteraction = BehaviorSubject.create();
        publishSubjectOfQuestionQueue = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfQuestionForbidStatus = io.reactivex.subjects.ReplaySubject.create();
        publishSubjectOfQuestionPub = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfRealStartTime = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfPresenterLossRateModel = io.reactivex.subjects.PublishSubject.create();
        publishSubjectOfRedPacket = io.reactivex.subjects.PublishSubject.create();
        publishSubjectforbidAllChat = io.reactivex.subjects.PublishSubject.create();
        // Created here rather than at the field, so it is replaced each time subscribeObservers
        // runs.
        subjectObjectOfPresenter = new LPKVOSubject<>("");

        try {
            // ReactiveNetwork watches connectivity on an io thread and delivers changes on the
            // main thread; an IllegalArgumentException raised while setting it up is only printed,
            // leaving networkSubscription null.
            networkSubscription = ReactiveNetwork.observeNetworkConnectivity(getLPSDKContext().getContext())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(networkInfo -> {
                        if (networkInfo.state() == NetworkInfo.State.CONNECTED) {
                            //make sure this should before notify
                            isNetworkConnected.set(true);
                            int type = networkInfo.type();
                            // Connection types 0 and 4 trigger error -2 on every CONNECTED
                            // notification of that type.
                            if (type == 0 || type == 4) {
                                getLPSDKContext().getRoomErrorListener().onError(new LPError(-2));
                            }

                        } else {
                            isNetworkConnected.set(false);
                            // Any non-connected state clears the flag, but error -1 is reported
                            // only for DISCONNECTED, not for intermediate states.
                            if (networkInfo.state() == NetworkInfo.State.DISCONNECTED) {
                                getLPSDKContext().getRoomErrorListener().onError(new LPError(-1, "请检查手机网络是否连接"));
                            }
                        }
                    });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


        // 广播监听
        broadcastSubscription = getLPSDKContext().getRoomServer().getObservableOfBroadcastReceive()
                .subscribe((Consumer<LPJsonModel>) this::handleBroadcast, (Consumer<Throwable>) Throwable::printStackTrace);


        // Live broadcasts (subscribed just above) go to handleBroadcast and replies to cache
        // requests go to handleBroadcastCache. Errors are only printed, and an error ends that
        // stream's subscription.
        cacheBroadcastSubscription = getLPSDKContext().getRoomServer().getObservableOfBroadcastCache()
                .subscribe((Consumer<LPJsonModel>) this::handleBroadcastCache, (Consumer<Throwable>) Throwable::printStackTrace);
        // 自定义广播监听
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfCustomCastReceive()
                .subscribe((Consumer<LPJsonModel>) lpJsonModel -> {
                    // The key is read before the try, so only building the LPKVModel and emitting
                    // it are guarded. Custom-cast values are forwarded without the whitelist check
                    // used in the default branch of handleBroadcast.
                    String key = lpJsonModel.data.get("key").getAsString();
                    try {
                        LPKVModel lpkvModel = new LPKVModel(key, lpJsonModel.data.get("value"));
                        publishSubjectForBroadcastRev.onNext(lpkvModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (Consumer<Throwable>) Throwable::printStackTrace));

        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfCustomCastCache()
                .subscribe((Consumer<LPJsonModel>) lpJsonModel -> {
                    // Same as the live custom-cast path, but the value goes to
                    // publishSubjectForBroadcastCacheRev.
                    String key = lpJsonModel.data.get("key").getAsString();
                    try {
                        LPKVModel lpkvModel = new LPKVModel(key, lpJsonModel.data.get("value"));
                        publishSubjectForBroadcastCacheRev.onNext(lpkvModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, (Consumer<Throwable>) Throwable::printStackTrace));


        // 用户进入，老师进入时先为原来的老师发出离开事件
        subscriptionOfUserIn = getLPSDKContext().getRoomServer().getObservableOfUserIn()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<LPResRoomUserInModel>) item -> {
                    // When a teacher enters while a teacher is already known, a synthetic user_out
                    // for the known teacher is emitted first. Subscribers therefore remove the old
                    // teacher before they add the new one.
                    if (item.getUser().getType() == LPConstants.LPUserType.Teacher && getLPSDKContext().getTeacherUser() != null) {
                        LPResRoomUserOutModel out = new LPResRoomUserOutModel();
                        // classId is copied only when the login model exists; otherwise the
                        // synthetic user_out keeps the default value.
                        if (getLPSDKContext().getRoomLoginModel() != null) {
                            out.classId = getLPSDKContext().getRoomLoginModel().classId;
                        }
                        out.userId = getLPSDKContext().getTeacherUser().userId;
                        out.messageType = "user_out";
                        publishSubjectUserOut.onNext(out);
                    }
                    // Every user-in event is forwarded, whether or not a synthetic user_out
                    // preceded it.
                    publishSubjectUserIn.onNext(item);
                });
        // 用户离开
        subscriptionOfUserOut = getLPSDKContext().getRoomServer().getObservableOfUserOut()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<LPResRoomUserOutModel>) item -> {
                    // 老师出去了 关闭答题和时间等组件
                    if (getLPSDKContext().getTeacherUser() != null
                            && getLPSDKContext().getTeacherUser().getUserId().equals(item.userId)) {
                        publishSubjectTimerRevoke.onNext(new LPDataUserModel());

                        // One model object is reused for all three emissions, with its component
                        // changed in between. Subscribers must read the value during onNext; one
                        // that keeps the reference later sees only "tool_timer".
                        LPComponentDestroyModel lpComponentDestroyModel = new LPComponentDestroyModel();
                        LPComponentDestroyModel.ValueBean valueBean = new LPComponentDestroyModel.ValueBean();
                        lpComponentDestroyModel.value = valueBean;
                        //答题
                        valueBean.component = "tool_answer";
                        publishSubjectComponentDestroy.onNext(lpComponentDestroyModel);
                        //抢答
                        valueBean.component = "tool_answer_racer";
                        publishSubjectComponentDestroy.onNext(lpComponentDestroyModel);
                        //计时器
                        valueBean.component = "tool_timer";
                        publishSubjectComponentDestroy.onNext(lpComponentDestroyModel);

                        LPAnswerEndModel endModel = new LPAnswerEndModel();
                        endModel.isRevoke = false;
                        // The end model goes to both answer-end subjects, the broadcast-driven one
                        // and the server-event one, so listeners on either close the sheet.
                        publishSubjectOfAnswerEnd.onNext(endModel);
                        publishSubjectAnswerEnd.onNext(endModel);
                    }
                    // The original event is forwarded after the teardown emissions, so subscribers
                    // see the tools closed before the teacher is removed.
                    if (item != null) {
                        publishSubjectUserOut.onNext(item);
                    }
                });
        // 课堂人数变化
        subscriptionOfUserCount = getLPSDKContext().getRoomServer().getObservableOfUserCountChange()
                .distinctUntilChanged(item -> item.userCount)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(item -> {
                    currentUserCount = item.userCount;
                    publishSubjectUserCount.onNext(currentUserCount);
                });

        // Merges change notices with the initial notice reply and drops any notice flagged sticky
        // before emitting it as an announcement.
        announcementSubscription = getLPSDKContext().getRoomServer().getObservableOfNoticeChange()
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfNotice())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(lpResRoomNoticeModel -> !lpResRoomNoticeModel.isSticky)
                .subscribe(item -> publishSubjectAnnouncement.onNext(item));

        // The admin-auth subject is fed by admin_auth broadcasts. An assistant gets a toast only
        // when the model differs from the last one and did not come from the cache
        // (handleBroadcastCache sets isCache), so reloading cached permissions stays silent.
        disposables.add(getObservableOfAdminAuth().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(model -> {
            if (!model.equals(lpAdminAuthModelCache)) {
                //This is cache or not
                if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant && model.isCache == false) {
                    ToastCompat.showToast(getLPSDKContext().getContext(), getLPSDKContext().getContext().getString(R.string.lp_class_assistant_permission_update), Toast.LENGTH_SHORT);
                }
            }
            // The cache is updated on every emission, including cached ones, so the next live
            // update is compared with the latest state.
            lpAdminAuthModelCache = model;
        }));

        subscriptionOfForbidChat = getLPSDKContext().getRoomServer().getObservableOfForbidChat()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The target is matched by user number. A match also restarts the local forbid
                    // timer; every event is then forwarded to the per-user stream.
                    if (item.to.number.equals(getLPSDKContext().getCurrentUser().getNumber())) {
                        // 禁言自己
                        handleSelfForbidChatWithTime(item.duration);
                    }
                    publishSubjectForbidChatUser.onNext(item);
                });

        subscriptionOfUserStatus = getLPSDKContext().getRoomServer().getObservableOfUserState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // A user-state reply that has a forbidSendMessage entry starts the self-forbid
                    // logic with its duration; without one, the user is reported as not forbidden.
                    if (item.userState != null && item.userState != null && item.userState.forbidSendMessage != null) {
                        handleSelfForbidChatWithTime(item.userState.forbidSendMessage.duration);
                    } else {
                        publishSubjectForbidChatSelf.onNext(false);
                    }
                });

        // On re-login, both launch steps run again in order, refreshing forbid state, the
        // whitelist, cached broadcasts and class state.
        subscriptionOfReconnectSuccess = getLPSDKContext().getReLoginPublishSubject()
                .subscribe(item -> {
                    onRoomLaunchSuccess();
                    onPostRoomLaunchSuccess();
                });

        subscriptionOfRollCall = getLPSDKContext().getRoomServer().getObservableOfRollCall()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(item -> !getLPSDKContext().isAudition() && getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Assistant)
                .subscribe(item -> {
                    // Without a listener the roll call is ignored entirely: no timeout is
                    // scheduled and no response is sent.
                    if (rollCallListener == null) {
                        return;
                    }

                    // Schedules the timeout for item.duration seconds. For example, a 30-second
                    // roll call fires onRollCallTimeOut after 30 s unless the callback below has
                    // cancelled it.
                    Disposable disposable = Observable.timer(item.duration, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(time -> {
                        if (rollCallListener != null) {
                            rollCallListener.onRollCallTimeOut();
                        }
                    });

                    // The callback passed to the listener sends the roll-call response and then
                    // disposes the timeout, so answering in time suppresses onRollCallTimeOut.
                    rollCallListener.onRollCall(item.duration, () -> {
                        getLPSDKContext().getRoomServer().responseRollCall();
                        LPRxUtils.dispose(disposable);
                    });

                });

        subscriptionOfClassStart = getLPSDKContext().getRoomServer().getObservableOfClassStart()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The flag is set before the event is published, so subscribers reading
                    // isClassStarted see true; then the teacher's automatic cloud recording is
                    // attempted.
                    isClassStarted = true;
                    publishSubjectClassStart.onNext(0);
                    autoRequestCloudRecord();
                });

        subscriptionOfClassEnd = getLPSDKContext().getRoomServer().getObservableOfClassEnd()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // On class end, the local camera is detached and publishing stopped before
                    // subscribers are told; each step runs only if it is currently active.
                    isClassStarted = false;
                    //stop recorder and destroy
                    if (getLPSDKContext().getAVManager().getRecorder().isVideoAttached()) {
                        getLPSDKContext().getAVManager().getRecorder().detachVideo();
                    }
                    if (getLPSDKContext().getAVManager().getRecorder().isPublishing()) {
                        getLPSDKContext().getAVManager().getRecorder().stopPublishing();
                    }
                    publishSubjectClassEnd.onNext(0);
                });

        subscriptionOfDebug = getLPSDKContext().getRoomServer().getObservableOfCommandReceive()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(item -> {
                    // commandType: logout, goback
                    if (item != null && item.data != null) {
                        // These returns leave only the doOnNext lambda; the command still reaches
                        // publishSubjectDebug in the subscribe below.
                        if (item.data.get("command_type") == null) {
                            return;
                        }
                        String commandType = item.data.get("command_type").getAsString();
                        if ("logout".equals(commandType)) {
                            // A logout command kicks the user out unless it carries code 2; a
                            // logout without any code always kicks out.
                            if (item.data.has("code")) {
                                if (item.data.get("code").getAsInt() != 2) {
                                    publishSubjectOfKickOut.onNext("您被请出了教室");
                                }
                            } else {
                                publishSubjectOfKickOut.onNext("您被请出了教室");
                            }
                        }
                        // A goback command kicks out only the user whose id equals the command's
                        // "to" field.
                        if ("goback".equals(commandType) && item.to.equals(getLPSDKContext().getCurrentUser().userId)) {
                            publishSubjectOfKickOut.onNext("您被请出了教室");
                        }
                    }
                })
                .subscribe(item -> publishSubjectDebug.onNext(item));

        // On a login conflict, both socket connections are closed, publishing stops, every remote
        // stream in the player is closed, and only then is error -12 reported and the event
        // forwarded.
        subscriptionOfLoginConflict = getLPSDKContext().getRoomServer().getObservableOfLoginConfict()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    ((WebSocketRoomServer) getLPSDKContext().getRoomServer()).disconnect();
                    ((WSChatServer) getLPSDKContext().getChatServer()).disconnect();
                    //stop recorder and destroy
                    if (getLPSDKContext().getAVManager().getRecorder().isPublishing()) {
                        getLPSDKContext().getAVManager().getRecorder().stopPublishing();
                    }
                    // Iterates the keys of the player's stream map, closing the stream of each
                    // user.
                    for (String chmUserId : getLPSDKContext().getAVManager().getPlayer().getChmUserStream().keySet()) {
                        getLPSDKContext().getAVManager().getPlayer().playAVClose(chmUserId);
                    }
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-12, "login conflict"));
                    publishSubjectOfLoginConflict.onNext(item);
                });

        subscriptionOfSpeakInvite = getLPSDKContext().getRoomServer().getObservableOfSpeakInvite()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> publishSubjectOfSpeakInvite.onNext(item));

        subscriptionOfClassSwitch = getLPSDKContext().getRoomServer().getObservableOfClassSwitch()
                .filter(lpResRoomClassSwitchModel -> getLPSDKContext().getEnterRoomConfig().parentRoomInfo != null)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The switch applies when the event names no class, when this room is not the
                    // parent room, or when the named class id equals this room's id.
                    long classId = ((RoomContextImpl) getLPSDKContext()).getEnterRoomConfig().roomInfo.roomId;
                    if (TextUtils.isEmpty(item.classId) || !((RoomContextImpl) getLPSDKContext()).isParentRoom() || String.valueOf(classId).equals(item.classId)) {
                        ((RoomContextImpl) getLPSDKContext()).switchClassRoom();

                        ((WebSocketRoomServer) getLPSDKContext().getRoomServer()).disconnect();
                        ((WSChatServer) getLPSDKContext().getChatServer()).disconnect();
                        publishSubjectClassSwitch.onNext(0);
                    }
                });

        subscriptionOfForbidList = getLPSDKContext().getRoomServer().getObservableOfForbidList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> publishSubjectGetForbidList.onNext(item));

        subscriptionOfBlockedUser = getLPSDKContext().getRoomServer().getObservableOfBlockedUser()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> publishSubjectBlockedUser.onNext(item));

        subscriptionOfQuestionPullRes = getLPSDKContext().getRoomServer().getObservableOfQuestionPullRes()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The forbid status is applied from every pull reply, even one whose list is
                    // empty.
                    publishSubjectOfQuestionForbidStatus.onNext(item.forbidStatus);
                    isQuestionForbidStatus = item.forbidStatus;
                    // An empty or missing list changes nothing else: the page counters stay the
                    // same and no queue is emitted.
                    if (item.list != null && !item.list.isEmpty()) {
                        // If the current page index was already merged, the cached list is
                        // re-emitted unchanged, which avoids adding the same questions twice.
                        if (questionPages.contains(questionPageLoaded)) {
                            publishSubjectOfQuestionQueue.onNext(questionList);
                            return;
                        }
                        questionPages.add(questionPageLoaded);
                        questionList.addAll(item.list);
                        // The next page index comes from the list size. For example, 10 items
                        // after the first page give 1, and 23 items give 2.
                        questionPageLoaded = questionList.size() / 10;
                        // Sorts ascending by id parsed as an integer.
                        Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
                        int total = item.lpQuestionCategoryModel.total;
                        // The page count is total/10 rounded up. For example, total 23 gives 3,
                        // total 20 gives 2 and total 0 gives 0.
                        if (total % 10 != 0) {
                            maxQuestionPage = total / 10 + 1;
                        } else {
                            maxQuestionPage = total / 10;
                        }
                        publishSubjectOfQuestionQueue.onNext(questionList);
                    }
                });

        subscriptionOfQuestionSendRes = getLPSDKContext().getRoomServer().getObservableOfQuestionSendRes()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(lpQuestionSendModel -> !getLPSDKContext().isAudition())
                .subscribe(item -> {
                    int total = item.lpQuestionCategoryModel.total;
                    if (total % 10 != 0) {
                        maxQuestionPage = total / 10 + 1;
                    } else {
                        maxQuestionPage = total / 10;
                    }
                    // The sent question is wrapped as a pull item with a single entry, so it has
                    // the same shape as questions loaded by paging.
                    LPQuestionPullResItem lpQuestionPullResItem = new LPQuestionPullResItem();
                    lpQuestionPullResItem.id = item.id;
                    lpQuestionPullResItem.status = item.status;
                    LPQuestionPullListItem lpQuestionPullListItem = new LPQuestionPullListItem();
                    lpQuestionPullListItem.content = item.content;
                    lpQuestionPullListItem.from = item.from;
                    lpQuestionPullListItem.time = item.time;
                    List<LPQuestionPullListItem> lpQuestionPullListItemList = new ArrayList<>();
                    lpQuestionPullListItemList.add(lpQuestionPullListItem);
                    lpQuestionPullResItem.itemList = lpQuestionPullListItemList;
                    questionList.add(lpQuestionPullResItem);
                    Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
                    publishSubjectOfQuestionQueue.onNext(questionList);
                    // After appending, the loaded page index is recomputed from the new size. The
                    // page itself is not marked loaded, so requestPullQuestions still fetches it
                    // from the server.
                    questionPageLoaded = questionList.size() / 10;
                });

        // A published or updated question replaces the stored item with the same id, keeping its
        // old entries when the update carries no content.
        subscriptionOfQuestionPubRes = getLPSDKContext().getRoomServer().getObservableOfQuestionPub()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(lpQuestionPubModel -> !getLPSDKContext().isAudition() && lpQuestionPubModel != null)
                .subscribe(item -> {
                    LPQuestionPullResItem lpQuestionPullResItemRem = null;
                    // The loop breaks right after the removal, so the list is never iterated
                    // further after being modified.
                    for (LPQuestionPullResItem lpQuestionPullResItem : questionList) {
                        if (item.id.equals(lpQuestionPullResItem.id)) {
                            lpQuestionPullResItemRem = lpQuestionPullResItem;
                            questionList.remove(lpQuestionPullResItem);
                            break;
                        }
                    }
                    LPQuestionPullResItem lpQuestionPullResItem = new LPQuestionPullResItem();
                    lpQuestionPullResItem.id = item.id;
                    lpQuestionPullResItem.status = item.status;
                    List<LPQuestionPullListItem> lpQuestionPullListItems = item.content;
                    if (lpQuestionPullListItems != null && !lpQuestionPullListItems.isEmpty()) {
                        lpQuestionPullResItem.itemList = item.content;
                    } else {
                        // If the update has no content and no stored item matched, the new item
                        // gets an empty entry list.
                        lpQuestionPullResItem.itemList = lpQuestionPullResItemRem != null ? lpQuestionPullResItemRem.itemList : new ArrayList<>();
                    }
                    questionList.add(lpQuestionPullResItem);
                    Collections.sort(questionList, (o1, o2) -> Integer.parseInt(o1.id) - Integer.parseInt(o2.id));
                    int total = item.categoryModel.total;
                    if (total % 10 != 0) {
                        maxQuestionPage = total / 10 + 1;
                    } else {
                        maxQuestionPage = total / 10;
                    }
                    // Marks the current page index as merged, so a later requestPullQuestions for
                    // that index republishes the list instead of fetching it.
                    questionPages.add(questionPageLoaded);
                    // The raw publish event is emitted before the updated queue.
                    publishSubjectOfQuestionPub.onNext(item);
                    publishSubjectOfQuestionQueue.onNext(questionList);
                });

        subscriptionOfQuestionForbidRes = getLPSDKContext().getRoomServer().getObservableOfQuestionForbidRes()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The event applies when either the user id or the user number of its target
                    // matches the current user.
                    if (getLPSDKContext().getCurrentUser().getUserId().equals(item.to.getUserId()) || getLPSDKContext().getCurrentUser().getNumber().equals(item.to.getNumber())) {
                        publishSubjectOfQuestionForbidStatus.onNext(item.isForbid);
                        isQuestionForbidStatus = item.isForbid;
                    }
                });

        // Start-processing replies are delayed by one second; delay runs on RxJava's computation
        // scheduler, so subscribers receive them off the main thread.
        disposableOfCloudRecordProcess = getLPSDKContext()
                .getRoomServer()
                .getObservableOfCloudRecordStartProcessing()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(lpResRoomCloudRecordStartProcessingModel -> publishSubjectOfCloudRecordProcess.onNext(lpResRoomCloudRecordStartProcessingModel));

        // These server-side answer streams (distinct from the broadcast-driven
        // publishSubjectOfAnswerStart/End) suppress start and end events for audition users.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfAnswerStart()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(lpAnswerModel -> !getLPSDKContext().isAudition())
                .subscribe(lpAnswerModel -> publishSubjectAnswerStart.onNext(lpAnswerModel)));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfAnswerEnd()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(lpAnswerEndModel -> !getLPSDKContext().isAudition())
                .subscribe(lpAnswerEndModel -> publishSubjectAnswerEnd.onNext(lpAnswerEndModel)));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfAnswerUpdate()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(lpAnswerEndModel -> publishSubjectAnswerUpdate.onNext(lpAnswerEndModel)));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfAnswerPullRes()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    try {
                        // The "record" object is parsed as a map of answer records keyed by the
                        // JSON property names. A missing or non-object record throws, and the
                        // error is only printed.
                        JsonObject value = item.data.get("record").getAsJsonObject();

                        Type type = new TypeToken<Map<Object, LPAnswerRecordModel>>() {
                        }.getType();

                        Map<Object, LPAnswerRecordModel> recordModelMap = gson.fromJson(value, type);

                        publishSubjectAnswerPullRes.onNext(recordModelMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfForbidChatAll()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // Both calls pass false, so neither publishes anything itself. The group flag
                    // is set from item.duration, while the super-group call only re-arms its timer
                    // and leaves isSuperGroupForbidChat as it was.
                    handleSuperGroupForbidChatWithTime(false, item.superDuration);
                    handleGroupForbidChatWithTime(false, item.duration);
                    LPRoomForbidChatResult result;
                    // Builds one combined result in which the room-wide forbid takes priority over
                    // the group forbid. Not forbidden at either level yields (false, TYPE_ALL).
                    if (isSuperGroupForbidChat) {
                        result = getForbidChatResult(true, LPConstants.LPForbidChatType.TYPE_ALL);
                    } else if (isGroupForbidChat) {
                        result = getForbidChatResult(true, LPConstants.LPForbidChatType.TYPE_GROUP);
                    } else {
                        result = getForbidChatResult(false, LPConstants.LPForbidChatType.TYPE_ALL);
                    }
                    publishSubjectforbidAllChat.onNext(result);
                }));

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfForbidAll()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // Group 0 marks a room-wide forbid; a forbid for the current user's group
                    // updates the group state; forbids for other groups are ignored.
                    if (item.group == 0) {
                        //讲师发起
                        handleSuperGroupForbidChatWithTime(true, item.duration);
                    } else if (item.group == getLPSDKContext().getCurrentUser().groupId) {
                        handleGroupForbidChatWithTime(true, item.duration);
                    }
                }));
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfTeacherVideoCloseBackgroundUrl()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(backgroundUrl -> {
                    teacherVideoCloseBackgroundKVO.setParameter(backgroundUrl);
                }));
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfUserActive()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(lpResRoomActiveUserListModel -> {
                    // Only the first teacher in the active-user list is examined; the loop breaks
                    // after it whether or not its cover changed.
                    for (LPResRoomActiveUserModel lpResRoomActiveUserModel : lpResRoomActiveUserListModel.user_list) {
                        if (lpResRoomActiveUserModel.getType() != LPConstants.LPUserType.Teacher) {
                            continue;
                        }
                        //performance optimization
                        if (lpResRoomActiveUserModel.cameraCover != null && !lpResRoomActiveUserModel.cameraCover.equals(teacherVideoCloseBackgroundKVO.getParameter())) {
                            teacherVideoCloseBackgroundKVO.setParameter(lpResRoomActiveUserModel.cameraCover);
                        }
                        break;
                    }
                }));
    }


    /**
     * Disposes the individual subscriptions and timers, then completes the subjects so observers
     * receive onComplete. Subjects cannot emit again after this, so the instance is not reusable
     * without calling subscribeObservers again.
     */
    private void unSubscribeObservers() {
        LPRxUtils.dispose(networkSubscription);
        LPRxUtils.dispose(subscriptionOfUserOut);
        LPRxUtils.dispose(subscriptionOfUserIn);
        LPRxUtils.dispose(broadcastSubscription);
        LPRxUtils.dispose(cacheBroadcastSubscription);
        LPRxUtils.dispose(subscriptionOfUserCount);
        LPRxUtils.dispose(announcementSubscription);
        LPRxUtils.dispose(subscriptionOfForbidChat);
        LPRxUtils.dispose(subscriptionOfUserStatus);
        LPRxUtils.dispose(subscriptionOfForbidChatTimer);
        LPRxUtils.dispose(subscriptionOfReconnectSuccess);
        LPRxUtils.dispose(subscriptionOfRollCall);
        LPRxUtils.dispose(subscriptionOfClassStart);
        LPRxUtils.dispose(subscriptionOfClassEnd);
        LPRxUtils.dispose(subscriptionOfDebug);
        LPRxUtils.dispose(subscriptionOfLoginConflict);
        LPRxUtils.dispose(subscriptionOfSpeakInvite);
        LPRxUtils.dispose(subscriptionOfClassSwitch);
        LPRxUtils.dispose(subscriptionOfForbidList);
        LPRxUtils.dispose(subscriptionOfBlockedUser);
        LPRxUtils.dispose(disposableOfCloudRecordProcess);
        LPRxUtils.dispose(subscriptionOfQuestionPullRes);
        LPRxUtils.dispose(subscriptionOfQuestionSendRes);
        LPRxUtils.dispose(subscriptionOfQuestionPubRes);
        LPRxUtils.dispose(subscriptionOfQuestionForbidRes);
        LPRxUtils.dispose(subscriptionOfSuperGroupForbidChatTimer);
        LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
        LPRxUtils.dispose(subscriptionOfAwardCacheTimer);
        LPRxUtils.dispose(disposableOfCloudRecordAllowed);
        // clear disposes the contained subscriptions but keeps the container open, unlike dispose.
        compositeDisposable.clear();

        publishSubjectUserOut.onComplete();
        publishSubjectUserIn.onComplete();
        publishSubjectUserCount.onComplete();

        publishSubjectAnnouncement.onComplete();

        // forbid chat
        publishSubjectPersonalSeek.onComplete();
        publishSubjectForbidChatUser.onComplete();
        publishSubjectForbidChatSelf.onComplete();

        publishSubjectForBroadcastRev.onComplete();
        publishSubjectForBroadcastCacheRev.onComplete();

        publishSubjectClassStart.onComplete();
        publishSubjectClassEnd.onComplete();

        publishSubjectDebug.onComplete();

        publishSubjectOfKickOut.onComplete();
        publishSubjectOfLoginConflict.onComplete();
        //共享桌面
        publishSubjectOfPlayMedia.onComplete();
        publishSubjectOfShareDesktop.onComplete();
        //端上邀请
        publishSubjectOfSpeakInvite.onComplete();
        publishSubjectClassSwitch.onComplete();

        publishSubjectOfAnswerStart.onComplete();
        publishSubjectOfAnswerEnd.onComplete();
        //计时器
        publishSubjectTimerStart.onComplete();
        publishSubjectTimerRevoke.onComplete();
        //倒计时
        publishSubjectBJTimer.onComplete();
        //PPT 与 播放器切换 切换
        publishSubjectPPTSwitch.onComplete();

        //组件销毁
        publishSubjectComponentDestroy.onComplete();
        //答题
        publishSubjectAnswerStart.onComplete();
        publishSubjectAnswerEnd.onComplete();
        publishSubjectAnswerUpdate.onComplete();
        publishSubjectAnswerPullRes.onComplete();

        publishSubjectGetForbidList.onComplete();
        publishSubjectBlockedUser.onComplete();

        publishSubjectOfDocViewUpdate.onComplete();
        publishSubjectOfH5DocViewUpdate.onComplete();

        publishSubjectOfAward.onComplete();

        //双师
        dualTeacherGoldSubject.onComplete();
        dualTeacherLikeSubject.onComplete();
        dualTeacherBombSubject.onComplete();

        //静音
        publishSubjectMuteAllMic.onComplete();
        publishSubjectQuickMute.onComplete();

        publishSubjectOfDualTeacherInteraction.onComplete();

        publishSubjectOfQuestionQueue.onComplete();

        publishSubjectOfQuestionPub.onComplete();

        publishSubjectOfRealStartTime.onComplete();

        // Null-checked before completion; the other subjects are completed directly.
        if (publishSubjectOfQuestionForbidStatus != null) {
            publishSubjectOfQuestionForbidStatus.onComplete();
        }

        if (publishSubjectOfCloudRecordProcess != null) {
            publishSubjectOfCloudRecordProcess.onComplete();
        }

        publishSubjectOfPresenterLossRateModel.onComplete();

        publishSubjectOfRedPacket.onComplete();

        // Disposes the lambda-based subscriptions collected in the per-call container, including
        // the admin-auth and forbid-all streams.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        publishSubjectOfSnippetViewUpdate.onComplete();
        publishSubjectOfSnippetViewUpdateCache.onComplete();
        publishSubjectforbidAllChat.onComplete();
    }

    public Observable<LPDualTeacherInteractionModel> getDualTeacherGold() {
        return dualTeacherGoldSubject;
    }

    public Observable<LPDualTeacherInteractionModel> getDualTeacherLike() {
        return dualTeacherLikeSubject;
    }

    public Observable<LPDualTeacherInteractionModel> getDualTeacherBomb() {
        return dualTeacherBombSubject;
    }

    public Observable<String> getDualTeacherInteraction() {
        return publishSubjectOfDualTeacherInteraction;
    }

    /**
     * Unlike most senders, this one has no role check and passes false in the slot that
     * sendBroadCast fills from its userCache argument.
     */
    public void sendPresenterUplinkLossRate(LPPresenterLossRateModel presenterLossRateModel) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(presenterLossRateModel);
        getLPSDKContext().getRoomServer().requestBroadcastSend("presenter_uplink_loss_rate", jsonObject, false, true);
    }

    public Observable<LPPresenterLossRateModel> getObservableOfPresenterLossRate() {
        return publishSubjectOfPresenterLossRateModel;
    }

    public Observable<LPRedPacketModel> getObservableOfRedPacket() {
        // The audition check runs per emission, so a context whose audition state changes is
        // honoured without re-subscribing.
        return publishSubjectOfRedPacket.filter(redPacketModel -> !getLPSDKContext().isAudition());
    }

    /**
     * 问题相关
     */
    public LPError requestPullQuestions() {
        // Returns error -29 when every page is loaded or the question feature is disabled. For
        // example, with questionPageLoaded 3 and maxQuestionPage 3 nothing is requested.
        if (questionPageLoaded >= maxQuestionPage || getLPSDKContext().getPartnerConfig().enableLiveQuestionAnswer != 1) {
            return new LPError(-29, "没有更多问题信息");
        }
        // If the page index is already merged, the cached list is republished and error -29 is
        // returned, without a server request.
        if (questionPages.contains(questionPageLoaded)) {
            publishSubjectOfQuestionQueue.onNext(questionList);
            return new LPError(-29, "没有更多问题信息");
        }
        LPQuestionPullReqModel lpQuestionPullReqModel = new LPQuestionPullReqModel();
        lpQuestionPullReqModel.page = questionPageLoaded;
        // The page size must stay 10, matching the size/10 page arithmetic in the pull and send
        // handlers.
        lpQuestionPullReqModel.countPerPage = 10;
        // Students send status 1 and every other role sends 15.
        if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            lpQuestionPullReqModel.status = 1;
        } else {
            lpQuestionPullReqModel.status = 15;
        }
        lpQuestionPullReqModel.number = getLPSDKContext().getCurrentUser().getNumber();
        getLPSDKContext().getRoomServer().requestQuestionPullReq(lpQuestionPullReqModel);
        // A null return means the request was sent; the questions arrive later on
        // getObservableOfQuestionQueue.
        return null;
    }


    public LPError sendQuestion(String content) {
        // The forbid and feature checks come before the audition check, so an audition user who is
        // also forbidden gets the forbid message.
        if (isQuestionForbidStatus || getLPSDKContext().getPartnerConfig().enableLiveQuestionAnswer != 1) {
            return new LPError(-36, "已被老师禁止提问");
        }
        if (getLPSDKContext().isAudition()) {
            return new LPError(-36, "试听不支持该功能");
        }
        getLPSDKContext().getRoomServer().requestQuestionSend(getLPSDKContext().getCurrentUser(), content);
        return null;
    }

    public boolean requestAnswerSheetEnd() {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Sends an empty JSON object as the broadcast value, because answer_end carries no
            // payload.
            JsonObject jsonObject = LPJsonUtils.toJsonObject(new Object());
            getLPSDKContext().getRoomServer().requestBroadcastSend("answer_end", jsonObject, false, true);
            return true;
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
            return false;
        }
    }

    /**
     * 上课后老师自动开启云录制
     */
    public void autoRequestCloudRecord() {
        // Runs on class start. Only the teacher, with autoStartCloudRecord set to 1 and no
        // recording known to be running, asks the web server whether recording is allowed.
        if (getLPSDKContext().getRoomInfo().autoStartCloudRecord == 1 && getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Teacher && !isCloudRecording) {
            // Any earlier pending check is cancelled, so repeated class-start events do not
            // trigger two requests.
            LPRxUtils.dispose(disposableOfCloudRecordAllowed);
            disposableOfCloudRecordAllowed = getLPSDKContext().getWebServer()
                    .checkRecordStatus(String.valueOf(getLPSDKContext().getRoomInfo().roomId)).subscribe(lp -> {
                        // Recording is requested only when the web server reports recordStatus 1;
                        // otherwise the returned reason is logged and nothing is sent.
                        if (lp.recordStatus == 1) {
                            requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
                        } else {
                            Log.e("LPGlobalViewModel", "auto start cloud record fail " + lp.reason);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    public boolean requestAnswerSheetStart(LPAnswerSheetModel answerSheetModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(answerSheetModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("answer_start", jsonObject, false, true);
            return true;
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
            return false;
        }
    }

    public void requestTimerStart(LPTimerModel timerModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Only timerModel.value is sent, while the tool_timer_start handler parses the whole
            // received data object into LPTimerModel.
            JsonObject jsonObject = LPJsonUtils.toJsonObject(timerModel.value);
            getLPSDKContext().getRoomServer().requestBroadcastSend("tool_timer_start", jsonObject, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestBJTimer(LPBJTimerModel lpbjTimerModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(lpbjTimerModel);
            // The countdown is sent with the third argument true, and cached copies return through
            // handleBroadcastCache marked isCache.
            getLPSDKContext().getRoomServer().requestBroadcastSend("bjy_timer_countdown", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestTimerRevoke() {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(new Object());
            getLPSDKContext().getRoomServer().requestBroadcastSend("tool_timer_revoke", jsonObject, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestPPTVideoSwitch(boolean isVideoFullScreen) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = new JsonObject();
            // The flag is sent as isVideoInMain, the property both ppt_video_switch handlers read
            // back.
            jsonObject.addProperty("isVideoInMain", isVideoFullScreen);
            getLPSDKContext().getRoomServer().requestBroadcastSend("ppt_video_switch", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void sendSpeakInviteRes(int handle) {
        // isForbidMe is changed only while forbid-all is on: it becomes false when handle is 1 and
        // true otherwise; the response is always sent.
        if (isForbidAll()) {
            setForbidMe(handle != 1 && isForbidAll());
        }
        getLPSDKContext().getRoomServer().sendSpeakInviteRes(handle);
    }


    public Observable<Boolean> getObservableOfShareDesktop() {
        return publishSubjectOfShareDesktop;
    }

    public Observable<Boolean> getObservableOfPlayMedia() {
        return publishSubjectOfPlayMedia;
    }


    public io.reactivex.subjects.PublishSubject<LPResRoomDebugModel> getPublishSubjectDebug() {
        return publishSubjectDebug;
    }


    public Observable<String> getObservableOfKickOut() {
        return publishSubjectOfKickOut;
    }


    public io.reactivex.subjects.PublishSubject<LPResRoomUserOutModel> getPublishSubjectUserOut() {
        return publishSubjectUserOut;
    }

    public io.reactivex.subjects.PublishSubject<LPResRoomUserInModel> getPublishSubjectUserIn() {
        return publishSubjectUserIn;
    }

    public io.reactivex.subjects.PublishSubject<Integer> getPublishSubjectUserCount() {
        return publishSubjectUserCount;
    }

    public io.reactivex.subjects.PublishSubject<Integer> getPublishSubjectClassEnd() {
        return publishSubjectClassEnd;
    }

    public io.reactivex.subjects.PublishSubject<Integer> getPublishSubjectClassStart() {
        return publishSubjectClassStart;
    }

    public io.reactivex.subjects.PublishSubject<Integer> getPublishSubjectClassSwitch() {
        return publishSubjectClassSwitch;
    }

    public io.reactivex.subjects.PublishSubject<IAnnouncementModel> getPublishSubjectAnnouncement() {
        return publishSubjectAnnouncement;
    }

    /**
     * Dispatches one live broadcast by its key, updates the matching state holder or subject, and
     * contains each parse failure within its case. The key itself is read before any try, so a
     * message without a key throws out of this method.
     */
    private void handleBroadcast(LPJsonModel lpJsonModel) {
        String key = lpJsonModel.data.get("key").getAsString();
        switch (key) {
            case "forbid_all_change": {
                try {
                    // The guard returns only for a primitive empty-string value. An object value
                    // makes getAsString throw, the exception is printed, and parsing continues
                    // below.
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    boolean isForbid;
                    // Senders write forbidAll as 1 or 0 (see requestForbidAllChat). If it is a
                    // boolean, getAsInt throws and the catch below reads it with getAsBoolean
                    // instead.
                    if (lpJsonModel.data.get("value").getAsJsonObject().get("forbidAll").getAsInt() == 1) {
                        isForbid = true;
                    } else {
                        isForbid = false;
                    }
                    // isSuperGroupForbidChat 是否讲师全员禁言状态（优先级判断）
                    handleSuperGroupForbidChatUI(isForbid);
                } catch (Exception e) {
                    try {
                        // A missing value ends the fallback quietly instead of throwing again.
                        if (lpJsonModel.data.get("value") == null) {
                            return;
                        }
                        boolean isForbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbidAll").getAsBoolean();
                        handleSuperGroupForbidChatUI(isForbid);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "classroom_real_start_time": {
                try {
                    // A value object with start_time publishes that time; anything else, or a
                    // parse failure, publishes 0.
                    if (lpJsonModel.data.get("value").isJsonObject() && lpJsonModel.data.get("value").getAsJsonObject().has("start_time")) {
                        publishSubjectOfRealStartTime.onNext(lpJsonModel.data.get("value").getAsJsonObject().get("start_time").getAsLong());
                    } else {
                        publishSubjectOfRealStartTime.onNext(0L);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    publishSubjectOfRealStartTime.onNext(0L);
                }
                break;
            }
            case "forbid_mic_change": {
                try {
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // requestForbidAllAudio sends {forbid:true}. getAsInt fails on a boolean, so
                    // that message is read through the getAsBoolean fallback below.
                    int index = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                    boolean isForbid;
                    if (index == 1) {
                        isForbid = true;
                    } else {
                        isForbid = false;
                    }
                    forbidAllAudioSubscribe.setParameter(isForbid);
                } catch (Exception e) {
                    try {
                        if (lpJsonModel.data.get("value") == null) {
                            return;
                        }
                        boolean isForbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();

                        forbidAllAudioSubscribe.setParameter(isForbid);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "cloud_record":
                try {
                    // An empty-string value ends handling; exceptions from non-string values are
                    // swallowed here without printing.
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                }
                try {
                    LPCloudRecordModel.LPRecordValueModel lpr = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPCloudRecordModel.LPRecordValueModel.class);
                    // isCloudRecording is set before the holders, so autoRequestCloudRecord
                    // already sees it when observers react. Status 1 means recording and any other
                    // status means not recording.
                    isCloudRecording = lpr.status == 1;
                    cloudRecordSubscribe2.setParameter(lpr);
                    cloudRecordSubscribe.setParameter(lpr.status == 1);
                } catch (Exception e) {
                    try {
                        if (lpJsonModel.data.get("value") == null) {
                            return;
                        }
                        // Fallback for a boolean status, wrapped in a model built from that
                        // boolean.
                        boolean isCloudRecord = lpJsonModel.data.get("value").getAsJsonObject().get("status").getAsBoolean();
                        cloudRecordSubscribe2.setParameter(new LPCloudRecordModel.LPRecordValueModel(isCloudRecord));
                        cloudRecordSubscribe.setParameter(isCloudRecord);
                        isCloudRecording = isCloudRecord;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case "forbid_raise_hand_change": {
                try {
                    // An integer 1 forbids raising hands and any other integer allows it; a
                    // boolean value is handled by the fallback.
                    int index = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                    boolean isForbid;
                    if (index == 1) {
                        isForbid = true;
                    } else {
                        isForbid = false;
                    }
                    forbidRaiseHandSubscribe.setParameter(isForbid);
                } catch (Exception e) {
                    try {
                        boolean isForbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidRaiseHandSubscribe.setParameter(isForbid);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "divide_group": {
                try {
                    JsonObject jsonObject = lpJsonModel.data.get("value").getAsJsonObject();
                    Gson gson = new Gson();
                    // A new Gson instance parses the group model; a non-object value throws and is
                    // printed.
                    LPDivideGroupModel item = gson.fromJson(jsonObject, LPDivideGroupModel.class);
                    divideGroupSubscribe.setParameter(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "room_layout": {
                try {
                    // The layout number goes through RoomLayoutMode.from. A value sent as a
                    // string, such as "2", fails getAsInt and is parsed by Integer.valueOf in the
                    // fallback.
                    int layout = lpJsonModel.data.get("value").getAsInt();
                    roomLayoutSwitchSubscribe.setParameter(LPConstants.RoomLayoutMode.from(layout));
                } catch (Exception e) {
                    try {
                        String layoutStr = lpJsonModel.data.get("value").getAsString();
                        Integer layout = Integer.valueOf(layoutStr);
                        roomLayoutSwitchSubscribe.setParameter(LPConstants.RoomLayoutMode.from(layout));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
            case "player_view_update": {
                try {
                    LPPlayerViewUpdateModel lpPlayerViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPPlayerViewUpdateModel.class);
                    // The sender's user id is copied into from on live updates only; cached
                    // updates leave from as parsed.
                    lpPlayerViewUpdateModel.from = lpJsonModel.data.get("user_id").getAsString();
                    playerViewUpdateSubscribe.setParameter(lpPlayerViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "share_desktop": {
                try {
                    // Reads the boolean sharing flag; a value without it throws and nothing is
                    // emitted.
                    boolean isShareDesktop = lpJsonModel.data.get("value").getAsJsonObject().get("sharing").getAsBoolean();
                    publishSubjectOfShareDesktop.onNext(isShareDesktop);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "play_media": {
                try {
                    boolean isMedia = lpJsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                    publishSubjectOfPlayMedia.onNext(isMedia);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "answer_start": {
                try {
                    // Same empty-string guard as the other keys; exceptions from object values are
                    // swallowed here.
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                }
                try {
                    JsonArray jsonArray = lpJsonModel.data.get("value").getAsJsonObject().get("options").getAsJsonArray();
                    LPAnswerModel lpAnswerModel = new LPAnswerModel();
                    List<LPAnswerSheetOptionModel> lpAnswerSheetOptionModels = new ArrayList<>();
                    for (JsonElement jsonElement : jsonArray) {
                        LPAnswerSheetOptionModel lpAnswerSheetOptionModel = new LPAnswerSheetOptionModel();
                        // Each option's isRight is copied into both isCorrect and isRight on the
                        // option model.
                        lpAnswerSheetOptionModel.isCorrect = jsonElement.getAsJsonObject().get("isRight").getAsBoolean();
                        lpAnswerSheetOptionModel.isRight = lpAnswerSheetOptionModel.isCorrect;
                        lpAnswerSheetOptionModel.text = jsonElement.getAsJsonObject().get("text").getAsString();
                        lpAnswerSheetOptionModels.add(lpAnswerSheetOptionModel);
                    }
                    lpAnswerModel.options = lpAnswerSheetOptionModels;
                    // isJudgement, countDownTime and startCountDownTime are required: if any is
                    // missing, the whole start event is dropped by the outer catch.
                    lpAnswerModel.setType(lpJsonModel.data.get("value").getAsJsonObject().get("isJudgement").getAsBoolean());
                    lpAnswerModel.duration = lpJsonModel.data.get("value").getAsJsonObject().get("countDownTime").getAsLong();
                    lpAnswerModel.timeStart = lpJsonModel.data.get("value").getAsJsonObject().get("startCountDownTime").getAsLong();
                    lpAnswerModel.userId = lpJsonModel.data.get("user_id").getAsString();
                    // The description is optional; when it is missing the exception is printed and
                    // an empty description is used.
                    String description = "";
                    try {
                        description = lpJsonModel.data.get("value").getAsJsonObject().get("description").getAsString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lpAnswerModel.setDescription(description);
                    publishSubjectOfAnswerStart.onNext(lpAnswerModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "answer_end": {
                // Live answer_end messages feed only publishSubjectOfAnswerEnd, with isRevoke
                // false.
                LPAnswerEndModel lpAnswerEndModel = new LPAnswerEndModel();
                lpAnswerEndModel.isRevoke = false;
                publishSubjectOfAnswerEnd.onNext(lpAnswerEndModel);
            }
            break;
            case "tool_timer_start": {
                try {
                    // The whole data object, not just its value, is parsed into LPTimerModel.
                    publishSubjectTimerStart.onNext(gson.fromJson(lpJsonModel.data, LPTimerModel.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "tool_timer_revoke": {
                try {
                    // Only JsonSyntaxException is caught here, so other runtime exceptions from
                    // parsing leave this method.
                    publishSubjectTimerRevoke.onNext(gson.fromJson(lpJsonModel.data, LPDataUserModel.class));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            break;
            case "bjy_timer_countdown": {
                try {
                    JsonObject jsonObject = lpJsonModel.data.get("value").getAsJsonObject();
                    LPBJTimerModel lpbjTimerModel = gson.fromJson(jsonObject, LPBJTimerModel.class);
                    // Live countdowns are marked isCache false; the cache handler marks the same
                    // model true.
                    lpbjTimerModel.isCache = false;
                    publishSubjectBJTimer.onNext(lpbjTimerModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "ppt_video_switch": {
                try {
                    boolean isPlayingInFullScreen = lpJsonModel.data.get("value").getAsJsonObject().get("isVideoInMain").getAsBoolean();
                    publishSubjectPPTSwitch.onNext(isPlayingInFullScreen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "component_destroy": {
                try {
                    // The whole data object is parsed into the destroy model, which carries the
                    // component name in its value.
                    LPComponentDestroyModel lPComponentDestroyModel = gson.fromJson(lpJsonModel.data, LPComponentDestroyModel.class);
                    publishSubjectComponentDestroy.onNext(lPComponentDestroyModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "doc_view_update": {
                try {
                    LPDocViewUpdateModel lpDocViewUpdateModel;
                    // A value that is not an object, such as an empty string, produces an empty
                    // model with an empty list, so subscribers still receive an update.
                    if (lpJsonModel.data.get("value").isJsonObject()) {
                        lpDocViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.all = new ArrayList<>();
                    }
                    // The sender's id comes from the data object's user_id; if it is missing, the
                    // update is dropped by the catch.
                    lpDocViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                    publishSubjectOfDocViewUpdate.onNext(lpDocViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "h5_doc_view_update": {
                try {
                    LPDocViewUpdateModel lpDocViewUpdateModel;
                    if (lpJsonModel.data.get("value").isJsonObject()) {
                        lpDocViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.all = new ArrayList<>();
                    }
                    lpDocViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                    publishSubjectOfH5DocViewUpdate.onNext(lpDocViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // Parsed like the other view updates, but emitted on the live snippet subject only.
            case SNIPPET_VIEW_UPDATE:{
                try {
                    LPDocViewUpdateModel lpDocViewUpdateModel;
                    if (lpJsonModel.data.get("value").isJsonObject()) {
                        lpDocViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.all = new ArrayList<>();
                    }
                    lpDocViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                    publishSubjectOfSnippetViewUpdate.onNext(lpDocViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "interaction": {
                try {
                    LPInteractionAwardModel model = new Gson().fromJson(lpJsonModel.data, LPInteractionAwardModel.class);
                    // Only interactions whose value type is "award" are forwarded; other
                    // interaction types are dropped.
                    if ("award".equals(model.value.type)) {
                        //忽略非奖杯的赞
                        publishSubjectOfAward.onNext(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "user_star_change":{
                try {
                    // A missing or non-object value is ignored; otherwise the starred user id
                    // becomes the BehaviorSubject's latest value.
                    if(lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()){
                        return;
                    }
                    String userId = lpJsonModel.data.get("value").getAsJsonObject().get("user_id").getAsString();
                    publishSubjectOfDualTeacherInteraction.onNext(userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "paint_color": {
                try {
                    if (lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()) {
                        return;
                    }
                    // Parsed with the raw Map class into the colour map, which replaces the
                    // previous one entirely.
                    Map<String, String> paintColor = new Gson().fromJson(lpJsonModel.data.get("value").getAsJsonObject(), Map.class);
                    authPaintColorSubscribe.setParameter(paintColor);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            break;
            case "mute_all_mic": {
                boolean isMuteAll = false;
                try {
                    // Reads mute as a boolean first and falls back to an integer, where 0 means
                    // unmuted and any other number muted. If both fail, isMuteAll stays false.
                    isMuteAll = lpJsonModel.data.get("value").getAsJsonObject().get("mute").getAsBoolean();
                } catch (Exception e) {
                    try {
                        if (lpJsonModel.data.get("value").getAsJsonObject().get("mute").getAsInt() == 0) {
                            isMuteAll = false;
                        } else {
                            isMuteAll = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                // The mute-all signal fires only when muting; the quick-mute stream receives both
                // true and false.
                if (isMuteAll) {
                    publishSubjectMuteAllMic.onNext("");
                }
                publishSubjectQuickMute.onNext(isMuteAll);
                break;
            }
            case "web_page_info":
                // This case has no try, so a parse failure inside LPJsonUtils would leave the
                // method.
                if (lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()) {
                    return;
                }
                LPWebPageInfoModel lpWebPageInfoModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPWebPageInfoModel.class);
                webPageInfoSubscribe.setParameter(lpWebPageInfoModel);
                break;
            case "quiz_cache_list":
                try {
                    if (lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()) {
                        return;
                    }
                    // A non-object or missing value is ignored and the previous quiz cache stays.
                    LPQuizCacheModel lpQuizCacheModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPQuizCacheModel.class);
                    lpQuizCacheModelLPKVOSubject.setParameter(lpQuizCacheModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "presenter_uplink_loss_rate": {
                // Missing or non-object values are ignored; otherwise the parsed loss-rate model
                // is emitted as is.
                if (lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()) {
                    return;
                }
                LPPresenterLossRateModel presenterLossRateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPPresenterLossRateModel.class);
                publishSubjectOfPresenterLossRateModel.onNext(presenterLossRateModel);
            }
            break;
            case "interaction_red_packet": {
                if (lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()) {
                    return;
                }
                // Emitted unfiltered here; getObservableOfRedPacket filters out audition users
                // when they subscribe.
                LPRedPacketModel redPacketModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPRedPacketModel.class);
                publishSubjectOfRedPacket.onNext(redPacketModel);
            }
            break;
            case "is_student_can_change_ppt": {
                try {
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Integer 1 forbids students from changing pages; the boolean form is handled
                    // by the fallback.
                    int index = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                    boolean isForbid;
                    if (index == 1) {
                        isForbid = true;
                    } else {
                        isForbid = false;
                    }
                    forbidOfStudentSwitchPPT.setParameter(isForbid);
                } catch (Exception e) {
                    try {
                        if (lpJsonModel.data.get("value") == null) {
                            return;
                        }
                        boolean isForbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidOfStudentSwitchPPT.setParameter(isForbid);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "admin_auth":
                try {
                    // The value is an object keyed by user number; only the entry for the current
                    // user's number is parsed. If it is missing, parsing fails and the exception
                    // is printed.
                    LPAdminAuthModel lpAdminAuthModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject().getAsJsonObject(getLPSDKContext().getCurrentUser().getNumber()), LPAdminAuthModel.class);
                    subjectAdminAuth.setParameter(lpAdminAuthModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Unknown keys are forwarded only when the whitelist contains a matching LPKVModel;
            // whitelist entries carry the value "*".
            default:
                try {
                    JsonElement jsonElement = lpJsonModel.data.get("value");
                    LPKVModel lpkvModel = new LPKVModel(key, jsonElement);
                    if (whiteList.contains(lpkvModel)) {
                        publishSubjectForBroadcastRev.onNext(lpkvModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Handles replies to cache requests. It mirrors handleBroadcast for most keys, but marks
     * cached models (isCache, isFromCache), gates the real start time on isClassStarted, delays
     * awards and routes snippet and default keys to the cache subjects.
     */
    private void handleBroadcastCache(LPJsonModel lpJsonModel) {
        String key = lpJsonModel.data.get("key").getAsString();
        switch (key) {
            case "forbid_all_change": {
                try {
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                }
                try {
                    boolean isForbid;
                    if (lpJsonModel.data.get("value").getAsJsonObject().get("forbidAll").getAsInt() == 1) {
                        isForbid = true;
                    } else {
                        isForbid = false;
                    }
                    // isSuperGroupForbidChat 是否讲师全员禁言状态（优先级判断）
                    handleSuperGroupForbidChatUI(isForbid);
                } catch (Exception e) {
                    // Like the live path, this fallback is wrapped in its own try.
                    try {
                        if (lpJsonModel.data.get("value") == null) {
                            return;
                        }
                        boolean isForbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbidAll").getAsBoolean();
                        handleSuperGroupForbidChatUI(isForbid);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "classroom_real_start_time": {
                try {
                    // A cached start time is used only while the class has started; otherwise 0 is
                    // published.
                    if (lpJsonModel.data.get("value").isJsonObject() && isClassStarted && lpJsonModel.data.get("value").getAsJsonObject().has("start_time")) {
                        publishSubjectOfRealStartTime.onNext(lpJsonModel.data.get("value").getAsJsonObject().get("start_time").getAsLong());
                    } else {
                        publishSubjectOfRealStartTime.onNext(0L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    publishSubjectOfRealStartTime.onNext(0L);
                }
                break;
            }
            case "forbid_mic_change": {
                try {
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                }
                try {
                    int index = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                    boolean isForbid;
                    if (index == 1) {
                        isForbid = true;
                    } else {
                        isForbid = false;
                    }
                    forbidAllAudioSubscribe.setParameter(isForbid);
                } catch (Exception e) {
                    if (lpJsonModel.data.get("value") == null) {
                        return;
                    }
                    boolean isForbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                    forbidAllAudioSubscribe.setParameter(isForbid);
                }
                break;
            }
            case "cloud_record":
                try {
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    LPCloudRecordModel.LPRecordValueModel lpr = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPCloudRecordModel.LPRecordValueModel.class);
                    isCloudRecording = lpr.status == 1;
                    cloudRecordSubscribe2.setParameter(lpr);
                    cloudRecordSubscribe.setParameter(lpr.status == 1);
                } catch (Exception e) {
                    try {
                        if (lpJsonModel.data.get("value") == null) {
                            return;
                        }
                        boolean isCloudRecord = lpJsonModel.data.get("value").getAsJsonObject().get("status").getAsBoolean();
                        cloudRecordSubscribe2.setParameter(new LPCloudRecordModel.LPRecordValueModel(isCloudRecord));
                        cloudRecordSubscribe.setParameter(isCloudRecord);
                        isCloudRecording = isCloudRecord;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case "divide_group": {
                try {
                    // A cached divide_group with a non-object value, such as an empty placeholder,
                    // is ignored before parsing.
                    if (!lpJsonModel.data.get("value").isJsonObject()) {
                        return;
                    }
                    JsonObject jsonObject = lpJsonModel.data.get("value").getAsJsonObject();
                    Gson gson = new Gson();
                    LPDivideGroupModel item = gson.fromJson(jsonObject, LPDivideGroupModel.class);
                    divideGroupSubscribe.setParameter(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "room_layout": {
                try {
                    int layout = lpJsonModel.data.get("value").getAsInt();
                    roomLayoutSwitchSubscribe.setParameter(LPConstants.RoomLayoutMode.from(layout));
                } catch (Exception e) {
                    try {
                        String layoutStr = lpJsonModel.data.get("value").getAsString();
                        // An empty cached layout string ends handling instead of reaching
                        // Integer.valueOf.
                        if (TextUtils.isEmpty(layoutStr)) {
                            return;
                        }
                        Integer layout = Integer.valueOf(layoutStr);
                        roomLayoutSwitchSubscribe.setParameter(LPConstants.RoomLayoutMode.from(layout));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
            case "player_view_update": {
                try {
                    // Unlike the live path, no sender id is copied into the cached player-view
                    // model.
                    LPPlayerViewUpdateModel lpPlayerViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPPlayerViewUpdateModel.class);
                    playerViewUpdateSubscribe.setParameter(lpPlayerViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "forbid_raise_hand_change": {
                try {
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString()))
                        return;
                } catch (Exception e) {
                }
                try {
                    int index = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                    boolean isForbid;
                    if (index == 1) {
                        isForbid = true;
                    } else {
                        isForbid = false;
                    }
                    forbidRaiseHandSubscribe.setParameter(isForbid);
                } catch (Exception e) {
                    try {
                        boolean isForbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidRaiseHandSubscribe.setParameter(isForbid);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "play_media": {
                try {
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                }
                try {
                    boolean isMedia = lpJsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                    publishSubjectOfPlayMedia.onNext(isMedia);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case "doc_view_update": {
                try {
                    LPDocViewUpdateModel lpDocViewUpdateModel;
                    if (lpJsonModel.data.get("value").isJsonObject()) {
                        lpDocViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.all = new ArrayList<>();
                    }
                    lpDocViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                    publishSubjectOfDocViewUpdate.onNext(lpDocViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "h5_doc_view_update": {
                try {
                    LPDocViewUpdateModel lpDocViewUpdateModel;
                    if (lpJsonModel.data.get("value").isJsonObject()) {
                        lpDocViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.all = new ArrayList<>();
                    }
                    lpDocViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                    publishSubjectOfH5DocViewUpdate.onNext(lpDocViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case SNIPPET_VIEW_UPDATE: {
                try {
                    LPDocViewUpdateModel lpDocViewUpdateModel;
                    if (lpJsonModel.data.get("value").isJsonObject()) {
                        lpDocViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                    } else {
                        lpDocViewUpdateModel = new LPDocViewUpdateModel();
                        lpDocViewUpdateModel.all = new ArrayList<>();
                    }
                    lpDocViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                    // Cached snippet updates go to their own subject, separate from live ones.
                    publishSubjectOfSnippetViewUpdateCache.onNext(lpDocViewUpdateModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "interaction": {
                try {
                    LPInteractionAwardModel model = new Gson().fromJson(lpJsonModel.data, LPInteractionAwardModel.class);
                    if ("award".equals(model.value.type)) {
                        //忽略非奖杯的赞，缓存的奖杯延迟发出
                        LPRxUtils.dispose(subscriptionOfAwardCacheTimer);
                        subscriptionOfAwardCacheTimer = Observable.timer(3000, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                            model.isFromCache = true;
                            publishSubjectOfAward.onNext(model);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // interaction_effect is handled only in the cache path; the value selects the gold,
            // like or bomb stream, and any other value is dropped.
            case "interaction_effect": {
                try {
                    if (!lpJsonModel.data.get("value").isJsonObject()) {
                        return;
                    }
                    LPDualTeacherInteractionModel lpDualTeacherInteractionModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDualTeacherInteractionModel.class);
                    if ("gold".equals(lpDualTeacherInteractionModel.value)) {
                        dualTeacherGoldSubject.onNext(lpDualTeacherInteractionModel);
                    } else if ("like".equals(lpDualTeacherInteractionModel.value)) {
                        dualTeacherLikeSubject.onNext(lpDualTeacherInteractionModel);
                    } else if ("bomb".equals(lpDualTeacherInteractionModel.value)) {
                        dualTeacherBombSubject.onNext(lpDualTeacherInteractionModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "user_star_change":{
                try {
                    if(lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()){
                        return;
                    }
                    String userId = lpJsonModel.data.get("value").getAsJsonObject().get("user_id").getAsString();
                    publishSubjectOfDualTeacherInteraction.onNext(userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "paint_color": {
                try {
                    if (lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()) {
                        return;
                    }
                    Map<String, String> paintColor = new Gson().fromJson(lpJsonModel.data.get("value").getAsJsonObject(), Map.class);
                    authPaintColorSubscribe.setParameter(paintColor);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            break;
            case "web_page_info":
                if (lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()) {
                    return;
                }
                LPWebPageInfoModel lpWebPageInfoModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPWebPageInfoModel.class);
                webPageInfoSubscribe.setParameter(lpWebPageInfoModel);
                break;
            case "quiz_cache_list":
                try {
                    if (lpJsonModel.data.get("value") == null || !lpJsonModel.data.get("value").isJsonObject()) {
                        return;
                    }
                    LPQuizCacheModel lpQuizCacheModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPQuizCacheModel.class);
                    lpQuizCacheModelLPKVOSubject.setParameter(lpQuizCacheModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "is_student_can_change_ppt": {
                try {
                    if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    int index = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                    boolean isForbid;
                    if (index == 1) {
                        isForbid = true;
                    } else {
                        isForbid = false;
                    }
                    forbidOfStudentSwitchPPT.setParameter(isForbid);
                } catch (Exception e) {
                    try {
                        if (lpJsonModel.data.get("value") == null) {
                            return;
                        }
                        boolean isForbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidOfStudentSwitchPPT.setParameter(isForbid);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case "admin_auth":
                try {
                    LPAdminAuthModel lpAdminAuthModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject().getAsJsonObject(getLPSDKContext().getCurrentUser().getNumber()), LPAdminAuthModel.class);
                    // Marking the cached model isCache keeps the admin-auth subscription from
                    // showing the permission-update toast.
                    lpAdminAuthModel.isCache = true;
                    subjectAdminAuth.setParameter(lpAdminAuthModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "bjy_timer_countdown": {
                try {
                    JsonObject jsonObject = lpJsonModel.data.get("value").getAsJsonObject();
                    LPBJTimerModel lpbjTimerModel = gson.fromJson(jsonObject, LPBJTimerModel.class);
                    // Cached countdowns are flagged isCache true, so consumers can tell a restored
                    // timer from a new one.
                    lpbjTimerModel.isCache = true;
                    publishSubjectBJTimer.onNext(lpbjTimerModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case "ppt_video_switch": {
                try {
                    boolean isPlayingInFullScreen = lpJsonModel.data.get("value").getAsJsonObject().get("isVideoInMain").getAsBoolean();
                    publishSubjectPPTSwitch.onNext(isPlayingInFullScreen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // Whitelisted custom keys returned from the cache go to the cache stream, separate
            // from live ones.
            default:
                try {
                    JsonElement jsonElement = lpJsonModel.data.get("value");
                    LPKVModel lpkvModel = new LPKVModel(key, jsonElement);
                    if (whiteList.contains(lpkvModel)) {
                        publishSubjectForBroadcastCacheRev.onNext(lpkvModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public io.reactivex.subjects.PublishSubject<LPResRoomLoginConflictModel> getPublishSubjectOfLoginConflict() {
        return publishSubjectOfLoginConflict;
    }

    public io.reactivex.subjects.PublishSubject<LPTimerModel> getObservableOfTimerStart() {
        return publishSubjectTimerStart;
    }

    public io.reactivex.subjects.PublishSubject<LPBJTimerModel> getObservableOfBJTimer() {
        return publishSubjectBJTimer;
    }

    public io.reactivex.subjects.PublishSubject<LPDataUserModel> getObservableOfTimerRevoke() {
        return publishSubjectTimerRevoke;
    }

    public io.reactivex.subjects.PublishSubject<Boolean> getObservableOfPPTSwitch() {
        return publishSubjectPPTSwitch;
    }

    public io.reactivex.subjects.PublishSubject<LPComponentDestroyModel> getObservableOfComponentDestroy() {
        return publishSubjectComponentDestroy;
    }

    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return publishSubjectAnswerStart;
    }

    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        return publishSubjectAnswerUpdate;
    }

    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return publishSubjectAnswerEnd;
    }

    public Observable<Map<Object, LPAnswerRecordModel>> getObservableOfAnswerPullRes() {
        // Audition users receive no answer records; the check runs for each emission.
        return publishSubjectAnswerPullRes.filter(v -> !getLPSDKContext().isAudition());
    }

    public io.reactivex.subjects.PublishSubject<LPResRoomForbidListModel> getPublishSubjectForbidList() {
        return publishSubjectGetForbidList;
    }

    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        return publishSubjectBlockedUser;
    }

    public io.reactivex.subjects.PublishSubject<LPKVModel> getPublishSubjectForBroadcastCacheRev() {
        return publishSubjectForBroadcastCacheRev;
    }

    public io.reactivex.subjects.PublishSubject<LPKVModel> getPublishSubjectForBroadcastRev() {
        return publishSubjectForBroadcastRev;
    }

    public io.reactivex.subjects.PublishSubject<LPRoomForbidChatModel> getPublishSubjectForbidChatUser() {
        return publishSubjectForbidChatUser;
    }

    public io.reactivex.subjects.ReplaySubject<Boolean> getPublishSubjectForbidChatSelf() {
        return publishSubjectForbidChatSelf;
    }

    public void setForbidAll(boolean forbidAll) {
        isForbidAll = forbidAll;
    }

    public void setForbidMe(boolean forbidMe) {
        isForbidMe = forbidMe;
    }

    public boolean isForbidAll() {
        return isForbidAll;
    }

    public boolean isForbidMe() {
        return isForbidMe;
    }

    public boolean isHasMoreQuestions() {
        // True while more pages remain. For example, 3 pages with 2 loaded gives true, and 0
        // questions (max 0, loaded 0) gives false.
        return maxQuestionPage > questionPageLoaded;
    }

    public Observable<String> getPublishSubjectMuteAllMic() {
        return publishSubjectMuteAllMic;
    }

    public Observable<Boolean> getObservableOfQuickMute() {
        return publishSubjectQuickMute;
    }

    public Observable<Long> getPublishSubjectOfRealStartTime() {
        return publishSubjectOfRealStartTime;
    }

    public io.reactivex.subjects.PublishSubject<LPAnswerModel> getPublishSubjectOfAnswerStart() {
        return publishSubjectOfAnswerStart;
    }

    public io.reactivex.subjects.PublishSubject<LPAnswerEndModel> getPublishSubjectOfAnswerEnd() {
        return publishSubjectOfAnswerEnd;
    }

    public io.reactivex.subjects.PublishSubject<String> getPublishSubjectOfDebugVideo() {
        // Requires onRoomLaunchSuccess to have run, because it delegates to debugViewModel.
        return debugViewModel.getPublishSubjectOfDebugVideo();
    }

    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return publishSubjectOfQuestionQueue;
    }

    public Observable<LPQuestionPubModel> getObservableOfQuestionPublish() {
        return publishSubjectOfQuestionPub;
    }

    public Observable<Boolean> getQuestionForbidStatus() {
        return publishSubjectOfQuestionForbidStatus;
    }

    public io.reactivex.subjects.ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfDocViewUpdate() {
        return publishSubjectOfDocViewUpdate;
    }

    public io.reactivex.subjects.ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfSnippetViewUpdate() {
        return publishSubjectOfSnippetViewUpdate;
    }

    public io.reactivex.subjects.ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfSnippetViewUpdateCache() {
        return publishSubjectOfSnippetViewUpdateCache;
    }

    public io.reactivex.subjects.ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfH5DocViewUpdate() {
        return publishSubjectOfH5DocViewUpdate;
    }

    public io.reactivex.subjects.ReplaySubject<LPInteractionAwardModel> getPublishSubjectOfAward() {
        return publishSubjectOfAward;
    }

    /**
     * Sends the request and returns the shared subject. Its result is delayed one second, so a
     * caller that subscribes right after this call still receives it.
     */
    public Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing() {
        getLPSDKContext().getRoomServer().requestCloudRecordStartProcessing();
        return publishSubjectOfCloudRecordProcess;
    }

    public Boolean getCloudRecordStatus() {
        return cloudRecordSubscribe.getParameter();
    }

    public LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus2() {
        return cloudRecordSubscribe2.getParameter();
    }

    public boolean getForbidAllAudioStatus() {
        return forbidAllAudioSubscribe.getParameter();
    }

    public boolean getForbidRaiseHandStatus() {
        return forbidRaiseHandSubscribe.getParameter();
    }

    /**
     * Inside a group (groupId not 0), a TYPE_GROUP query reports only the group flag; every other
     * query counts either the group or the room-wide forbid.
     */
    public boolean getForbidAllStatus(LPConstants.LPForbidChatType type) {
        //在分组中查询分组禁言时只看分组状态，否则任何禁言状态都为禁言中
        if (type == LPConstants.LPForbidChatType.TYPE_GROUP && getLPSDKContext().getGroupId() != 0) {
            return isGroupForbidChat;
        } else {
            return isGroupForbidChat || isSuperGroupForbidChat;
        }
    }

    public LPConstants.RoomLayoutMode getRoomLayoutSwitchSubscribe() {
        return roomLayoutSwitchSubscribe.getParameter();
    }

    public LPPlayerViewUpdateModel getPlayerViewUpdate() {
        return playerViewUpdateSubscribe.getParameter();
    }

    public void requestQuickMuteAllStudentMic(boolean mute) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mute", mute);
            // Sends mute as a boolean, which the mute_all_mic handler reads through its boolean
            // path.
            getLPSDKContext().getRoomServer().requestBroadcastSend("mute_all_mic", jsonObject, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() {
        return publishSubjectforbidAllChat;
    }

    private LPRoomForbidChatResult getForbidChatResult(boolean isForbid, LPConstants.LPForbidChatType type) {
        LPRoomForbidChatResult result = new LPRoomForbidChatResult();
        result.isForbid = isForbid;
        result.type = type;
        return result;
    }

    /**
     * Unlike most senders, error -13 is reported here without a message.
     */
    public void requestForbidAllAudio(boolean isForbid) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // The JSON text has an unquoted key and a boolean value, e.g. {forbid:true}; the
            // forbid_mic_change handler reads the boolean in its fallback.
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbid:" + isForbid + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_mic_change", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13));
        }
    }

    public void requestForbidAllChat(boolean isForbid) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Room-wide teachers and assistants broadcast forbidAll as 1 or 0 and also send the
            // timed forbid to both servers.
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbidAll:" + (isForbid ? 1 : 0) + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_all_change", jsonElement, true, true);
            // Forbidding uses 86400 seconds (24*60*60); lifting uses -1, which the receivers treat
            // as not forbidden because it is not greater than 0.
            int duration = isForbid ? 24 * 60 * 60 : -1;
            getLPSDKContext().getRoomServer().requestForbidAll(getLPSDKContext().getCurrentUser(), getLPSDKContext().getGroupId(), duration);
            getLPSDKContext().getChatServer().requestForbidAll(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(), getLPSDKContext().getGroupId(), duration);
        } else if (getLPSDKContext().isGroupTeacherOrAssistant()) {
            int duration = isForbid ? 24 * 60 * 60 : -1;
            getLPSDKContext().getRoomServer().requestForbidAll(getLPSDKContext().getCurrentUser(), getLPSDKContext().getGroupId(), duration);
            getLPSDKContext().getChatServer().requestForbidAll(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(), getLPSDKContext().getGroupId(), duration);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_forbid_chat_hint, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)
            )));
        }
    }


    public void requestForbidRaiseHand(boolean isForbid) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // forbid is sent as 1 or 0 for the raise-hand switch; the handlers read integer 1 as
            // forbidden.
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbid:" + (isForbid ? 1 : 0) + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_raise_hand_change", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13));
        }
    }

    public void requestOpenWebPage(LPWebPageInfoModel model) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
            getLPSDKContext().getRoomServer().requestBroadcastSend("web_page_info", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public LPWebPageInfoModel getWebPageInfo() {
        return webPageInfoSubscribe.getParameter();
    }

    public void requestForbidList() {
        // Group teachers and assistants may also request the forbid list, unlike kicking out users
        // below.
        if (getLPSDKContext().isTeacherOrAssistant() || getLPSDKContext().isGroupTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestForbidList();
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestKickOutUser(String userId) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestKickOutUser(userId);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestCloudRecord(boolean isCloudRecord) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Signalling extras carry the room's WebRTC type and record signal alongside the
            // boolean start or stop.
            Map<String, Object> signalingExt = new HashMap<>();
            signalingExt.put("webrtc_type", getLPSDKContext().getRoomInfo().webRTCType);
            signalingExt.put("record_signal", getLPSDKContext().getRoomInfo().recordSignal);
            getLPSDKContext().getRoomServer().requestRecordCourse(isCloudRecord, getLPSDKContext().getCurrentUser().type, signalingExt);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_recorder_hint, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)
                    , getResources().getString(R.string.lp_override_cloud_record))));
        }
    }

    public void requestCloudRecord(LPConstants.CloudRecordStatus statusType) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            Map<String, Object> signalingExt = new HashMap<>();
            signalingExt.put("webrtc_type", getLPSDKContext().getRoomInfo().webRTCType);
            signalingExt.put("record_signal", getLPSDKContext().getRoomInfo().recordSignal);
            // Recording sends no trigger; Stopped sends "end" and every other non-recording status
            // sends "pause".
            if (statusType != LPConstants.CloudRecordStatus.Recording) {
                signalingExt.put("trigger", statusType == LPConstants.CloudRecordStatus.Stopped ? "end" : "pause");
            }
            getLPSDKContext().getRoomServer().requestRecordCourse(statusType, getLPSDKContext().getCurrentUser().type, signalingExt);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_recorder_hint, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission), getResources().getString(R.string.lp_override_cloud_record))));
        }
    }

    public void requestComponentDestory(LPConstants.ComponentType type) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            LPComponentDestroyModel.ValueBean valueBean = new LPComponentDestroyModel.ValueBean();
            valueBean.component = type.getComponentType();
            JsonObject jsonObject = LPJsonUtils.toJsonObject(valueBean);
            getLPSDKContext().getRoomServer().requestBroadcastSend("component_destroy", jsonObject, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public LPAdminAuthModel getAdminAuth() {
        return subjectAdminAuth.getParameter();
    }

    public void setOnRollCallListener(OnPhoneRollCallListener listener) {
        rollCallListener = listener;
    }

    public boolean isClassStarted() {
        return isClassStarted;
    }

    /**
     * A null model returns false without sending anything. Otherwise the chosen options and
     * elapsed time go to the user who started the answer sheet.
     */
    public boolean submitAnswers(LPAnswerModel answerModel, long times) {
        if (answerModel == null) {
            return false;
        }
        LPReRoomAnswerSendModel lpReRoomAnswerSendModel = new LPReRoomAnswerSendModel();
        lpReRoomAnswerSendModel.commandType = "submit_answer";
        lpReRoomAnswerSendModel.toUserId = answerModel.userId;
        lpReRoomAnswerSendModel.answers = answerModel.options;
        lpReRoomAnswerSendModel.timeUsed = times;
        getLPSDKContext().getRoomServer().sendAnswerResponse(lpReRoomAnswerSendModel, getLPSDKContext().getCurrentUser().getUserId(), lpReRoomAnswerSendModel.toUserId);
        return true;
    }

    public Observable<LPSpeakInviteModel> getPublishSubjectOfSpeakInvite() {
        return publishSubjectOfSpeakInvite;
    }

    /**
     * Package-private, for other view models in this package.
     */
    boolean isNetworkConnected() {
        return isNetworkConnected.get();
    }

    /**
     * Any positive duration forbids the user and schedules the release. For example, 60 emits true
     * now and false after 60 s; 0 or -1 emits false and only cancels any pending release.
     */
    private void handleSelfForbidChatWithTime(long duration) {
        boolean isForbid = duration > 0;
        AliYunLogHelper.getInstance().addDebugLog("handleSelfForbidChatWithTime isForbid=" + isForbid);
        publishSubjectForbidChatSelf.onNext(isForbid);
        // Cancelling the old timer first means a new forbid or release replaces a running
        // countdown instead of racing with it.
        LPRxUtils.dispose(subscriptionOfForbidChatTimer);
        if (isForbid) {
            subscriptionOfForbidChatTimer = Observable.timer(duration, TimeUnit.SECONDS).subscribe(aLong -> {
                publishSubjectForbidChatSelf.onNext(false);
                AliYunLogHelper.getInstance().addDebugLog("timer forbid chat duration is reach");
            });
        }
    }

    /**
     * Synchronized and deduplicated: it publishes only when the room-wide flag actually changes,
     * so repeated broadcasts or timer expiries do not produce duplicate UI events.
     */
    private synchronized void handleSuperGroupForbidChatUI(boolean isForbid) {
        if (isForbid == isSuperGroupForbidChat) {
            return;
        }
        isSuperGroupForbidChat = isForbid;
        publishSubjectforbidAllChat.onNext(getForbidChatResult(isForbid, LPConstants.LPForbidChatType.TYPE_ALL));
    }

    private void handleGroupForbidChatWithTime(boolean needUpdateUIStatus, long duration) {
        boolean isForbid = duration > 0;
        AliYunLogHelper.getInstance().addVerboseLog("handleGroupForbidChatWithTime isForbid=" + isForbid);
        // The group flag is updated whether or not the UI is notified, so getForbidAllStatus sees
        // the change even when the caller builds its own result.
        isGroupForbidChat = isForbid;
        if (needUpdateUIStatus) {
            publishSubjectforbidAllChat.onNext(getForbidChatResult(isForbid, LPConstants.LPForbidChatType.TYPE_GROUP));
        }
        LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
        if (isForbid) {
            // When the duration ends, the group flag is cleared and the UI told on a computation
            // thread; a later call replaces this timer.
            subscriptionOfGroupForbidChatTimer = Observable.timer(duration, TimeUnit.SECONDS).subscribe(aLong -> {
                isGroupForbidChat = false;
                publishSubjectforbidAllChat.onNext(getForbidChatResult(false, LPConstants.LPForbidChatType.TYPE_GROUP));
                AliYunLogHelper.getInstance().addDebugLog("timer forbid chat duration is reach");
            });
        }
    }

    private void handleSuperGroupForbidChatWithTime(boolean needUpdateUIStatus, long duration) {
        boolean isForbid = duration > 0;
        AliYunLogHelper.getInstance().addVerboseLog("handleSuperGroupForbidChatWithTime isForbid=" + isForbid);
        // With false, the room-wide flag is left unchanged; only the release timer is restarted or
        // cancelled.
        if (needUpdateUIStatus) {
            handleSuperGroupForbidChatUI(isForbid);
        }
        LPRxUtils.dispose(subscriptionOfSuperGroupForbidChatTimer);
        if (isForbid) {
            // Expiry goes through handleSuperGroupForbidChatUI, so nothing is published if the
            // flag was already false.
            subscriptionOfSuperGroupForbidChatTimer = Observable.timer(duration, TimeUnit.SECONDS).subscribe(aLong -> {
                handleSuperGroupForbidChatUI(false);
                AliYunLogHelper.getInstance().addVerboseLog("timer forbid chat duration is reach");
            });
        }
    }


    /**
     * First batch of built-in cache keys plus every whitelisted custom key; the replies arrive in
     * handleBroadcastCache.
     */
    private void requestBroadcastCache() {
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_all_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("cloud_record");
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_raise_hand_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("play_media");
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_mic_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("answer_start");
        getLPSDKContext().getRoomServer().requestBroadcastCache("divide_group");
        getLPSDKContext().getRoomServer().requestBroadcastCache("room_layout");
        getLPSDKContext().getRoomServer().requestBroadcastCache("interaction");
        getLPSDKContext().getRoomServer().requestBroadcastCache("user_star_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("paint_color");
        getLPSDKContext().getRoomServer().requestBroadcastCache("web_page_info");
        getLPSDKContext().getRoomServer().requestBroadcastCache("quiz_cache_list");
        getLPSDKContext().getRoomServer().requestBroadcastCache("is_student_can_change_ppt");
        getLPSDKContext().getRoomServer().requestBroadcastCache("admin_auth");
        getLPSDKContext().getRoomServer().requestBroadcastCache("bjy_timer_countdown");
        for (LPKVModel lpkvModel : whiteList) {
            getLPSDKContext().getRoomServer().requestBroadcastCache(lpkvModel.key);
        }
    }

    /**
     * 获取传入的key的缓存值
     */
    public LPError requestBroadcastCache(String key) {
        // Rejects a key that is neither whitelisted nor contained in the configured key string
        // with -25, and a call refused by the rate limit with -27. On success it returns null and
        // the value arrives on the cache stream.
        String customerBroadcastString = getLPSDKContext().getPartnerConfig().customerBroadcast == null ? "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        boolean whiteKey = shouldUseCustomCast(key);
        // contains is a substring test, so a key such as "ab" passes when the configured string is
        // "abc,def".
        if (!whiteKey && !customerBroadcastString.contains(key)) {
            return LPError.getNewError(-25);
        }
        // The rate check runs after the key check, so rejected keys do not consume sending quota.
        if (isRobot()) {
            return LPError.getNewError(-27);
        }
        // Whitelisted keys use the custom-cast cache request; other configured keys use the
        // ordinary broadcast cache.
        if (whiteKey) {
            getLPSDKContext().getRoomServer().requestCustomCastCache(key);
        } else {
            getLPSDKContext().getRoomServer().requestBroadcastCache(key);
        }
        return null;
    }


    public LPError sendBroadCast(String key, Object value, boolean userCache) {
        // Checks run in this order: key permission (-25), then the serialised value length against
        // maxCustomBroadcastLength (-26), then the rate limit (-27).
        String customerBroadcastString = getLPSDKContext().getPartnerConfig().customerBroadcast == null ? "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        boolean whiteKey = shouldUseCustomCast(key);
        if (!whiteKey && !customerBroadcastString.contains(key)) {
            return LPError.getNewError(-25);
        }
        // The length is that of the value's JSON string. With the default limit, a 1025-character
        // serialisation is rejected.
        if (LPJsonUtils.toString(value).length() > maxCustomBroadcastLength) {
            return LPError.getNewError(-26);
        }
        if (isRobot()) {
            return LPError.getNewError(-27);
        }
        // Whitelisted keys are sent as custom casts by any role. Other keys go out as broadcasts
        // only for teachers and assistants; for anyone else nothing is sent, yet null is still
        // returned.
        if (whiteKey) {
            getLPSDKContext().getRoomServer().requestCustomCastSend(key, LPJsonUtils.toJsonObject(value), userCache, true);
        } else if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestBroadcastSend(key, LPJsonUtils.toJsonObject(value), userCache, true);
        }
        return null;
    }

    /**
     * True for "h5_doc" or whenever no key string is configured. With an empty configuration,
     * every key takes the custom-cast path and the -25 check can never trigger.
     */
    private boolean shouldUseCustomCast(String key) {
        String customerBroadcastString = getLPSDKContext().getPartnerConfig().customerBroadcast == null ? "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        return (key.equals("h5_doc") || TextUtils.isEmpty(customerBroadcastString));
    }

    private Resources getResources() {
        return getLPSDKContext().getContext().getResources();
    }

    /**
     * Returns one shared LPKVModel whose value is "*" and whose key is overwritten on every call,
     * so a caller must not keep the returned instance.
     */
    private LPKVModel getReusedKVModel(String key) {
        if (reusedModel == null) {
            reusedModel = new LPKVModel();
            reusedModel.value = "*";
        }
        reusedModel.key = key;
        return reusedModel;
    }

    /**
     * 自定义广播频率控制：1秒内超过5次或1分钟内达到60次视为刷屏
     */
    private synchronized boolean isRobot() {
        // Sliding-window limiter over the static history list. For example, six calls within one
        // second all pass (the sixth sees five recent entries, which is not more than five), and
        // the seventh sees six and is refused. Refused calls are not recorded.
        long now = System.currentTimeMillis();
        if (frequencyControlList == null) {
            frequencyControlList = new ArrayList<>();
        }
        // Entries older than one minute are dropped first, so both limits count only the last 60
        // seconds.
        Iterator<Long> iterator = frequencyControlList.iterator();
        while (iterator.hasNext()) {
            long time = iterator.next();
            if (now - time > _1minute) {
                iterator.remove();
            }
        }
        // With fewer than five entries, the call is recorded and allowed without the per-second
        // count.
        if (frequencyControlList.size() < _1secondMaxSignal) {
            frequencyControlList.add(now);
            return false;
        }
        // Sixty entries still inside the minute window refuse every further call until older ones
        // expire.
        if (frequencyControlList.size() >= _1minuteMaxSignal) {
            return true;
        }
        int counter = 0;
        // Entries are appended in call order, so scanning from the end finds the newest first and
        // stops at the first one a second or more old.
        for (int i = frequencyControlList.size() - 1; i >= 0; i--) {
            long time = frequencyControlList.get(i);
            if (now - time < _1second) {
                counter++;
            } else {
                break;
            }
        }
        if (counter > _1secondMaxSignal) {
            return true;
        }
        frequencyControlList.add(now);
        return false;
    }


    /**
     * 制作白名单
     */
    private void makeCustomBroadcastList() {
        // Cleared first, so on re-login the list reflects the current config; a missing config or
        // an empty key string leaves it empty.
        whiteList.clear();
        if (getLPSDKContext().getPartnerConfig() == null || getLPSDKContext().getPartnerConfig().customerBroadcast == null) {
            return;
        }
        String customerBroadcastString = getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        if (TextUtils.isEmpty(customerBroadcastString)) {
            return;
        }
        // Splits on commas without trimming, so "a, b" yields "a" and " b" as separate keys.
        String[] split = customerBroadcastString.split(",");
        for (String str : split) {
            whiteList.add(new LPKVModel(str, "*"));
        }

    }
}
