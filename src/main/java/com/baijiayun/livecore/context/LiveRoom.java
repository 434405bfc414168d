/*
 * Describes an entered live room as its callers see it: the activity receives one from
 * LPLaunchListener.onLaunchSuccess, then reads its recorder, speak queue, current user and
 * isTeacherOrAssistant. Its members take four shapes: snapshot getters, Observable streams,
 * request and send methods that return nothing, an LPError or an Observable, and accessors for
 * per-feature view models. Many states appear twice, as a plain getter and as an Observable of the
 * same kind of value, so a caller can read once or subscribe. quitRoom ends a room's use; the
 * activity calls it before launching another room and when it is destroyed.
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
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public interface LiveRoom {

    /**
     * Read-once form of the all-audio forbid flag; getObservableOfForbidAllAudioStatus carries the
     * same Boolean type, and requestForbidAllAudio takes the boolean request.
     */
    boolean getForbidAllAudioStatus();

    boolean getForbidAllChatStatus();

    /**
     * Takes an LPConstants.LPForbidChatType, where getForbidAllChatStatus above takes nothing.
     */
    boolean getForbidStatus(LPConstants.LPForbidChatType type);

    boolean getForbidRaiseHandStatus();

    /**
     * Cloud recording state comes in two forms, a boolean here and an LPRecordValueModel from
     * getCloudRecordStatus2, each with its own Observable; requestCloudRecord is overloaded to
     * match, on a boolean and on LPConstants.CloudRecordStatus.
     */
    boolean getCloudRecordStatus();

    LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus2();

    int getGroupId();

    /**
     * Reports through the returned LPError rather than through a stream; the time is a long and
     * the user an IUserModel.
     */
    LPError forbidChat(IUserModel user, long time);

    void quickMuteAllStudentMic(boolean isMute);

    Observable<Boolean> getObservableOfForbidAllAudioStatus();

    /**
     * Unlike the boolean getForbidAllChatStatus, this stream emits LPRoomForbidChatResult objects,
     * so subscribers read more than a flag.
     */
    Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus();

    Observable<Boolean> getObservableOfForbidRaiseHand();

    Observable<Boolean> getObservableOfShareDesktop();

    Observable<Boolean> getObservableOfIsSelfChatForbid();

    Observable<Boolean> getObservableOfQuickMuteAllStudentMic();

    Observable<LPAdminAuthModel> getObservableOfAdminAuth();

    /**
     * Returns the same LPAdminAuthModel type the stream above emits, for callers that need only
     * the current value.
     */
    LPAdminAuthModel getAdminAuth();

    Observable<Boolean> getObservableOfQuestionForbidStatus();

    Observable<LPQuestionPubModel> getObservableOfQuestionPublish();

    /**
     * The only member that yields LPQuestionPullResItem lists; loadMoreQuestions returns just an
     * LPError, and isHasMoreQuestions is the boolean a caller can check before asking for more.
     */
    Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue();

    boolean isHasMoreQuestions();

    LPError loadMoreQuestions();

    Observable<LPInteractionAwardModel> getObservableOfAward();

    Observable<Long> getObservableOfRealStartTime();

    Observable<LPDocViewUpdateModel> getObservableOfDocViewUpdate();

    Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch();

    Observable<LPPresenterLossRateModel> getObservableOfLPPresenterLossRate();

    /**
     * Class start, switch and end each stream an Integer, while isClassStarted gives a boolean
     * snapshot; requestClassStart and requestClassEnd return void.
     */
    Observable<Integer> getObservableOfClassStart();

    Observable<Integer> getObservableOfClassSwitch();

    Observable<Integer> getObservableOfClassEnd();

    boolean isClassStarted();

    Observable<LPDivideGroupModel> getObservableOfDivideGroup();

    Observable<Integer> getObservableOfUserNumberChange();

    /**
     * Emits a String; getObservableOfUserOutWithUserModel emits an IUserModel instead, for callers
     * that need the whole user.
     */
    Observable<String> getObservableOfUserOut();

    Observable<Boolean> getObservableOfPlayMedia();

    Observable<Boolean> getObservableOfPPTVideoSwitch();

    Observable<String> getObservableOfTeacherVideoCloseBackgroundUrl();

    Observable<LPSpeakInviteModel> getObservableOfSpeakInvite();

    Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes();

    Observable<String> getObservableOfKickOut();

    Observable<String> getDualTeacherUserStarChange();

    Observable<LPDualTeacherInteractionModel> getDualTeacherInteractionGold();

    Observable<LPDualTeacherInteractionModel> getDualTeacherInteractionLike();

    Observable<LPDualTeacherInteractionModel> getDualTeacherInteractionBomb();

    Observable<String> getObservableOfMuteAllMicInDualTeacher();

    Observable<LPRedPacketModel> getObservableOfRedPacket();

    Observable<Boolean> getObservableOfCloudRecordStatus();

    Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus2();

    /**
     * The getter, this stream and requestAuthPaintColor all use Map<String, String>, so one map
     * shape is read, observed and sent.
     */
    Observable<Map<String, String>> getObservableOfAuthPaintColor();

    Observable<ILoginConflictModel> getObservableOfLoginConflict();

    Observable<Integer> getObservableOfReconnected();

    Observable<IForbidChatModel> getObservableOfForbidChat();

    Observable<LPResRoomForbidListModel> getObservableOfForbidList();

    Observable<LPResRoomDebugModel> getObservableOfDebug();

    /**
     * Takes the same LPPresenterLossRateModel type that getObservableOfLPPresenterLossRate emits.
     */
    void sendPresenterUplinkLossRate(LPPresenterLossRateModel model);

    /**
     * Both broadcast streams emit LPKVModel, so a subscriber tells them apart only by the stream
     * it chose; requestBroadcastCache returns an LPError.
     */
    Observable<LPKVModel> getObservableOfBroadcast();

    Observable<LPKVModel> getObservableOfBroadcastCache();

    Observable<IUserInModel> getObservableOfUserIn();

    Observable<IGiftModel> getObservableOfGift();

    Observable<IUserModel> getObservableOfUserOutWithUserModel();

    /**
     * Unlike the void or LPError request members, this one returns an Observable of its result
     * model.
     */
    Observable<IFreeCallResultModel> requestFreeCall();

    Observable<IAnnouncementModel> getObservableOfAnnouncementChange();

    Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser();

    /**
     * getPlayerViewUpdate, this stream and requestPlayerViewUpdate all share
     * LPPlayerViewUpdateModel: one to read, one to subscribe and one to send.
     */
    Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate();

    LPPlayerViewUpdateModel getPlayerViewUpdate();

    String getCustomizeAssistantLabel();

    String getCustomizeTeacherLabel();

    String getSmallClassUserPosition();

    LPConstants.SmallClassTemplateType getSmallClassTemplateType();

    boolean isParentRoom();

    /**
     * The activity's drawing check treats true as enough, without consulting the speak queue's
     * drawing list.
     */
    boolean isTeacherOrAssistant();

    boolean isGroupTeacherOrAssistant();

    boolean isTeacher();

    boolean isUseWebRTC();

    boolean isSyncPPTVideo();

    boolean isAudition();

    boolean isProEnvironment();

    boolean isWWWEnvironment();

    boolean isGenerateCourseReport();

    /**
     * The activity compares this user's getNumber() with the speak queue's student drawing list to
     * grant the pen.
     */
    IUserModel getCurrentUser();

    ChatVM getChatVM();

    int getCurrentUserCount();

    LPPlayer getPlayer();

    /**
     * The activity toggles microphone and camera through this recorder and reads isAudioAttached
     * or isVideoAttached back after each change to set its buttons.
     */
    LPRecorder getRecorder();

    void sendGift(float amount, int type);

    LPFeatureConfig getFeatureConfig();

    boolean isShowEvaluation();

    boolean getStudentSwitchPPTState();

    int getAutoStartCloudRecordStatus();

    String getTeacherVideoCloseBackgroundUrl();

    boolean getAutoOpenCameraStatus();

    IUserModel getTeacherUser();

    IUserModel getPresenterUser();

    boolean isMixModeOn();

    List<LPExpressionModel> getExpressions();

    boolean isQuit();

    /**
     * Returns the concrete LPMediaViewModel, where the other view-model accessors return
     * interfaces such as ChatVM or SpeakQueueVM.
     */
    LPMediaViewModel getMediaViewModel();

    Map<String, String> getAuthPaintColor();

    void requestAuthPaintColor(Map<String, String> map);

    /**
     * The overloads are picked by argument type: requestAnnouncement(3) calls the int groupId
     * form, requestAnnouncement(true) calls the boolean sticky form, and no argument calls this
     * form.
     */
    void requestAnnouncement();

    String getCustomerSupportDefaultExceptionMessage();

    String[] getAuditionTip();

    String getWebRTCToken();

    LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

    LPConstants.LPMediaType getRoomMediaType();

    /**
     * Takes its LPShapeReceiverListener at creation, unlike the view models, which are fetched by
     * plain getters.
     */
    ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener lpShapeReceiverListener);

    String getAVLogFilePath();

    LPConstants.RoomLayoutMode getRoomLayoutSwitchSubscribe();

    LPConstants.TemplateType getTemplateType();

    void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type);

    DocListVM getDocListVM();

    SurveyVM getSurveyVM();

    QuizVM getQuizVM();

    ToolBoxVM getToolBoxVM();

    H5CoursewareVM getH5CoursewareVM();

    /**
     * The activity calls requestSpeakApply on it and reads getStudentsDrawingAuthList to decide
     * pen rights.
     */
    SpeakQueueVM getSpeakQueueVM();

    OnlineUserVM getOnlineUserVM();

    long getRoomId();

    String getRoomTitle();

    LPConstants.LPRoomType getRoomType();

    int getMaxActiveUsers();

    int getMaxBackUpUsers();

    String getRoomBackgroundUrl();

    String getWhiteboardBackgroundUrl();

    long getRoomStartTime();

    LPError changeRoomAnnouncement(String title, String content);

    void requestAnnouncement(int groupId);

    void requestAnnouncement(boolean sticky);

    /**
     * Here sticky is an int, while requestAnnouncement takes sticky as a boolean.
     */
    LPError changeRoomAnnouncement(int sticky, String title, String content);

    void requestForbidAllAudio(boolean forbidAllAudio);

    LPError requestForbidAllChat(boolean forbidAllChat);

    void requestForbidList();

    void requestForbidRaiseHand(boolean forbidRaiseHand);

    LPError requestCloudRecord(boolean isAutoRecord);

    LPError requestCloudRecord(LPConstants.CloudRecordStatus cloudRecordStatus);

    /**
     * These three request members return Observables, so each result reaches a subscriber rather
     * than coming back as a return value.
     */
    Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed();

    Observable<LPPlaybackProcessStatusModel> requestPlaybackProcessStatus();

    Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing();

    /**
     * users is a HashMap keyed by String with LPAwardUserInfo values; getObservableOfAward emits
     * LPInteractionAwardModel.
     */
    void requestAward(String number, HashMap<String, LPAwardUserInfo> users);

    /**
     * Takes an int approved, and sendSpeakInviteReq takes a target and a boolean; the speak-invite
     * streams emit LPSpeakInviteModel and LPSpeakInviteConfirmModel.
     */
    void sendSpeakInvite(int approved);

    void sendSpeakInviteReq(String to, boolean invite);

    void requestClassStart();

    void requestClassEnd();

    void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode mode);

    void requestPPTVideoSwitch(boolean forbidPPTVideoStatus);

    void requestKickOutUser(String id);

    void requestDivideGroup(LPDivideGroupModel groupModel);

    void sendJSCommonRoomRequest(String data);

    void requestQuestionPub(LPQuestionPubTriggerModel lpQuestionPubTriggerModel);

    LPError sendQuestion(String msg);

    LPError requestBroadcastCache(String key);

    /**
     * The value is an untyped Object, unlike the broadcast streams, which emit LPKVModel; interval
     * is the only flag.
     */
    LPError sendBroadcast(String key, Object value, boolean interval);

    void requestPlayerViewUpdate(LPPlayerViewUpdateModel model);

    /**
     * The activity calls this on its previous room before re-entering, in onDestroy, and on a room
     * whose launch succeeded after the activity began finishing.
     */
    void quitRoom();

    /**
     * Both reconnect and switchRoom report through LPLaunchListener; the activity wraps that
     * listener's success and error callbacks in runOnUiThread before touching views.
     */
    void reconnect(LPLaunchListener listener);

    Observable<LPShortResult> requestCloudRedPacketRankList(int packageId);

    void setOnLiveRoomListener(OnLiveRoomListener listener);

    void setOnRollCallListener(OnPhoneRollCallListener listener);

    /**
     * Takes an int delay alongside the listener, unlike the two plain setters above.
     */
    void setOnWebrtcStreamStats(int delay, OnWebrtcStreamStatsListener listener);

    void switchRoom(LPLaunchListener switchListener);

    /**
     * The image travels as a base64 String with int width, height and quality, and the result
     * comes back as an Observable of LPUploadScreenshotResult.
     */
    Observable<LPUploadScreenshotResult> uploadScreenshot(String host, String token, String roomId, String tag, String packageName, String base64Data, int width, int height, int quality, String fileName);

    /**
     * Like requestCloudRedPacketRankList, this takes an int packageId; it and
     * requestRedPacketStudent also return Observable<LPShortResult>.
     */
    Observable<LPShortResult> requestCloudRobRedPacket(int packageId);

    Observable<LPShortResult> requestRedPacketStudent();

    /**
     * The task and the progress of the report come as separate Observables with their own models.
     */
    Observable<LPExpReportTaskModel> requestExpReportTask();

    Observable<LPExpReportProgressModel> requestExpReportProgress();

    /** Commands the animated PPT page sends up from its web view. */
    io.reactivex.subjects.PublishSubject<String> getJsCommandObservable();
}
