/*
 * Exposes one live classroom to the app by delegating almost every call to a RoomContextImpl held
 * in roomManager, whose global view model, room server client, web server, AV manager, room info
 * and partner config answer the queries and carry the requests. Feature view models are created
 * lazily, cached in fields, and all torn down together by destroyViewModels when the room is quit,
 * reconnected or switched. Entry goes enterRoomByCode or enterRoomById, then
 * startInitialTaskQueue, which runs the room context's launch task queue with timed retries.
 * reconnect and switchRoom run other queues that end in the same success sequence: the online
 * users view model is built, the global view model and the caller are notified, and the kick-out
 * subscription is renewed. A kick-out message ends in quitRoom, which marks the instance as quit
 * and releases the room context.
 */
package com.baijiayun.livecore.context;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.hubble.LPHubbleManager;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.listener.OnWebrtcStreamStatsListener;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPCheckRecordStatusModel;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDualTeacherInteractionModel;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPGiftModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPPresenterLossRateModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPubTriggerModel;
import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPTSModel;
import com.baijiayun.livecore.models.LPUploadScreenshotResult;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.imodels.IFreeCallResultModel;
import com.baijiayun.livecore.models.imodels.IGiftModel;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserInModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.launch.LPFeatureConfig;
import com.baijiayun.livecore.models.launch.LPRoomInfo;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportProgressModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportTaskModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCodeOnlyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGiftReceiveModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LPSDKTaskQueue;
import com.baijiayun.livecore.utils.LPSdkVersionUtils;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.baijiayun.livecore.viewmodels.H5CoursewareVM;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.QuizVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.SurveyVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.viewmodels.impl.LPChatViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPH5CoursewareViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPMediaViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPOnlineUsersViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPPPTViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPQuizViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPShapeViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPSpeakQueueViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPSurveyViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPToolBoxViewModel;
import com.baijiayun.livecore.viewmodels.impl.PPTVM;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds a single room context for its whole life; quitRoom destroys it but keeps the reference, so
 * the instance is not meant to enter a room again after quitting.
 */
public class LiveRoomImpl implements LiveRoom {
    /**
     * Set only through setOnLiveRoomListener, which also hands it to the room context as its error
     * listener. While it is null, the role and class-state errors raised by requestClassStart and
     * requestClassEnd are dropped without notice.
     */
    private OnLiveRoomListener onLiveRoomListener;
    /**
     * Assigned once in the constructor. Most methods dereference it and its sub-objects with no
     * null check, so they rely on the room having been entered and its room info, user and partner
     * config having been set.
     */
    private RoomContextImpl roomManager;
    /**
     * These view model fields stay null until their getter first runs; destroyViewModels destroys
     * and nulls each one so the next getter call builds a new one against the current room state.
     */
    private ChatVM chatVM;
    private SpeakQueueVM speakQueueVM;
    private DocListVM docListVM;
    private OnlineUserVM onlineUserVM;
    private SurveyVM surveyVM;
    private QuizVM quizVM;
    private ToolBoxVM toolBoxVM;
    private ShapeVM shapeVM;
    private H5CoursewareVM h5CoursewareVM;
    /**
     * Replaced by subscribeKickOut after each successful launch and disposed by quitRoom.
     */
    private Disposable kickOutDisposable;
    /**
     * Timer for the next automatic launch retry in startInitialTaskQueue; disposed when the launch
     * gives up and again in quitRoom, so a pending retry cannot restart the queue after the user
     * leaves.
     */
    private Disposable retryDisposable;
    /**
     * Kept as a field so the retry timer callback can restart the queue created by the most recent
     * startInitialTaskQueue call.
     */
    private LPSDKTaskQueue initialTaskQueue;
    /**
     * Becomes true only in quitRoom; reconnect and switchRoom leave it unchanged.
     */
    private boolean quit = false;
    /**
     * Counts consecutive failed steps of the initial launch queue; any step that finishes without
     * error resets it to 0.
     */
    private int reconnectCount = 0;

