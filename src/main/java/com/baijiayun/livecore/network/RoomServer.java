/*
 * Declares the room-server contract: a stream getter for each kind of server push, and a void
 * request or send method for each client action. Getters return RxJava Observables, or Flowables
 * for the shape, document, page, user in/out, media and broadcast streams, whose subscribers
 * request items and so control demand. Because every request method returns void, a caller sees
 * any answer only on a stream, never as a return value. getObservableOfJSCommandNotifier is the
 * one getter that exposes a subject, which callers can push into as well as subscribe to.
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

public interface RoomServer {

    Observable<LPResRoomCloudRecordStartProcessingModel> getObservableOfCloudRecordStartProcessing();

    Observable<LPResRoomGroupMemberModel> getObservableOfGroupMemberUpdate();

    Observable<LPResRoomBlockedUserListMOdel> getObservableOfBlockedUserList();

    Observable<LPJsonModel> getObservableOfBlockedUserFree();

    Observable<LPResRoomModel> getObservableOfBlockedUserFreeAll();

    Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes();

    /**
     * Each item is a whole list of quizzes rather than a single quiz.
     */
    Observable<List<LPQuizModel>> getObservableOfQuizInfo();

    Observable<LPResRoomDebugModel> getObservableOfCommandReceive();

    /**
     * The LPJsonModel streams carry raw JSON rather than a typed model, so subscribers read fields
     * by name.
     */
    Observable<LPJsonModel> getObservableOfQuizStart();

    Observable<LPJsonModel> getObservableOfQuizEnd();

    Observable<LPJsonModel> getObservableOfQuizSolution();

    Observable<LPJsonModel> getObservableOfQuizRes();

    Observable<LPResRoomForbidListModel> getObservableOfForbidList();

    Observable<LPResRoomCodeOnlyModel> getObservableOfCallService();

    /**
     * A PublishSubject is both Observer and Observable: values passed to onNext reach only the
     * subscribers present at that moment, and are not replayed to later ones.
     */
    PublishSubject<String> getObservableOfJSCommandNotifier();

    Observable<LPResRoomClassStartModel> getObservableOfClassStart();

    Observable<LPResRoomClassEndModel> getObservableOfClassEnd();

    /**
     * The notice-change and notice streams share LPResRoomNoticeModel, so a single handler type
     * serves both.
     */
    Observable<LPResRoomNoticeModel> getObservableOfNoticeChange();

    Observable<LPResRoomNoticeModel> getObservableOfNotice();

    Observable<LPPresenterChangeModel> getObservableOfPresenterChange();

    Observable<LPResRoomModel> getObservableOfPresenterClear();

    Observable<LPSpeakInviteModel> getObservableOfSpeakInvite();

    Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes();

    /**
     * The incremental shape streams are Flowable, while the full-page shape snapshot just below is
     * a plain Observable.
     */
    Flowable<LPResRoomShapeSingleModel> getObservableOfShapeAdd();

    Observable<LPResRoomShapeMultipleModel> getObservableOfShapeAll();

    Flowable<LPResRoomShapeSingleModel> getObservableOfShapeAppend();

    Flowable<LPResRoomShapeDelModel> getObservableOfShapeDel();

    Flowable<LPResRoomShapeSingleModel> getObservableOfShapeLaser();

    Flowable<LPResRoomShapeMultipleModel> getObservableOfShapeUpdate();

    /**
     * The full document list is an Observable, and the add, delete and update streams that follow
     * are Flowable.
     */
    Observable<LPResRoomDocAllModel> getObservableOfDocAll();

    Flowable<LPResRoomDocAddModel> getObservableOfDocAdd();

    Flowable<LPResRoomDocDelModel> getObservableOfDocDel();

    Flowable<LPResRoomDocUpdateModel> getObservableOfDocUpdate();

    /**
     * Page add and page delete share LPRoomDocPageModel.
     */
    Flowable<LPRoomDocPageModel> getObservableOfPageAdd();

    Flowable<LPRoomDocPageModel> getObservableOfPageDel();

    Flowable<LPResRoomPageChangeModel> getObservableOfPageChange();

    /**
     * The H5 document streams reuse the same model types as the ordinary document streams.
     */
    Observable<LPResRoomDocAllModel> getObservableOfH5DocAll();

    Flowable<LPResRoomDocAddModel> getObservableOfH5DocAdd();

    Flowable<LPResRoomDocDelModel> getObservableOfH5DocDel();

    Flowable<LPResRoomDocUpdateModel> getObservableOfH5DocUpdate();

    Observable<LPResRoomGiftReceiveModel> getObservableOfGiftReceive();

    Observable<LPRoomRollCallModel> getObservableOfRollCall();

    /**
     * User in and out are Flowable, while the count, more-users and active-list streams below are
     * Observable.
     */
    Flowable<LPResRoomUserInModel> getObservableOfUserIn();

    Flowable<LPResRoomUserOutModel> getObservableOfUserOut();

    Observable<LPResRoomUserCountModel> getObservableOfUserCountChange();

    Observable<LPResRoomUserMoreModel> getObservableOfUserMore();

    Observable<LPResRoomActiveUserListModel> getObservableOfUserActive();

    Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict();

    Observable<LPResRoomUserStateModel> getObservableOfUserState();

    /**
     * These four deny streams all carry LPMediaModel, as do the media streams after them.
     */
    Observable<LPMediaModel> getObservableOfMediaPublishDeny();

    Observable<LPMediaModel> getObservableOfMediaPublishExtDeny();

    Observable<LPMediaModel> getObservableOfMediaRepublishDeny();

    Observable<LPMediaModel> getObservableOfMediaRepublishExtDeny();

    /**
     * The four plain and extended media and republish streams are Flowable. The publish-mix stream
     * below them is Observable.
     */
    Flowable<LPMediaModel> getObservableOfMedia();

    Flowable<LPMediaModel> getObservableOfMediaExt();

    Flowable<LPMediaModel> getObservableOfMediaRepublish();

    Flowable<LPMediaModel> getObservableOfMediaRepublishExt();

    Observable<LPMediaModel> getObservableOfMediaPublishMix();

    Observable<LPResRoomMediaPublishResModel> getObservableOfMediaPublishRes();

    Observable<LPResRoomMediaSubscribeResModel> getObservableOfMediaSubscribe();

    Observable<LPResRoomVideoResolutionChangeModel> getObservableOfVideoResolutionChange();

    Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApply();

    Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApplyDeny();

    Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyResResult();

    Observable<LPReRoomStudentAuthModel> getObservableOfStudentDrawingAuth();

    Observable<LPResRoomStudentPPTAuthModel> getObservableOfStudentPPTAuth();

    /**
     * The broadcast and custom-cast streams each come as a cache and a receive pair, all typed as
     * Flowable of LPJsonModel.
     */
    Flowable<LPJsonModel> getObservableOfBroadcastCache();

    Flowable<LPJsonModel> getObservableOfBroadcastReceive();

    Flowable<LPJsonModel> getObservableOfCustomCastCache();

    Flowable<LPJsonModel> getObservableOfCustomCastReceive();

    Observable<ForbidAllModel> getObservableOfForbidAll();

    Observable<LPRoomForbidChatModel> getObservableOfForbidChat();

    Observable<LPRoomForbidChatAllModel> getObservableOfForbidChatAll();

    /**
     * The remote-control, remote-control-deny and speak-apply-res streams, plus
     * getObservableOfSpeakApplyResResult, all share LPResRoomMediaControlModel.
     */
    Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControl();

    Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControlDeny();

    Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyRes();

    Observable<LPAttentionAlertModel> getObservableOfAttentionAlert();

    Observable<LPAttentionEndModel> getObservableOfAttentionEnd();

    Observable<LPJsonModel> getObservableOfAttentionDetection();

    /**
     * The group-info-update and group-info streams share one model type.
     */
    Observable<LPResRoomGroupInfoModel> getObservableOfGroupInfoUpdate();

    Observable<LPResRoomGroupInfoModel> getObservableOfGroupInfo();

    Observable<LPAnswerEndModel> getObservableOfAnswerEnd();

    Observable<LPJsonModel> getObservableOfAnswerPullRes();

    Observable<LPAnswerModel> getObservableOfAnswerUpdate();

    Observable<LPAnswerModel> getObservableOfAnswerStart();

    Observable<LPResRoomSurveyReceiveModel> getObservableOfSurveyReceived();

    Observable<LPResRoomSurveyStatisticWrapModel> getObservableOfSurveyStatistic();

    /**
     * Items are plain Booleans, with no model object.
     */
    Observable<Boolean> getObservableOfSurveyClose();

    Observable<LPResRoomPreviousSurveyModel> getObservableOfPreviousSurvey();

    Observable<LPQuestionSendModel> getObservableOfQuestionSendRes();

    Observable<LPQuestionPubModel> getObservableOfQuestionPub();

    Observable<LPQuestionForbidResModel> getObservableOfQuestionForbidRes();

    Observable<LPResRoomLinkTypeChangeModel> getObservableOfLinkTypeChange();

    Observable<LPResRoomClassSwitchModel> getObservableOfClassSwitch();

    Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser();

    /**
     * LPResRoomUserInModel is reused for the active-user add-deny, add and remove streams.
     */
    Observable<LPResRoomUserInModel> getObservableOfActiveUserAddDeny();

    Observable<LPResRoomUserInModel> getObservableOfActiveUserAdd();

    Observable<LPResRoomUserInModel> getObservableOfActiveUserRemove();

    /**
     * Items are plain Strings.
     */
    Observable<String> getObservableOfTeacherVideoCloseBackgroundUrl();

    /**
     * requestNotice has three overloads, chosen only by the argument's static type: an int group
     * id, nothing, or a boolean sticky flag.
     */
    void requestNotice(int groupId);

    void requestNotice();

    void requestNotice(boolean sticky);

    void requestCustomCastCache(String key);

    /**
     * cache and reliable are separate flags and can be set independently. The broadcast send below
     * has the same shape.
     */
    void requestCustomCastSend(String key, JsonElement value, boolean cache, boolean reliable);

    void requestBroadcastCache(String key);

    void requestBroadcastSend(String key, JsonElement value, boolean cache, boolean isReliable);

    void requestUserState(String userNumber);

    void requestUserActive();

    void requestAddActiveUser(IUserModel user);

    void requestRemoveActiveUser(IUserModel user);

    /**
     * Takes both a count and a group id.
     */
    void requestUserMore(int count, int groupId);

    void requestMediaSubscribe(LPResRoomMediaSubscribeModel model);

    void requestMediaPublish(LPMediaModel model);

    /**
     * All three identifiers are plain Strings, so passing them in the wrong order still compiles.
     */
    void requestMediaUnPublish(String classRoomId, String id, String sessionId);

    void requestMediaPublishReq(LPMediaPublishReqModel lpMediaPublishReqModel);

    void requestMediaRepublish(LPMediaModel lpMediaModel);

    /**
     * The page is an int here. The four-argument overload further down also takes a layer and an
     * isSpecial flag.
     */
    void requestShapeAll(String docId, int page);

    /**
     * hasAppend is an int rather than a boolean.
     */
    void requestShapeAdd(LPResRoomShapeSingleModel shapeModel, int hasAppend);

    void requestShapeAppendAdd(LPResRoomShapeSingleModel shapeModel);

    /**
     * requestShapeUpdate is overloaded on the multiple-shape and single-shape models. A bare null
     * argument does not compile because the call is ambiguous, so a typed reference is needed.
     */
    void requestShapeUpdate(LPResRoomShapeMultipleModel shapeMultipleModel);

    void requestShapeDel(LPResRoomShapeDelModel shapeDelModel);

    void requestShapeUpdate(LPResRoomShapeSingleModel shapeSingleModel);

    void requestShapeLaserUpdate(LPResRoomShapeSingleModel shapeSingleModel);

    void requestDocAll();

    void requestDocAdd(LPDocumentModel docModel);

    void requestDocDel(String docId);

    void requestDocUpdate(LPResRoomDocUpdateModel docModel);

    void requestPageAdd();

    void requestPageDel(int pageId);

    void requestPageChange(String docId, int page);

    void requestH5DocAll();

    void deleteH5Doc(String id);

    /**
     * Both times are longs.
     */
    void sendClassTime(long start_time, long end_time);

    void requestGiftSend(LPResRoomGiftReceiveModel lpResRoomGiftReceiveModel);

    void requestGroupInfoReq();

    void requestMediaRemoteControlTrigger(LPResRoomMediaControlModel controlModel);

    void requestStuSpeakApply(LPUserModel userModel);

    void requestCloudRecordStartProcessing();

    void requestBlockUserFreeAll();

    void requestBlockedUserFree(String userNumber);

    void requestBlockUserList();

    void requestSwitchPresenter(String newPresenterId);

    /**
     * The cache flag comes first in this method and in the PPT auth method below.
     */
    void requestStudentDrawingAuth(boolean cache, LPReRoomStudentAuthModel drawingAuthModel);

    void requestStudentPPTAuth(boolean cache, LPResRoomStudentPPTAuthModel pptAuthModel);

    /**
     * The duration here is a long, whereas requestForbidAll takes an int.
     */
    void requestForbidChat(LPUserModel fromUser, LPUserModel toUser, long duration);

    void requestForbidChatAll(int groupId);

    void requestForbidAll(LPUserModel fromUser, int groupId, int duration);

    void requestForbidList();

    void requestKickOutUser(String userNumber);

    /**
     * Each of the four debug command responses is addressed by a user_id and a user_number.
     */
    void responseCommandSendLogInfo(LPDebugLogInfoModel lpDebugLogInfoModel, String user_id, String user_number);

    void responseCommandSendRuntimeInfo(LPRoomDebugDataRuntimeInfoModel runtimeInfo, String user_id, String user_number);

    void responseCommandSendLinkInfo(LPRoomDebugDataLinkInfoModel linkInfo, String user_id, String user_number);

    void responseCommandSendSettings(LPRoomDebugDataModel settingsInfo, String user_id, String user_number);

    void requestAttentionReport(boolean isTeacher, LPUserModel userModel);

    void requestAttentionDetection(long timeOut);

    void requestAttendtionAlert(LPAttentionAlertModel alertModel);

    /**
     * There are two overloads, with and without a group id.
     */
    void requestNoticeChange(int groupId, String content, String link);

    void requestNoticeChange(String content, String link);

    void requestChatSticky(IMessageModel stickyData);

    /**
     * Takes two ints and a map of class-definition values.
     */
    void requestClassStart(int ratio, int quality, Map<String, Object> largeClassDefinition);

    void requestClassEnd();

    void sendRemoteControl(String userId, boolean audioOn, boolean videoOn);

    /**
     * The record map is keyed by String, with one LPAwardUserInfo per key.
     */
    void requestAward(String userId, String to, HashMap<String, LPAwardUserInfo> recordAward);

    void responseRollCall();

    /**
     * requestRecordCourse is overloaded on a boolean and on a CloudRecordStatus, so the enum form
     * can express more than two states.
     */
    void requestRecordCourse(boolean status, LPConstants.LPUserType operator, Map<String, Object> class_info);

    void requestRecordCourse(LPConstants.CloudRecordStatus status, LPConstants.LPUserType operator, Map<String, Object> class_info);

    void requestQuizInfo();

    void requestQuizStart(String quizId, boolean forceJoin);

    void requestQuizEnd(String id);

    void requestQuizSolution(String quizId, Map<String, Object> quizSolutionRequestData);

    void submitQuizToSuper(String quizId, String userNumber, String userName, Map<String, Object> userAnswerData);

    void sendQuizReq(String userNumber);

    void sendQuizSubmit(String presetData);

    void requestAnswerStart(LPAnswerModel model);

    /**
     * Takes a revoke flag and a long delay.
     */
    void requestAnswerEnd(boolean isRevoke, long delay);

    void requestAnswerPullReq(String id);

    void sendAnswerResponse(LPReRoomAnswerSendModel model, String from, String to);

    void responseStuSpeakApply(LPUserModel userModel, boolean agree);

    /**
     * The confirmation is passed as an int, not a boolean.
     */
    void sendSpeakInviteRes(int confirm);

    void sendSpeakInviteReq(LPSpeakInviteModel inviteObj);

    /**
     * Sends a prebuilt String, whereas sendRequest at the end of the interface takes a JsonObject.
     */
    void sendCommonRequest(String requestData);

    void sendSurveyAnswer(LPSurveyAnswerModel answerModel);

    void requestPreviousSurvey(String classId);

    void submitQuiz(String quizId, String userNumber, String userName, int group, Map<String, Object> userAnswersData);

    void requestQuestionSend(IUserModel user, String content);

    void requestQuestionPullReq(LPQuestionPullReqModel model);

    void requestQuestionPub(LPQuestionPubTriggerModel model);

    /**
     * The isSpecial overloads mirror the earlier shape requests, each adding one trailing flag.
     * requestShapeAll also gains a layer here.
     */
    void requestShapeAdd(LPResRoomShapeSingleModel shapeModel, int hasAppend, boolean isSpecial);

    void requestShapeAll(String docId, int pageId, String layer, boolean isSpecial);

    void requestShapeAppendAdd(LPResRoomShapeSingleModel shapeModel, boolean isSpecial);

    void requestShapeDel(LPResRoomShapeDelModel shapeDelModel, boolean isSpecial);

    void requestShapeLaserUpdate(LPResRoomShapeSingleModel shapeSingleModel, boolean isSpecial);

    void requestShapeUpdate(LPResRoomShapeMultipleModel shapeMultipleModel, boolean isSpecial);

    void requestShapeUpdate(LPResRoomShapeSingleModel shapeSingleModel, boolean isSpecial);

    void sendRequest(JsonObject object);
}