    public LiveRoomImpl(Context context) {
        // On a new instance the field is still null, so this branch always creates the room
        // context, using the deploy type configured on LiveSDK.
        if (roomManager == null) {
            roomManager = new RoomContextImpl(context, LiveSDK.getDeployType());
            quit = false;
        }
        // Registers this room with the hubble manager and records the page-open time as epoch
        // milliseconds in the enter-room payload; each launch success path later adds
        // time_client_ready in the same form.
        LPHubbleManager hubbleManager = roomManager.getHubbleManager();
        hubbleManager.initLiveRoom(this);
        hubbleManager.enterRoomPayloadPut("time_page_open", String.valueOf(System.currentTimeMillis()));
        AliYunLogHelper.getInstance().setTopic("直播");
        // 设置版本号
        try {
            // Builds the reported version as APP_<package>_<versionName>; for a host app
            // com.example.demo with versionName 3.2 the value is APP_com.example.demo_3.2. If the
            // package cannot be found, the trace is printed and the version is left as it was.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            LPSdkVersionUtils.setSdkVersion("APP"
                    .concat("_")
                    .concat(packageInfo.packageName)
                    .concat("_")
                    .concat(packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only to resolve the localized error texts sent from requestClassStart and
     * requestClassEnd.
     */
    private Resources getResources() {
        return roomManager.getContext().getResources();
    }

    /**
     * Disposing the old subscription first keeps repeated launches, such as a reconnect followed
     * by a switch, from stacking kick-out handlers. Messages are handled on the Android main
     * thread and each one leads to quitRoom.
     */
    private void subscribeKickOut() {
        LPRxUtils.dispose(kickOutDisposable);
        kickOutDisposable =
                getObservableOfKickOut().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onKickOut);
    }

    /**
     * Each view model is destroyed and its field nulled. The PPT view models from
     * createPPTViewModel are not cached here and are not touched.
     */
    private void destroyViewModels() {
        if (speakQueueVM != null) {
            speakQueueVM.destroy();
            speakQueueVM = null;
        }
        if (chatVM != null) {
            chatVM.destroy();
            chatVM = null;
        }
        if (docListVM != null) {
            docListVM.destroy();
            docListVM = null;
        }
        if (onlineUserVM != null) {
            onlineUserVM.destroy();
            onlineUserVM = null;
        }
        if (surveyVM != null) {
            surveyVM.destroy();
            surveyVM = null;
        }
        if (quizVM != null) {
            quizVM.destroy();
            quizVM = null;
        }
        if (toolBoxVM != null) {
            toolBoxVM.destroy();
            toolBoxVM = null;
        }
        if (shapeVM != null) {
            shapeVM.destroy();
            shapeVM = null;
        }
        if (h5CoursewareVM != null) {
            h5CoursewareVM.destroy();
            h5CoursewareVM = null;
        }
    }

    @Override
    public boolean getForbidAllAudioStatus() {
        return roomManager.getGlobalVM().getForbidAllAudioStatus();
    }

    @Override
    public boolean getForbidAllChatStatus() {
        return roomManager.getGlobalVM().getForbidAllStatus(LPConstants.LPForbidChatType.TYPE_ALL);
    }

    @Override
    public boolean getForbidStatus(LPConstants.LPForbidChatType type) {
        return roomManager.getGlobalVM().getForbidAllStatus(type);
    }

    /**
     * Teachers, assistants and group teachers or assistants see only the room-wide raise-hand
     * flag, and so does any user in a NewSmallGroup child room. Everyone else is also blocked when
     * the partner config has disableLiveSpeakRequest set to 1. A student in a normal room with the
     * flag off but disableLiveSpeakRequest equal to 1 gets true.
     */
    @Override
    public boolean getForbidRaiseHandStatus() {
        if (isTeacherOrAssistant() || isGroupTeacherOrAssistant()) {
            return roomManager.getGlobalVM().getForbidRaiseHandStatus();
        }
        if (roomManager.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            // 分组子房间仅需要考虑当前子房间举手是否被禁言
            return roomManager.getGlobalVM().getForbidRaiseHandStatus();
        }
        return roomManager.getGlobalVM().getForbidRaiseHandStatus()
                || roomManager.getPartnerConfig().disableLiveSpeakRequest == 1;
    }

    @Override
    public boolean getCloudRecordStatus() {
        // Guards against a missing room context or global view model, for example before launch
        // completes, and answers false instead of throwing.
        if (roomManager != null && roomManager.getGlobalVM() != null) {
            return roomManager.getGlobalVM().getCloudRecordStatus();
        }
        return false;
    }

    @Override
    public LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus2() {
        // Same guard as getCloudRecordStatus; the fallback is a new record model built with false
        // rather than null, so callers can read it directly.
        if (roomManager != null && roomManager.getGlobalVM() != null) {
            return roomManager.getGlobalVM().getCloudRecordStatus2();
        }
        return new LPCloudRecordModel.LPRecordValueModel(false);
    }

    @Override
    public int getGroupId() {
        return roomManager.getGroupId();
    }

    @Override
    public LPError forbidChat(IUserModel user, long time) {
        // Permission gate shared by the admin-restricted requests: only an assistant whose admin
        // auth is present and lacks forbidAndKick is refused with error -13. Teachers, students
        // and assistants with no admin auth model pass. A null return means the request was handed
        // to the global view model.
        if (isAssistant() && getAdminAuth() != null && !getAdminAuth().forbidAndKick) {
            return LPError.getNewError(-13L);
        }
        roomManager.getGlobalVM().forbidSingleChat(user, time);
        return null;
    }

    @Override
    public void quickMuteAllStudentMic(boolean isMute) {
        roomManager.getGlobalVM().requestQuickMuteAllStudentMic(isMute);
    }

    /**
     * Only a few of these streams switch to the Android main thread: this one, self chat forbid
     * and divide group. The others are returned on whatever thread their source emits.
     */
    @Override
    public Observable<Boolean> getObservableOfForbidAllAudioStatus() {
        return roomManager.getGlobalVM()
                .getObservableOfForbidAllAudioSubscribe()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() {
        return roomManager.getGlobalVM()
                .getObservableOfForbidAllChatStatus();
    }

    @Override
    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return roomManager.getGlobalVM().getObservableOfForbidRaiseHand();
    }

    @Override
    public Observable<Boolean> getObservableOfShareDesktop() {
        return roomManager.getGlobalVM().getObservableOfShareDesktop();
    }

    @Override
    public Observable<Boolean> getObservableOfIsSelfChatForbid() {
        return roomManager.getGlobalVM()
                .getPublishSubjectForbidChatSelf()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> getObservableOfQuickMuteAllStudentMic() {
        return roomManager.getGlobalVM().getObservableOfQuickMute();
    }

    @Override
    public Observable<LPAdminAuthModel> getObservableOfAdminAuth() {
        return roomManager.getGlobalVM().getObservableOfAdminAuth();
    }

    @Override
    public LPAdminAuthModel getAdminAuth() {
        return roomManager.getGlobalVM().getAdminAuth();
    }

    @Override
    public Observable<Boolean> getObservableOfQuestionForbidStatus() {
        return roomManager.getGlobalVM().getQuestionForbidStatus();
    }

    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPublish() {
        return roomManager.getGlobalVM().getObservableOfQuestionPublish();
    }

    @Override
    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return roomManager.getGlobalVM().getObservableOfQuestionQueue();
    }

    @Override
    public boolean isHasMoreQuestions() {
        return roomManager.getGlobalVM().isHasMoreQuestions();
    }

    @Override
    public LPError loadMoreQuestions() {
        return roomManager.getGlobalVM().requestPullQuestions();
    }

    @Override
    public Observable<LPInteractionAwardModel> getObservableOfAward() {
        return roomManager.getGlobalVM().getPublishSubjectOfAward();
    }

    @Override
    public Observable<Long> getObservableOfRealStartTime() {
        return roomManager.getGlobalVM().getPublishSubjectOfRealStartTime();
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfDocViewUpdate() {
        return roomManager.getGlobalVM().getPublishSubjectOfDocViewUpdate();
    }

    @Override
    public Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch() {
        return roomManager.getGlobalVM().getObservableOfRoomLayoutSwitch();
    }

    @Override
    @Deprecated
    public Observable<LPPresenterLossRateModel> getObservableOfLPPresenterLossRate() {
        return roomManager.getGlobalVM().getObservableOfPresenterLossRate();
    }

    @Override
    public Observable<Integer> getObservableOfClassStart() {
        return roomManager.getGlobalVM().getPublishSubjectClassStart();
    }

    @Override
    public Observable<Integer> getObservableOfClassSwitch() {
        return roomManager.getGlobalVM().getPublishSubjectClassSwitch();
    }

    @Override
    public Observable<Integer> getObservableOfClassEnd() {
        return roomManager.getGlobalVM().getPublishSubjectClassEnd();
    }

    @Override
    public boolean isClassStarted() {
        return roomManager.getGlobalVM().isClassStarted();
    }

    @Override
    public Observable<LPDivideGroupModel> getObservableOfDivideGroup() {
        return roomManager.getGlobalVM().getObservableOfDivideGroup().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> getObservableOfUserNumberChange() {
        return roomManager.getGlobalVM().getPublishSubjectUserCount();
    }

    @Override
    public Observable<String> getObservableOfUserOut() {
        // Each user-out event is reduced to the leaving user's id string.
        return roomManager.getGlobalVM().getPublishSubjectUserOut()
                .map(LiveRoomImpl::extractUserId);
    }

    @Override
    public Observable<Boolean> getObservableOfPlayMedia() {
        return roomManager.getGlobalVM().getObservableOfPlayMedia();
    }

    @Override
    public Observable<Boolean> getObservableOfPPTVideoSwitch() {
        return roomManager.getGlobalVM().getObservableOfPPTSwitch();
    }

    @Override
    public Observable<String> getObservableOfTeacherVideoCloseBackgroundUrl() {
        return roomManager.getGlobalVM().getObservableOfTeacherVideoCloseBackgroundUrl();
    }

    @Override
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return roomManager.getGlobalVM().getPublishSubjectOfSpeakInvite();
    }

    @Override
    public Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes() {
        return roomManager.getRoomServerClient().getObservableOfSpeakInviteRes();
    }

    @Override
    public Observable<String> getObservableOfKickOut() {
        return roomManager.getGlobalVM().getObservableOfKickOut();
    }

    @Override
    public Observable<String> getDualTeacherUserStarChange() {
        return roomManager.getGlobalVM().getDualTeacherInteraction();
    }

    @Override
    public Observable<LPDualTeacherInteractionModel> getDualTeacherInteractionGold() {
        return roomManager.getGlobalVM().getDualTeacherGold();
    }

    @Override
    public Observable<LPDualTeacherInteractionModel> getDualTeacherInteractionLike() {
        return roomManager.getGlobalVM().getDualTeacherLike();
    }

    @Override
    public Observable<LPDualTeacherInteractionModel> getDualTeacherInteractionBomb() {
        return roomManager.getGlobalVM().getDualTeacherBomb();
    }

    @Override
    public Observable<String> getObservableOfMuteAllMicInDualTeacher() {
        return roomManager.getGlobalVM().getPublishSubjectMuteAllMic();
    }

    @Override
    public Observable<LPRedPacketModel> getObservableOfRedPacket() {
        return roomManager.getGlobalVM().getObservableOfRedPacket();
    }

    @Override
    @Deprecated
    public Observable<Boolean> getObservableOfCloudRecordStatus() {
        return roomManager.getGlobalVM().getObservableOfCloudRecordStatus();
    }

    @Override
    public Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus2() {
        return roomManager.getGlobalVM().getObservableOfCloudRecordStatus2();
    }

    @Override
    public Observable<Map<String, String>> getObservableOfAuthPaintColor() {
        return roomManager.getGlobalVM().getObservableOfAuthPaintColor();
    }

    @Override
    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        // The mapping runs once for each subscriber and each event, so every subscriber adds its
        // own login-conflict line to the debug log before receiving the model.
        return roomManager.getGlobalVM().getPublishSubjectOfLoginConflict().map(this::onLoginConflict);
    }

    @Override
    public Observable<Integer> getObservableOfReconnected() {
        // Every relogin emission is replaced by 0, so subscribers learn only that a reconnect
        // happened, not any value it carried.
        return roomManager.getReLoginPublishSubject().map(LiveRoomImpl::toZeroInteger);
    }

    @Override
    public Observable<IForbidChatModel> getObservableOfForbidChat() {
        // The mapping only narrows the element type from the concrete forbid-chat model to its
        // interface; the same object is passed on.
        return roomManager.getGlobalVM().getPublishSubjectForbidChatUser()
                .map(LiveRoomImpl::passForbidChatModel);
    }

    @Override
    public Observable<LPResRoomForbidListModel> getObservableOfForbidList() {
        return roomManager.getGlobalVM().getPublishSubjectForbidList();
    }

    @Override
    public Observable<LPResRoomDebugModel> getObservableOfDebug() {
        return roomManager.getGlobalVM().getPublishSubjectDebug();
    }

    @Override
    public void sendPresenterUplinkLossRate(LPPresenterLossRateModel model) {
        roomManager.getGlobalVM().sendPresenterUplinkLossRate(model);
    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcast() {
        return roomManager.getGlobalVM().getPublishSubjectForBroadcastRev();
    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcastCache() {
        return roomManager.getGlobalVM().getPublishSubjectForBroadcastCacheRev();
    }

    public List<String> getBackupPicHosts() {
        return roomManager.getBackupPicHosts();
    }

    public String getDefaultPicHost() {
        return roomManager.getDefaultPicHost();
    }

    public io.reactivex.subjects.PublishSubject<String> getPublishSubjectOfDebugVideo() {
        return roomManager.getGlobalVM().getPublishSubjectOfDebugVideo();
    }

    @Override
    public Observable<IUserInModel> getObservableOfUserIn() {
        // As with the other pass-through mappers, the user-in model is forwarded unchanged under
        // its interface type.
        return roomManager.getGlobalVM().getPublishSubjectUserIn()
                .map(LiveRoomImpl::passUserInModel);
    }

    @Override
    public Observable<IGiftModel> getObservableOfGift() {
        return roomManager.getRoomServerClient().getObservableOfGiftReceive()
                .map(LiveRoomImpl::passGiftModel);
    }

    @Override
    public Observable<IUserModel> getObservableOfUserOutWithUserModel() {
        // Goes through getOnlineUserVM, so subscribing creates the online users view model and the
        // speak queue view model if they do not exist yet.
        return getOnlineUserVM().getObservableOfUserOut();
    }

    @Override
    public Observable<IFreeCallResultModel> requestFreeCall() {
        // Despite the request-style name, this only returns the room server's call-service stream
        // mapped to its result interface; subscribing does not send anything from this method.
        return roomManager.getRoomServerClient().getObservableOfCallService()
                .map(LiveRoomImpl::passFreeCallModel);
    }

    @Override
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return roomManager
                .getGlobalVM()
                .getPublishSubjectAnnouncement();
    }

    @Override
    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        return roomManager
                .getGlobalVM()
                .getObservableOfBlockedUser();
    }

    @Override
    public Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate() {
        return roomManager
                .getGlobalVM()
                .getObservableOfPlayerViewUpdate();
    }

    @Override
    public LPPlayerViewUpdateModel getPlayerViewUpdate() {
        return roomManager.getGlobalVM().getPlayerViewUpdate();
    }

    @Override
    public String getCustomizeAssistantLabel() {
        return roomManager.getPartnerConfig().assistantLabel;
    }

    @Override
    public String getCustomizeTeacherLabel() {
        return roomManager.getPartnerConfig().teacherLabel;
    }

    @Override
    public String getSmallClassUserPosition() {
        return roomManager.getPartnerConfig().smallClassUserPosition;
    }

    @Override
    public LPConstants.SmallClassTemplateType getSmallClassTemplateType() {
        // Falls back to DEFAULT when room info or its template type is missing.
        if (roomManager.getRoomInfo() != null && roomManager.getRoomInfo().templateType != null) {
            return roomManager.getRoomInfo().templateType;
        }
        return LPConstants.SmallClassTemplateType.DEFAULT;
    }

    @Override
    public boolean isParentRoom() {
        return roomManager.isParentRoom();
    }

    @Override
    public boolean isTeacherOrAssistant() {
        return roomManager.isTeacherOrAssistant();
    }

    @Override
    public boolean isGroupTeacherOrAssistant() {
        return roomManager.isGroupTeacherOrAssistant();
    }

    @Override
    public boolean isTeacher() {
        return roomManager.isTeacher();
    }

    @Override
    public boolean isUseWebRTC() {
        return roomManager.getAVManager().isUseWebRTC();
    }

    @Override
    public boolean isSyncPPTVideo() {
        // False when there is no partner config; otherwise only a switch value of exactly 1 counts
        // as on.
        return roomManager.getPartnerConfig() != null && roomManager
                .getPartnerConfig().liveSyncPPTVideoSwitch == 1;
    }

    @Override
    public boolean isAudition() {
        return roomManager.isAudition();
    }

    @Override
    public boolean isProEnvironment() {
        // Case-sensitive match; a null or differently cased specialEnvironment gives false.
        return "pro".equals(roomManager
                .getEnterRoomConfig().specialEnvironment);
    }

    @Override
    public boolean isWWWEnvironment() {
        // An empty or null specialEnvironment counts as the www environment; otherwise the value
        // is compared in lower case, so WWW and www both give true and pro gives false.
        return TextUtils.isEmpty(roomManager
                .getEnterRoomConfig().specialEnvironment) || "www".equals(roomManager
                .getEnterRoomConfig().specialEnvironment.toLowerCase());
    }

    @Override
    public boolean isGenerateCourseReport() {
        return roomManager.isGenerateCourseReport();
    }

    @Override
    public IUserModel getCurrentUser() {
        return roomManager.getCurrentUser();
    }

    @Override
    public ChatVM getChatVM() {
        // Created on first request and reused until destroyViewModels runs.
        if (chatVM == null) {
            chatVM = new LPChatViewModel(roomManager);
        }
        return chatVM;
    }

    @Override
    public int getCurrentUserCount() {
        return roomManager.getGlobalVM().getCurrentUserCount();
    }

    /**
     * Builds a new PPT view model on every call, sharing the cached doc list view model and
     * creating it if needed; the result is not stored in this class.
     */
    public PPTVM createPPTViewModel(PPTVM.LPPPTFragmentInterface pptFragmentInterface) {
        return new LPPPTViewModel(pptFragmentInterface, roomManager, getDocListVM());
    }

    @Override
    public LPPlayer getPlayer() {
        return roomManager.getAVManager().getPlayer();
    }

    @Override
    public LPRecorder getRecorder() {
        return roomManager.getAVManager().getRecorder();
    }

    @Override
    public void sendGift(float amount, int type) {
        // A teacher sender returns without sending anything.
        if (getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            // 不能向自己赠送
            return;
        }
        // The gift goes from the current user to the stored teacher user, stamped with the current
        // time in milliseconds.
        LPResRoomGiftReceiveModel giftSendModel = new LPResRoomGiftReceiveModel();
        giftSendModel.from = roomManager.getCurrentUser();
        giftSendModel.gift = new LPGiftModel();
        giftSendModel.gift.amount = amount;
        giftSendModel.gift.type = type;
        giftSendModel.gift.timestamp = System.currentTimeMillis();
        giftSendModel.to = roomManager.getTeacherUser();
        roomManager.getRoomServerClient().requestGiftSend(giftSendModel);
    }

    @Override
    public LPFeatureConfig getFeatureConfig() {
        return roomManager.getFeatureConfig();
    }

    @Override
    public boolean isShowEvaluation() {
        // Evaluation is shown only when both the room flag and the partner switch equal 1.
        return roomManager.getRoomInfo().hasClassEndEvaluation == 1
                && roomManager.getPartnerConfig().classEndEvalutionSwitch == 1;
    }

    @Override
    public boolean getStudentSwitchPPTState() {
        return roomManager.getGlobalVM().getStudentSwitchPPTState();
    }

    @Override
    public int getAutoStartCloudRecordStatus() {
        // Returns the raw room value; the initial launch treats 1 as on and starts cloud recording
        // shortly after entry.
        return roomManager.getRoomInfo().autoStartCloudRecord;
    }

    @Override
    public String getTeacherVideoCloseBackgroundUrl() {
        return roomManager.getGlobalVM().getTeacherVideoCloseBackgroundUrl();
    }

    @Override
    public boolean getAutoOpenCameraStatus() {
        // Only a value of exactly 1 counts as on.
        return roomManager.getRoomInfo().speakCameraTurnOn == 1;
    }

    @Override
    public IUserModel getTeacherUser() {
        return roomManager.getTeacherUser();
    }

    @Override
    public IUserModel getPresenterUser() {
        // Looks up the presenter without creating the speak queue view model: before it exists, or
        // when its presenter id is empty, the teacher is returned. Otherwise the speak queue list
        // is searched first by user id, and only if no entry matches is the online user list asked
        // for that id.
        if (speakQueueVM == null) {
            return getTeacherUser();
        }
        if (TextUtils.isEmpty(speakQueueVM.getPresenter())) {
            //没有演示者
            return getTeacherUser();
        }
        for (IMediaModel mediaModel : speakQueueVM.getSpeakQueueList()) {
            if (mediaModel.getUser().getUserId().equals(speakQueueVM.getPresenter())) {
                return mediaModel.getUser();
            }
        }

        //演示者不在麦序里面 从在线用户中查找
        return getOnlineUserVM().getUserById(speakQueueVM.getPresenter());
    }

    @Override
    public boolean isMixModeOn() {
        // Reads the flag only when the speak queue view model already exists; it does not create
        // one and reports false until then.
        return speakQueueVM != null && speakQueueVM.isMixModeOn();
    }

    @Override
    public List<LPExpressionModel> getExpressions() {
        return roomManager.getExpressions();
    }

    @Override
    public boolean isQuit() {
        return quit;
    }

    @Override
    public LPMediaViewModel getMediaViewModel() {
        return roomManager.getMediaVM();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<String> getJsCommandObservable() {
        return roomManager.getRoomServerClient().getObservableOfJSCommandNotifier();
    }

    public LPResRoomLoginModel getRoomLoginModel() {
        return roomManager.getRoomLoginModel();
    }

    public String getRoomToken() {
        return roomManager.getRoomToken();
    }

    @Override
    public Map<String, String> getAuthPaintColor() {
        return roomManager.getGlobalVM().getAuthPaintColor();
    }

    @Override
    public void requestAuthPaintColor(Map<String, String> map) {
        roomManager.getGlobalVM().requestAuthPaintColor(map);
    }

    @Override
    public void requestAnnouncement() {
        roomManager.getRoomServerClient().requestNotice();
    }

    @Override
    public String getCustomerSupportDefaultExceptionMessage() {
        // Returns null unless the room context, enter-room config and partner config are all
        // present.
        if (roomManager != null && roomManager.getEnterRoomConfig() != null && roomManager.getPartnerConfig() != null) {
            return roomManager.getPartnerConfig().customerDefaultExceptionMessage;
        }
        return null;
    }

    @Override
    public String[] getAuditionTip() {
        return roomManager.getAuditionEndInfo();
    }

    public LPLoginModel getMasterInfo() {
        return roomManager.getMasterInfo();
    }

    @Override
    public String getWebRTCToken() {
        // String.valueOf turns an absent token entry into the text null rather than a null
        // reference.
        return String.valueOf(roomManager.getMasterInfo().webRTCInfo.get("token"));
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return roomManager.getPartnerConfig();
    }

    @Override
    public LPConstants.LPMediaType getRoomMediaType() {
        return roomManager.getRoomInfo().mediaType;
    }

    @Override
    public ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener lpShapeReceiverListener) {
        // The first call creates the shape view model with this receiver; later calls add the
        // receiver to that same instance and return it. The cast holds because this method is the
        // only place that assigns shapeVM.
        if (shapeVM == null) {
            shapeVM = new LPShapeViewModel(roomManager, getDocListVM(), lpShapeReceiverListener);
        } else {
            ((LPShapeViewModel) shapeVM).addShapeReceiver(lpShapeReceiverListener);
        }
        return shapeVM;
    }

    @Override
    public String getAVLogFilePath() {
        return roomManager.getAVManager().getLivePlayer().getLogFilePath();
    }

    @Override
    public LPConstants.RoomLayoutMode getRoomLayoutSwitchSubscribe() {
        return roomManager.getGlobalVM().getRoomLayoutSwitchSubscribe();
    }

    @Override
    public LPConstants.TemplateType getTemplateType() {
        return roomManager.getTemplateType();
    }

    @Override
    public void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type) {
        roomManager.getAVManager().setRemoteDefaultVideoStreamType(type);
    }

    @Override
    public DocListVM getDocListVM() {
        // Also supplies the shared doc list to the PPT and shape view models, which create it
        // through this getter.
        if (docListVM == null) {
            docListVM = new LPDocListViewModel(roomManager);
        }
        return docListVM;
    }

    @Override
    public SurveyVM getSurveyVM() {
        if (surveyVM == null) {
            surveyVM = new LPSurveyViewModel(roomManager);
        }
        return surveyVM;
    }

    @Override
    public QuizVM getQuizVM() {
        if (quizVM == null) {
            quizVM = new LPQuizViewModel(roomManager);
        }
        return quizVM;
    }

    @Override
    public ToolBoxVM getToolBoxVM() {
        if (toolBoxVM == null) {
            toolBoxVM = new LPToolBoxViewModel(roomManager);
        }
        return toolBoxVM;
    }

    @Override
    public H5CoursewareVM getH5CoursewareVM() {
        if (h5CoursewareVM == null) {
            h5CoursewareVM = new LPH5CoursewareViewModel(roomManager);
        }
        return h5CoursewareVM;
    }

    @Override
    public SpeakQueueVM getSpeakQueueVM() {
        // Unlike the other getters, a newly created speak queue view model is started at once. A
        // null result is possible only if the room context is missing.
        if (speakQueueVM == null) {
            if (roomManager == null) {
                return null;
            }
            speakQueueVM = new LPSpeakQueueViewModel(roomManager);
            speakQueueVM.start();
        }
        return speakQueueVM;
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        // Building the online users view model also builds and starts the speak queue view model,
        // which it receives as a dependency.
        if (roomManager == null) {
            return null;
        }
        if (onlineUserVM == null) {
            onlineUserVM = new LPOnlineUsersViewModel(roomManager, roomManager.getGlobalVM(), getSpeakQueueVM());
        }
        return onlineUserVM;
    }

    @Override
    public long getRoomId() {
        return roomManager.getRoomInfo().roomId;
    }

    @Override
    public String getRoomTitle() {
        return roomManager.getRoomInfo().title;
    }

    @Override
    public LPConstants.LPRoomType getRoomType() {
        return roomManager.getRoomInfo().roomType;
    }

    @Override
    public int getMaxActiveUsers() {
        return roomManager.getRoomInfo().maxActiveUsers;
    }

    @Override
    public int getMaxBackUpUsers() {
        return roomManager.getRoomInfo().maxBackupUsers;
    }

    public boolean isAssistant() {
        // Checks only the Assistant type; teachers and group roles give false.
        return roomManager.getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
    }

    @Override
    public String getRoomBackgroundUrl() {
        return roomManager.getRoomInfo().roomBackgroundUrl;
    }

    @Override
    public String getWhiteboardBackgroundUrl() {
        return roomManager.getRoomInfo().whiteboardUrl;
    }

    @Override
    public long getRoomStartTime() {
        return roomManager.getRoomInfo().startTime;
    }

    @Override
    public LPError changeRoomAnnouncement(String title, String content) {
        // Refused with -13 only for an assistant whose admin auth exists and lacks the notice
        // right; otherwise the change is sent and null is returned.
        if (isAssistant() && getAdminAuth() != null && !getAdminAuth().notice) {
            return LPError.getNewError(-13L);
        }
        roomManager.getRoomServerClient().requestNoticeChange(title, content);
        return null;
    }

    @Override
    public void requestAnnouncement(int groupId) {
        roomManager.getRoomServerClient().requestNotice(groupId);
    }

    @Override
    public void requestAnnouncement(boolean sticky) {
        roomManager.getRoomServerClient().requestNotice(sticky);
    }

    @Override
    public LPError changeRoomAnnouncement(int sticky, String title, String content) {
        // Same notice permission rule as the two-argument overload; the sticky value is passed
        // through to the room server unchanged.
        if (isAssistant() && getAdminAuth() != null && !getAdminAuth().notice) {
            return LPError.getNewError(-13L);
        }
        roomManager.getRoomServerClient().requestNoticeChange(sticky, title, content);
        return null;
    }

    @Override
    public void requestForbidAllAudio(boolean forbidAllAudio) {
        roomManager.getGlobalVM().requestForbidAllAudio(forbidAllAudio);
    }

    @Override
    public LPError requestForbidAllChat(boolean forbidAllChat) {
        // Uses the forbidAndKick right, the same one that gates single-user chat bans in
        // forbidChat.
        if (isAssistant() && getAdminAuth() != null && !getAdminAuth().forbidAndKick) {
            return LPError.getNewError(-13L);
        }
        roomManager.getGlobalVM().requestForbidAllChat(forbidAllChat);
        return null;
    }

    @Override
    public void requestForbidList() {
        roomManager.getGlobalVM().requestForbidList();
    }

    @Override
    public void requestForbidRaiseHand(boolean forbidRaiseHand) {
        roomManager.getGlobalVM().requestForbidRaiseHand(forbidRaiseHand);
    }

    @Override
    public LPError requestCloudRecord(boolean isAutoRecord) {
        // Both cloud record overloads are gated by the cloudRecord admin right in the same way.
        if (isAssistant() && getAdminAuth() != null && !getAdminAuth().cloudRecord) {
            return LPError.getNewError(-13L);
        }
        roomManager.getGlobalVM().requestCloudRecord(isAutoRecord);
        return null;
    }

    @Override
    public LPError requestCloudRecord(LPConstants.CloudRecordStatus cloudRecordStatus) {
        if (isAssistant() && getAdminAuth() != null && !getAdminAuth().cloudRecord) {
            return LPError.getNewError(-13L);
        }
        roomManager.getGlobalVM().requestCloudRecord(cloudRecordStatus);
        return null;
    }

    @Override
    public Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed() {
        // The room id is sent as a decimal string.
        return roomManager.getWebServer()
                .checkRecordStatus(String.valueOf(roomManager.getRoomInfo().roomId));
    }

    @Override
    public Observable<LPPlaybackProcessStatusModel> requestPlaybackProcessStatus() {
        return roomManager.getWebServer()
                .getPlaybackStatus(String.valueOf(roomManager.getRoomInfo().roomId));
    }

    @Override
    public Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing() {
        return roomManager.getGlobalVM().requestCloudRecordStartProcessing();
    }

    @Override
    public void requestAward(String number, HashMap<String, LPAwardUserInfo> users) {
        // The current user's number is sent as the award giver, in front of the caller's number
        // and user map.
        roomManager.getRoomServerClient().requestAward(getCurrentUser().getNumber(), number, users);
    }

    @Override
    public void sendSpeakInvite(int approved) {
        roomManager.getGlobalVM().sendSpeakInviteRes(approved);
    }

    @Override
    public void sendSpeakInviteReq(String to, boolean invite) {
        LPSpeakInviteModel lpSpeakInviteModel = new LPSpeakInviteModel();
        lpSpeakInviteModel.to = to;
        // The boolean is sent as 1 for an invite and 0 for cancelling one.
        lpSpeakInviteModel.invite = invite ? 1 : 0;
        roomManager.getRoomServerClient().sendSpeakInviteReq(lpSpeakInviteModel);
    }

    @Override
    public void requestClassStart() {
        // Three outcomes: a class that has already started reports error -15; a teacher or
        // assistant sends the start request; any other role reports -13. Errors reach the app only
        // when a room listener is set.
        if (roomManager.getRoomLoginModel().started) {
            if (onLiveRoomListener != null) {
                onLiveRoomListener.onError(LPError.getNewError(-15L,
                        getResources().getString(R.string.lp_class_already_start_hint,
                                getResources().getString(R.string.lp_override_class_start))));
            }
        } else if (roomManager.getCurrentUser().type == LPConstants.LPUserType.Teacher
                || roomManager.getCurrentUser().type == LPConstants.LPUserType.Assistant) {
            int videoDefinition = -1;
            // Maps the recorder definition to the number sent with class start: LOW 0, HIGH 2,
            // _720 4, _1080 6. Any other definition keeps -1, so a recorder at _720 sends 4.
            switch (getRecorder().getVideoDefinition()) {
                case LOW:
                    videoDefinition = 0;
                    break;
                case HIGH:
                    videoDefinition = 2;
                    break;
                case _720:
                    videoDefinition = 4;
                    break;
                case _1080:
                    videoDefinition = 6;
                    break;
            }
            // The first argument is always 0 here and the partner's large-class definition is
            // passed through unchanged.
            roomManager.getRoomServerClient().requestClassStart(0, videoDefinition, roomManager.getPartnerConfig().largeClassDefinition);
            LPTSModel lastTime = new LPTSModel();
            lastTime.ts = System.currentTimeMillis();
            // After the start request, the current epoch milliseconds are broadcast under
            // classroom_real_start_time, with both boolean options set to true.
            roomManager.getRoomServerClient().requestBroadcastSend("classroom_real_start_time", LPJsonUtils.toJsonObject(lastTime), true, true);
        } else {
            if (onLiveRoomListener != null) {
                onLiveRoomListener.onError(new LPError(-13L,
                        getResources().getString(R.string.lp_class_start_hint,
                                getResources().getString(R.string.lp_override_role_teacher_or_assistant),
                                getResources().getString(R.string.lp_override_class_start))));
            }
        }
    }

    @Override
    public void requestClassEnd() {
        // Only the role is checked; unlike requestClassStart, no check is made whether the class
        // has started.
        if (roomManager.getCurrentUser().type == LPConstants.LPUserType.Teacher
                || roomManager.getCurrentUser().type == LPConstants.LPUserType.Assistant) {
            roomManager.getRoomServerClient().requestClassEnd();
        } else if (onLiveRoomListener != null) {
            onLiveRoomListener.onError(new LPError(-13L,
                    getResources().getString(R.string.lp_class_end_hint,
                            getResources().getString(R.string.lp_override_role_teacher_or_assistant),
                            getResources().getString(R.string.lp_override_class_end))));
        }
    }

    @Override
    public void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode mode) {
        roomManager.getGlobalVM().requestRoomLayoutSwitch(mode);
    }

    @Override
    public void requestPPTVideoSwitch(boolean forbidPPTVideoStatus) {
        roomManager.getGlobalVM().requestPPTVideoSwitch(forbidPPTVideoStatus);
    }

    @Override
    public void requestKickOutUser(String id) {
        roomManager.getGlobalVM().requestKickOutUser(id);
    }

    @Override
    public void requestDivideGroup(LPDivideGroupModel groupModel) {
        roomManager.getGlobalVM().requestDivideGroup(groupModel);
    }

    @Override
    public void sendJSCommonRoomRequest(String data) {
        roomManager.getRoomServerClient().sendCommonRequest(data);
    }

    @Override
    public void requestQuestionPub(LPQuestionPubTriggerModel lpQuestionPubTriggerModel) {
        roomManager.getRoomServerClient().requestQuestionPub(lpQuestionPubTriggerModel);
    }

    @Override
    public LPError sendQuestion(String msg) {
        // Null, empty and whitespace-only messages are refused locally with -29 and never reach
        // the global view model; "   " trims to empty and is refused.
        if (TextUtils.isEmpty(msg) || msg.trim().isEmpty()) {
            return new LPError(-29L, "问答内容不能为空！");
        }
        return roomManager.getGlobalVM().sendQuestion(msg);
    }

    @Override
    public LPError requestBroadcastCache(String key) {
        return roomManager.getGlobalVM().requestBroadcastCache(key);
    }

    @Override
    public LPError sendBroadcast(String key, Object value, boolean interval) {
        return roomManager.getGlobalVM().sendBroadCast(key, value, interval);
    }

    @Override
    public void requestPlayerViewUpdate(LPPlayerViewUpdateModel model) {
        roomManager.getGlobalVM().requestPlayerViewUpdate(model);
    }

    /**
     * Marks the room as quit before anything else, so isQuit is already true during teardown. The
     * error listener is cleared before onDestroy, which leaves it detached for the rest of
     * teardown. The kick-out subscription and any pending launch retry are disposed last.
     */
    @Override
    public void quitRoom() {
        quit = true;
        destroyViewModels();
        // The room context is torn down only when present; listener and disposable cleanup below
        // runs either way.
        if (roomManager != null) {
            roomManager.setErrorListener(null);
            // The leave record includes the room id and user id only when room info exists;
            // otherwise just the timestamp and the leave text are logged.
            if (roomManager.getRoomInfo() != null) {
                roomManager.updateDebugLog(System.currentTimeMillis() + "#" + roomManager.getRoomInfo().roomId + "-" + roomManager.getCurrentUser().getUserId() + "-离开教室");
            } else {
                roomManager.updateDebugLog(System.currentTimeMillis() + "#离开教室");
            }
            roomManager.onDestroy();
        }
        onLiveRoomListener = null;
        LPRxUtils.dispose(kickOutDisposable);
        LPRxUtils.dispose(retryDisposable);

        // The shared log helper receives its last entry and is then shut down, after the room
        // context has been destroyed.
        AliYunLogHelper.getInstance().addDebugLog("quitRoom");
        AliYunLogHelper.getInstance().onDestroy();
    }

    @Override
    public void reconnect(LPLaunchListener listener) {
        // Existing view models are destroyed before the room context reconnects, so getters called
        // afterwards build new ones bound to the renewed session.
        destroyViewModels();
        roomManager.reconnect();
        roomManager.setLaunchListener(listener);
        AliYunLogHelper.getInstance().addDebugLog("reconnect");

        // Builds the reconnect queue, which has no retry counter or timer: a failed step is
        // reported and the queue pauses on it.
        roomManager.createReconnectTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
            @Override
            public void onTaskQueueShouldStart(LPSDKTaskQueue tasks) {
                roomManager.updateDebugLog(System.currentTimeMillis() + "#尝试进入教室");
            }

            @Override
            public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue tasks, LPSDKTaskQueue.TaskItem currentTaskName) {
                if (listener != null) {
                    // The caller's progress callback receives the index of the current step and
                    // the total step count.
                    listener.onLaunchSteps(tasks.getIndexOfTask(currentTaskName), tasks.getTaskCount());
                }
                AliYunLogHelper.getInstance().addDebugLog("currentTaskName=" + currentTaskName.getTaskName()
                        + ". onLaunchSteps "
                        + tasks.getIndexOfTask(currentTaskName) + "/" + tasks.getTaskCount());
                boolean isError = currentTaskName.getError() != null;
                if (isError) {
                    // Failures are reported to the hubble manager by stage: 0 for network check
                    // and enter-room tasks, 1 for the master server task and 2 for room server
                    // login. Other task types send no upload-fail report but are still logged.
                    if (currentTaskName instanceof RoomContextImpl.NetworkCheckTask
                            || currentTaskName instanceof RoomContextImpl.EnterRoomByCodeTask
                            || currentTaskName instanceof RoomContextImpl.EnterRoomBySignTask) {
                        roomManager.getHubbleManager().onUpLoadFail(0, "-1", "-1", "", 0, 0, 0, 0);
                    } else if (currentTaskName instanceof RoomContextImpl.MasterServerTask) {
                        roomManager.getHubbleManager().onUpLoadFail(1, "-1", "-1", "", 0, 0, 0, 0);
                    } else if (currentTaskName instanceof RoomContextImpl.RoomServerLoginTask) {
                        roomManager.getHubbleManager().onUpLoadFail(2, "-1", "-1", "", 0, 0, 0, 0);
                    }
                    AliYunLogHelper.getInstance().addErrorLog("CurrentTaskName=" + currentTaskName.getTaskName()
                            + ", code=" + currentTaskName.getError().getCode() + ", errorMsg=" + currentTaskName.getError().getMessage());
                }
                // The returned flag answers the queue's pause question, so it is true exactly when
                // the current step carries an error.
                return isError;
            }

            @Override
            public void onTaskQueueFinished(LPSDKTaskQueue tasks) {
                // The success sequence is the same in all three launch paths: stop the queue,
                // record the ready time, tell the hubble manager the room was entered, then create
                // the online users view model before onRoomLaunchSuccess and the caller's callback
                // run.
                tasks.stop();
                roomManager.getHubbleManager().enterRoomPayloadPut("time_client_ready", String.valueOf(System.currentTimeMillis()));
                roomManager.getHubbleManager().enterRoom();
                getOnlineUserVM();
                roomManager.getGlobalVM().onRoomLaunchSuccess();
                listener.onLaunchSuccess(LiveRoomImpl.this);
                // The launch listener is cleared only after the caller has been told of success,
                // and the post-launch hook and the kick-out subscription follow that.
                roomManager.setLaunchListener(null);
                roomManager.getGlobalVM().onPostRoomLaunchSuccess();
                subscribeKickOut();
                AliYunLogHelper.getInstance().addDebugLog("reconnect onTaskQueueFinished");
            }
        }).start();

    }

    @Override
    public Observable<LPShortResult> requestCloudRedPacketRankList(int packageId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("room_id", roomManager.getRoomInfo().roomId);
        jsonObject.addProperty("partner_id", roomManager.getPartnerId());
        jsonObject.addProperty("red_package_id", packageId);
        jsonObject.addProperty("token", roomManager.getRoomToken());
        // The request goes to the web server with the room id, room token, packet id and partner
        // id as separate arguments.
        return roomManager.getWebServer().getRedPacketRankList(roomManager.getRoomInfo().roomId, roomManager.getRoomToken(), packageId, roomManager.getPartnerId());
    }

    @Override
    public void setOnLiveRoomListener(OnLiveRoomListener listener) {
        // The same listener becomes the room context's error listener; passing null detaches both.
        onLiveRoomListener = listener;
        roomManager.setErrorListener(onLiveRoomListener);
    }

    @Override
    public void setOnRollCallListener(OnPhoneRollCallListener listener) {
        roomManager.getGlobalVM().setOnRollCallListener(listener);
    }

    @Override
    public void setOnWebrtcStreamStats(int delay, OnWebrtcStreamStatsListener listener) {
        roomManager.getAVManager().setOnWebrtcStreamStats(delay, listener);
    }

    /**
     * The kick-out message text is not inspected; every emission ends the room through quitRoom.
     */
    private void onKickOut(String message) throws Exception {
        AliYunLogHelper.getInstance().addDebugLog("getObservableOfKickOut kickOut");
        quitRoom();
    }

    @Override
    public void switchRoom(final LPLaunchListener switchListener) {
        AliYunLogHelper.getInstance().addDebugLog("switchRoom");
        // Unlike reconnect, the room context only releases its connections before the room queue
        // is rebuilt for the new room.
        destroyViewModels();
        roomManager.releaseConnections();
        roomManager.setLaunchListener(switchListener);

        roomManager.createRoomTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
            @Override
            public void onTaskQueueShouldStart(LPSDKTaskQueue tasks) {
                //start , do nothing
            }

            @Override
            public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue tasks, LPSDKTaskQueue.TaskItem currentTaskName) {
                // This log entry is written on every step callback; room id and user id are
                // included only when room info exists.
                if (roomManager.getRoomInfo() != null) {
                    roomManager.updateDebugLog(System.currentTimeMillis() + "#"
                            + roomManager.getRoomInfo().roomId
                            + "-" + roomManager.getCurrentUser().getUserId() + "-切换教室失败");
                    AliYunLogHelper.getInstance().addDebugLog(roomManager.getRoomInfo().roomId
                            + "-" + roomManager.getCurrentUser().getUserId() + "-切换教室失败");
                } else {
                    roomManager.updateDebugLog(System.currentTimeMillis() + "#切换教室失败");
                    AliYunLogHelper.getInstance().addErrorLog("切换教室失败");
                }
                // Errors are classified into the same hubble stages as in reconnect, and the queue
                // pauses on the failing step.
                boolean isError = currentTaskName.getError() != null;
                if (isError) {
                    if (currentTaskName instanceof RoomContextImpl.NetworkCheckTask
                            || currentTaskName instanceof RoomContextImpl.EnterRoomByCodeTask
                            || currentTaskName instanceof RoomContextImpl.EnterRoomBySignTask) {
                        roomManager.getHubbleManager().onUpLoadFail(0, "-1", "-1", "", 0, 0, 0, 0);
                    } else if (currentTaskName instanceof RoomContextImpl.MasterServerTask) {
                        roomManager.getHubbleManager().onUpLoadFail(1, "-1", "-1", "", 0, 0, 0, 0);
                    } else if (currentTaskName instanceof RoomContextImpl.RoomServerLoginTask) {
                        roomManager.getHubbleManager().onUpLoadFail(2, "-1", "-1", "", 0, 0, 0, 0);
                    }
                }
                return isError;
            }

            @Override
            public void onTaskQueueFinished(LPSDKTaskQueue tasks) {
                tasks.stop();
                roomManager.getHubbleManager().enterRoomPayloadPut("time_client_ready", String.valueOf(System.currentTimeMillis()));
                roomManager.getHubbleManager().enterRoom();
                getOnlineUserVM();
                roomManager.getGlobalVM().onRoomLaunchSuccess();
                // The new room's switch listener is told of success before the switch outcome is
                // logged, with room id and user id when room info exists.
                switchListener.onLaunchSuccess(LiveRoomImpl.this);
                roomManager.setLaunchListener(null);
                if (roomManager.getRoomInfo() != null) {
                    roomManager.updateDebugLog(System.currentTimeMillis() + "#"
                            + roomManager.getRoomInfo().roomId
                            + "-" + roomManager.getCurrentUser().getUserId() + "-切换教室成功");
                } else {
                    roomManager.updateDebugLog(System.currentTimeMillis() + "#切换教室成功");
                }
                roomManager.getGlobalVM().onPostRoomLaunchSuccess();
                subscribeKickOut();
                AliYunLogHelper.getInstance().addDebugLog("switchRoom onTaskQueueFinished");
            }
        }).start();
    }

    private ILoginConflictModel onLoginConflict(LPResRoomLoginConflictModel conflictModel) throws Exception {
        // Records the conflict in the debug log and passes the same model on under its interface
        // type.
        roomManager.updateDebugLog(System.currentTimeMillis() + "#登录冲突");
        return conflictModel;
    }

    private static Integer toZeroInteger(Integer integer) throws Exception {
        // Discards the relogin value so every reconnect emission becomes 0.
        return 0;
    }

    private static IForbidChatModel passForbidChatModel(LPRoomForbidChatModel model) throws Exception {
        return model;
    }

    private static IUserInModel passUserInModel(LPResRoomUserInModel lpResRoomUserInModel) throws Exception {
        return lpResRoomUserInModel;
    }

    private static IGiftModel passGiftModel(LPResRoomGiftReceiveModel model) throws Exception {
        return model;
    }

    private static String extractUserId(LPResRoomUserOutModel model) throws Exception {
        // Keeps only the user id; the rest of the user-out model is dropped.
        return model.userId;
    }

    private static IFreeCallResultModel passFreeCallModel(LPResRoomCodeOnlyModel model) throws Exception {
        return model;
    }


    @Override
    public Observable<LPUploadScreenshotResult> uploadScreenshot(String host, String token, String roomId, String tag, String packageName, String base64Data, int width, int height, int quality, String fileName) {
        return roomManager.getWebServer().uploadScreenshot(host, token, roomId, tag, packageName, base64Data, width, height, quality, fileName);
    }

    /**
     * The launch listener is registered with the room context before the queue is created, so the
     * context can report through it during the launch.
     */
    private void startInitialTaskQueue(LPLaunchListener launchListener) {
        roomManager.setLaunchListener(launchListener);
        initialTaskQueue = roomManager.createInitialTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
            @Override
            public void onTaskQueueShouldStart(LPSDKTaskQueue tasks) {
                roomManager.updateDebugLog(System.currentTimeMillis() + "#尝试进入教室");
            }

            @Override
            public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue tasks, LPSDKTaskQueue.TaskItem currentTaskName) {
                if (launchListener != null) {
                    launchListener.onLaunchSteps(tasks.getIndexOfTask(currentTaskName), tasks.getTaskCount());
                }
                boolean isError = currentTaskName.getError() != null;

                AliYunLogHelper.getInstance().addDebugLog("currentTaskName=" + currentTaskName.getTaskName()
                        + ". onLaunchSteps "
                        + tasks.getIndexOfTask(currentTaskName) + "/" + tasks.getTaskCount()
                        + ", isError=" + isError);
                if (isError) {
                    // A failed step raises the counter; the hubble failure report is sent only
                    // once more than three consecutive failures have occurred.
                    reconnectCount++;
                    if (reconnectCount > 3) {
                        if (currentTaskName instanceof RoomContextImpl.NetworkCheckTask
                                || currentTaskName instanceof RoomContextImpl.EnterRoomByCodeTask
                                || currentTaskName instanceof RoomContextImpl.EnterRoomBySignTask) {
                            roomManager.getHubbleManager().onUpLoadFail(0, "-1", "-1", "", 0, 0, 0, 0);
                        } else if (currentTaskName instanceof RoomContextImpl.MasterServerTask) {
                            roomManager.getHubbleManager().onUpLoadFail(1, "-1", "-1", "", 0, 0, 0, 0);
                        } else if (currentTaskName instanceof RoomContextImpl.RoomServerLoginTask) {
                            roomManager.getHubbleManager().onUpLoadFail(2, "-1", "-1", "", 0, 0, 0, 0);
                        }
                    }
                    AliYunLogHelper.getInstance().addErrorLog("reconnectTime=" + reconnectCount
                            + ". CurrentTaskName=" + currentTaskName.getTaskName()
                            + ", code=" + currentTaskName.getError().getCode() + ", errorMsg="
                            + currentTaskName.getError().getMessage());
                    // The launch gives up on the fourth consecutive failure, or at once when the
                    // error code is -41. Giving up cancels any pending retry, reports the error to
                    // the caller and stops the queue.
                    if (reconnectCount > 3 || shouldRetryLaunch(currentTaskName.getError())) {
                        //加入最大重试次数后不再自动重连
                        LPRxUtils.dispose(retryDisposable);
                        launchListener.onLaunchError(currentTaskName.getError());
                        tasks.stop();
                        return true;
                    }
                    // 按失败次数递增秒数后重试
                    retryDisposable = Observable.timer(reconnectCount, TimeUnit.SECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::retryTaskQueue);
                    roomManager.updateDebugLog(System.currentTimeMillis() + "#进入教室出错");
                } else {
                    // A step without error clears the count, so only unbroken runs of failures
                    // count toward the limit.
                    reconnectCount = 0;
                }
                return isError;
            }

            private void retryTaskQueue(Long tick) throws Exception {
                // Acts on the queue stored in the field, not on the tasks argument of the
                // callback.
                initialTaskQueue.retry();
            }

            @Override
            public void onTaskQueueFinished(LPSDKTaskQueue tasks) {
                tasks.stop();
                roomManager.getHubbleManager().enterRoomPayloadPut("time_client_ready", String.valueOf(System.currentTimeMillis()));
                roomManager.getHubbleManager().enterRoom();
                getOnlineUserVM();
                roomManager.getGlobalVM().onRoomLaunchSuccess();
                launchListener.onLaunchSuccess(LiveRoomImpl.this);
                roomManager.setLaunchListener(null);
                roomManager.getGlobalVM().onPostRoomLaunchSuccess();
                subscribeKickOut();

                // The room id is read from room info, which a successful launch is expected to
                // have filled in.
                AliYunLogHelper.getInstance().setRoomId(String.valueOf(roomManager.getRoomInfo().roomId));
                AliYunLogHelper.getInstance().addDebugLog("onTaskQueueFinished onRoomLaunchSuccess");
                // When auto start is 1, the cloud record request is posted 500 ms later on a
                // Handler bound to the calling thread's looper.
                if (getAutoStartCloudRecordStatus() == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            roomManager.getGlobalVM().autoRequestCloudRecord();
                        }
                    }, 500);
                }
            }
        });
        initialTaskQueue.start();
    }

    private boolean shouldRetryLaunch(LPError error) {
        // Only error code -41 gives true, and the launch treats that code as final with no
        // automatic retry.
        return error.getCode() == -41L;
    }

    public void enterRoomByCode(String code, String userName, LPLaunchListener listener) {
        // The plain code entry leaves both user type and avatar null.
        enterRoomByCodeWithType(code, userName, null, null, listener);
    }

    /**
     * Code-based entry has no group id or user number, so -1 and null are passed. The user type
     * and avatar may be null, as enterRoomByCode does. A fresh LPRoomInfo replaces any earlier one
     * before the queue starts.
     */
    public void enterRoomByCodeWithType(String code, String userName, LPConstants.LPUserType userType, String userAvatar, LPLaunchListener listener) {
        LPRoomInfo roomInfo = new LPRoomInfo();
        roomManager.setRoomInfo(roomInfo);
        roomManager.initCurrentUser(-1, null, userName, userAvatar, userType);
        roomManager.setRoomCode(code);
        // A teacher entrant is also recorded as the room's teacher user, so getTeacherUser, gift
        // targets and presenter fallbacks resolve to that user.
        if (userType == LPConstants.LPUserType.Teacher) {
            roomManager.setTeacherUser(roomManager.getCurrentUser());
        }
        AliYunLogHelper.getInstance().setDefaultConfig(roomManager.getContext());
        AliYunLogHelper.getInstance().setLiveRoomInfo(code, roomManager.getCurrentUser());
        AliYunLogHelper.getInstance().addDebugLog("enterRoom code=" + code + ", user=" + roomManager.getCurrentUser().toString());
        startInitialTaskQueue(listener);
    }

    public void enterRoomById(long roomId, int groupId, String userNumber, String userName, LPConstants.LPUserType userType, String userAvatar, String signature, LPLaunchListener listener) {
        // Only the room id is set on the fresh room info; the remaining fields are expected to be
        // filled during launch.
        LPRoomInfo roomInfo = new LPRoomInfo();
        roomInfo.roomId = roomId;
        roomManager.setRoomInfo(roomInfo);
        // The signature is stored as the room sign and also passed to the log helper with the room
        // id.
        roomManager.setRoomSign(signature);
        roomManager.initCurrentUser(groupId, userNumber, userName, userAvatar, userType);
        // Same teacher rule as code entry: the current user doubles as the teacher user.
        if (userType == LPConstants.LPUserType.Teacher) {
            roomManager.setTeacherUser(roomManager.getCurrentUser());
        }
        AliYunLogHelper.getInstance().setDefaultConfig(roomManager.getContext());
        AliYunLogHelper.getInstance().setLiveRoomInfo(String.valueOf(roomId), signature, roomManager.getCurrentUser());
        AliYunLogHelper.getInstance().addDebugLog("enterRoom roomId=" + roomId + ", user=" + roomManager.getCurrentUser().toString());

        startInitialTaskQueue(listener);
    }

    private LPExpReportProgressModel appendReportUrl(LPExpReportProgressModel model) throws Exception {
        // A report URL is added only when status is 1. The host comes from HOSTS_WEB indexed by
        // the deploy type's number, followed by the report path with room id and token; for room
        // 123 the tail is web/room/emotionReport?room_id=123&token= plus the room token.
        if (model.status == 1) {
            model.url = LPConstants.HOSTS_WEB[LiveSDK.getDeployType().getType()]
                    .concat("web/room/emotionReport?room_id=" + getRoomId() + "&token=" + roomManager.getRoomToken());
        }
        return model;
    }

    @Override
    public Observable<LPShortResult> requestCloudRobRedPacket(int packageId) {
        // The current user's id, number, name and numeric type code are sent as the claimant along
        // with room id, token and packet id.
        JsonObject userJson = new JsonObject();
        userJson.addProperty("id", roomManager.getCurrentUser().userId);
        userJson.addProperty("number", roomManager.getCurrentUser().number);
        userJson.addProperty("name", roomManager.getCurrentUser().name);
        userJson.addProperty("type", roomManager.getCurrentUser().getType().getType());
        return roomManager.getWebServer().robRedPacket(roomManager.getRoomInfo().roomId, roomManager.getRoomToken(), packageId, userJson);
    }

    @Override
    public Observable<LPShortResult> requestRedPacketStudent() {
        // Queries the web server by room id, token, the current user's number and the partner id.
        return roomManager.getWebServer().exportStudentScore(roomManager.getRoomInfo().roomId, roomManager.getRoomToken(), roomManager.getCurrentUser().number, roomManager.getPartnerId());
    }

    @Override
    public Observable<LPExpReportTaskModel> requestExpReportTask() {
        // Uses getRoomId, so room info must already hold the room id.
        return roomManager.getWebServer().getExpReportTask(getRoomId(), roomManager.getRoomToken());
    }

    @Override
    public Observable<LPExpReportProgressModel> requestExpReportProgress() {
        // Each progress model passes through appendReportUrl, so only finished reports (status 1)
        // carry a URL.
        return roomManager.getWebServer().getExpReportProgress(getRoomId(), roomManager.getRoomToken()).map(this::appendReportUrl);
    }

}
