/*
 * Keeps the speaker queue of a live room. It tracks raise-hand requests, the active audio and
 * video streams, students' drawing permission and the presenter, and sends the matching requests
 * to the room server. start() takes the player from the AV manager and subscribes to room-server,
 * media and global streams. From then on each event updates the shared lists (applyUsers,
 * activeMediaList, drawingAuthStudents) or the player's user-media map, and is re-emitted on a
 * subject for the UI. When the context supports mixed streaming, all active streams are shown as
 * one placeholder stream whose flags are the union of every stream's flags, and the presenter is
 * swapped between that placeholder and a saved real presenter; destroy() completes the subjects,
 * disposes every subscription and drops the player.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPPresenterChangeModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStuSpeakApplyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.impl.LPPlayerBase;
import com.baijiayun.livecore.wrapper.impl.LPRecorderImpl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class LPSpeakQueueViewModel extends LPBaseViewModel implements SpeakQueueVM {
    /**
     * Used as both the user id and the number of the placeholder user that stands for the mixed
     * stream, and set as the presenter id while the placeholder is shown.
     */
    public static final String FAKE_MIX_STREAM_USER_ID = "-1";

    /**
     * Users with a pending speak request, one entry per user id. The apply and deny pipelines
     * update it before any switch to the main thread, which is why it is a synchronized list.
     */
    private List<LPUserModel> applyUsers;
    private PublishSubject<IMediaModel> speakApplySubject;
    private PublishSubject<IMediaControlModel> speakResponseSubject;
    private PublishSubject<IMediaModel> speakApplyDenySubject;
    private PublishSubject<IMediaModel> mediaDenySubject;
    private Disposable stuSpeakApplySubscription;
    private Disposable speakApplyResSubscription;
    private Disposable stuSpeakApplyDenySubscription;
    private Disposable mediaPublishDenySubscription;
    private Disposable mediaRepublishDenySubscription;
    private Disposable subscriptionOfStudentDrawingAuth;
    private Disposable subscriptionOfUserIn;
    private Disposable subscriptionOfUserOut;
    private Disposable activeUsersSubscription;
    private PublishSubject<List<IMediaModel>> activeUsersSubject;
    private PublishSubject<IMediaModel> mediaPublishSubject;
    private PublishSubject<IMediaModel> mixModeMediaPublishSubject;
    private Disposable mediaSubscription;
    private Disposable presenterChangeSubscription;
    private Disposable raiseHandSubscription;
    private PublishSubject<IMediaControlModel> speakApplyResResultSubject;
    private Disposable speakApplyResResultSubscription;
    private Disposable reLoginSubscription;
    private Disposable mixModeSubscription;
    /**
     * A ReplaySubject, so a late subscriber still receives every drawing-permission value emitted
     * since start().
     */
    private io.reactivex.subjects.ReplaySubject<Boolean> drawingAuthSubject;
    /**
     * Student numbers allowed to draw. The same list instance is returned by
     * getStudentsDrawingAuthList and sent to the server, so holders of it see later changes.
     */
    private List<String> drawingAuthStudents;
    /**
     * Flat list of active streams, each user's main stream followed by its extra streams. It is
     * rebuilt on each active-user list, patched by onMediaChanged and onUserIn, and used to
     * compute the mixed stream's audio and video flags.
     */
    private List<IMediaModel> activeMediaList;
    /**
     * Single placeholder for the mixed stream, created once and mutated in place, so
     * getMixedStreamingModel always returns this same object.
     */
    private LPResRoomActiveUserModel mixedStreamModel;
    /**
     * Set in start() and cleared in destroy(); its user-media map serves as the list of current
     * speakers for the speaker limit and the queue.
     */
    private LPPlayer player;
    /**
     * Presenter to restore when mix mode is left; set from each active-user list and from
     * exitMixMode.
     */
    private String previousPresenterId;
    /**
     * True while the UI is shown the single mixed stream instead of each stream; set by
     * prepareMixModeList, enterMixMode and exitMixMode.
     */
    private boolean mixModeOn = false;

    /**
     * The player is not fetched here, so start() must run before any method that reads player.
     */
    public LPSpeakQueueViewModel(LPSDKContext lpSDKContext) {
        super(lpSDKContext);
        applyUsers = Collections.synchronizedList(new Vector<LPUserModel>());
        activeMediaList = Collections.synchronizedList(new ArrayList<IMediaModel>());
        drawingAuthStudents = new ArrayList<>();
        mixedStreamModel = new LPResRoomActiveUserModel();
    }

    @Override
    public boolean isMixModeOn() {
        return mixModeOn;
    }

    @Override
    public void requestActiveUsers() {
        // The answer arrives on the active-user stream subscribed in start(), which rebuilds the
        // media state and emits on the active-users subject.
        getLPSDKContext().getRoomServer().requestUserActive();
    }

    @Override
    public List<String> getStudentsDrawingAuthList() {
        return drawingAuthStudents;
    }

    /**
     * Only a teacher or assistant may change permissions; others get error -28. The local list is
     * changed first and then sent whole. A grant for a number already present, or a revoke for one
     * absent, changes nothing and returns -29. For example, with list [a], granting b sends [a, b]
     * and returns null, while granting a again returns -29.
     */
    @Override
    public LPError requestStudentDrawingAuthChange(boolean grant, String number) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-28L);
        }
        LPReRoomStudentAuthModel lpReRoomStudentAuthModel = new LPReRoomStudentAuthModel();
        if (grant && !drawingAuthStudents.contains(number)) {
            drawingAuthStudents.add(number);
        } else if (!grant && drawingAuthStudents.contains(number)) {
            drawingAuthStudents.remove(number);
        } else {
            return LPError.getNewError(-29L);
        }
        lpReRoomStudentAuthModel.studentsPaintAuth = drawingAuthStudents;
        getLPSDKContext().getRoomServer().requestStudentDrawingAuth(true, lpReRoomStudentAuthModel);
        return null;
    }

    @Override
    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        // activeUsersSubject is created in subscribeObservers, so call this only after start().
        return activeUsersSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<IMediaModel> getObservableOfMediaDeny() {
        // Created on first request. The deny handlers check for null, so denials that arrive
        // before anyone asks are not emitted.
        if (mediaDenySubject == null) {
            mediaDenySubject = PublishSubject.create();
        }
        return mediaDenySubject;
    }

    @Override
    public PublishSubject<IMediaModel> getObservableOfMediaPublish() {
        // Created in subscribeObservers; carries per-stream media changes, or the placeholder
        // while mix mode is on.
        return mediaPublishSubject;
    }

    @Override
    public PublishSubject<IMediaModel> getObservableOfMixModeMediaPublish() {
        // Emitted only while mix mode is on, with the real stream model behind the placeholder.
        return mixModeMediaPublishSubject;
    }

    @Override
    public List<IUserModel> getApplyList() {
        // Returns a snapshot copy, so callers cannot change the queue and later applications do
        // not show up in it.
        return new ArrayList<IUserModel>(applyUsers);
    }

    @Override
    public IMediaModel getMixedStreamingModel() {
        return mixedStreamModel;
    }

    @Override
    public Observable<IMediaControlModel> getObservableOfMediaControl() {
        // The map only widens the recorder's model type to the interface.
        return getLPSDKContext().getAVManager().getRecorder().getMediaControlModelPublishSubject().map(LPSpeakQueueViewModel::asMediaControl);
    }

    @Override
    public Flowable<String> getObservableOfPresenterChange() {
        return getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().newObservableOfParameterChanged();
    }

    @Override
    public Observable<IMediaModel> getObservableOfSpeakApply() {
        if (speakApplySubject == null) {
            speakApplySubject = PublishSubject.create();
        }
        return speakApplySubject;
    }

    @Override
    @Deprecated
    public Observable<IMediaModel> getObservableOfSpeakApplyDeny() {
        if (speakApplyDenySubject == null) {
            speakApplyDenySubject = PublishSubject.create();
        }
        return speakApplyDenySubject;
    }

    @Override
    public Observable<IMediaControlModel> getObservableOfSpeakApplyResResult() {
        // Only teachers and assistants receive events on it; see publishSpeakApplyRes.
        if (speakApplyResResultSubject == null) {
            speakApplyResResultSubject = PublishSubject.create();
        }
        return speakApplyResResultSubject;
    }

    @Override
    public Observable<IMediaControlModel> getObservableOfMediaControlDeny() {
        // The recorder is cast to LPRecorderImpl to reach its deny subject; the identity map
        // widens the element type.
        return ((LPRecorderImpl) getLPSDKContext().getAVManager().getRecorder()).getRemoteControlDenySubject().map(controlModel -> controlModel);
    }

    @Override
    public Observable<IMediaControlModel> getObservableOfSpeakResponse() {
        // Emitted by onSpeakControl for server responses and by onUserOut when an applicant
        // leaves.
        if (speakResponseSubject == null) {
            speakResponseSubject = PublishSubject.create();
        }
        return speakResponseSubject;
    }

    @Nullable
    @Override
    public String getPresenter() {
        // Reads the global presenter parameter, which holds FAKE_MIX_STREAM_USER_ID while the
        // placeholder is presenter.
        return getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().getParameter();
    }

    @Override
    public List<IMediaModel> getSpeakQueueList() {
        // Copies the player's map values. Before start() or after destroy(), when player is null,
        // the result is an empty list.
        if (player != null && player.getChmUserMediaModel() != null) {
            return new ArrayList<IMediaModel>(player.getChmUserMediaModel().values());
        } else {
            return new ArrayList<IMediaModel>();
        }
    }


    @Override
    public Observable<Boolean> getPublishSubjectOfDrawingAuth() {
        return drawingAuthSubject;
    }


    @Override
    public Observable<Boolean> getPublishSubjectOfStudentDrawingAuth() {
        // The role is checked for each event, so teachers and assistants get nothing while
        // students get every value, replayed from start().
        return drawingAuthSubject.filter(drawingAuth -> {
            return !getLPSDKContext().isTeacherOrAssistant();
        });
    }

    @Override
    public boolean isSpeakersFull() {
        // -1 means no limit. Otherwise the room is full when the player holds at least that many
        // streams; with a limit of 6 and 6 entries the result is true.
        if (getLPSDKContext().getPartnerConfig().liveMaxSpeakers == -1) return false;
        return player.getChmUserMediaModel().size() >= getLPSDKContext().getPartnerConfig().liveMaxSpeakers;
    }

    @Override
    public void agreeSpeakApply(String userId) {
        // Only users in the apply list can be accepted. An unknown id is ignored, and only the
        // first match is answered.
        for (LPUserModel userModel : applyUsers) {
            if (userModel.getUserId().equals(userId)) {
                getLPSDKContext().getRoomServer().responseStuSpeakApply(userModel, true);
                break;
            }
        }
    }

    @Override
    public void closeOtherSpeak(String userId) {
        // Empty ids and the teacher are skipped, and only users whose stream is in the player's
        // map are targeted. The control sent has speak_state 1 with audio and video off.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(userId)) {
            return;
        }
        //close other people's video and audio
        LPResRoomMediaControlModel lpResRoomMediaControlModel = new LPResRoomMediaControlModel();
        LPMediaModel lpMediaModel = findMediaModel(userId);
        if (lpMediaModel == null) {
            return;
        }
        lpResRoomMediaControlModel.user = lpMediaModel.user;
        lpResRoomMediaControlModel.audio_on = false;
        lpResRoomMediaControlModel.video_on = false;
        lpResRoomMediaControlModel.speak_state = 1;
        getLPSDKContext().getRoomServer().requestMediaRemoteControlTrigger(lpResRoomMediaControlModel);
    }

    /**
     * Looks the user id up as a key of the player's map; needs start() to have set player.
     */
    private LPMediaModel findMediaModel(String userid) {
        if (player.getChmUserMediaModel().containsKey(userid)) {
            return player.getChmUserMediaModel().get(userid);
        }
        return null;
    }

    @Override
    public void controlRemoteSpeak(String userId, boolean mediaOn, boolean audioOn) {
        // Unlike closeOtherSpeak, the user need not have a stream in the player. The control is
        // built from the bare id with speak_state 0 and the given flags; empty ids and the teacher
        // are skipped.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(userId)) {
            return;
        }
        //close other people's video and audio
        LPResRoomMediaControlModel lpResRoomMediaControlModel = new LPResRoomMediaControlModel();
        lpResRoomMediaControlModel.user = new LPUserModel(userId);
        lpResRoomMediaControlModel.audio_on = audioOn;
        lpResRoomMediaControlModel.video_on = mediaOn;
        lpResRoomMediaControlModel.speak_state = 0;
        getLPSDKContext().getRoomServer().requestMediaRemoteControlTrigger(lpResRoomMediaControlModel);
    }

    @Override
    public void requestSpeakApply() {
        // Audition users cannot apply; the call returns without any error.
        if (getLPSDKContext().isAudition()) {
            return;
        }
        // A limit of -1 means unlimited. Otherwise the speaker count is compared before the server
        // request, and a full room reports error -20.
        if (getLPSDKContext().getPartnerConfig().liveMaxSpeakers != -1 && player.getChmUserMediaModel().size() >= getLPSDKContext().getPartnerConfig().liveMaxSpeakers) {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-20, "超出最大上麦人数"));
            return;
        }
        // If raising hands is forbidden, error -22 is reported and no request is sent.
        if (getLPSDKContext().getGlobalVM().getForbidRaiseHandStatus()) {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-22L, "已禁止举手"));
        } else {
            getLPSDKContext().getRoomServer().requestStuSpeakApply(getLPSDKContext().getCurrentUser());
        }
    }

    @Override
    public void requestSpeakApply(OnSpeakApplyCountDownListener onSpeakApplyCountDownListener) {
        if (getLPSDKContext().isAudition()) {
            return;
        }
        if (!getLPSDKContext().getGlobalVM().getForbidRaiseHandStatus()) {
            getLPSDKContext().getRoomServer().requestStuSpeakApply(getLPSDKContext().getCurrentUser());
            int raiseHandTimeout = getLPSDKContext().getPartnerConfig().getRaiseHandTimeout();
            // Ticks every 100 ms starting at 0 and takes timeout*10 ticks. For a 10 s timeout that
            // is 100 ticks, from 0 to 9900 ms, and completion then cancels the request and calls
            // onTimeOut. Disposing the subscription in cancelSpeakApply or onSpeakControl stops it
            // before completion, so the timeout path does not run.
            raiseHandSubscription = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                    .take(raiseHandTimeout * 10)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(timeCount -> LPSpeakQueueViewModel.notifyCountDown(onSpeakApplyCountDownListener, raiseHandTimeout, timeCount),
                            Throwable::printStackTrace,
                            new Action() {
                                @Override
                                public void run() {
                                    cancelSpeakApply();
                                    if (onSpeakApplyCountDownListener != null) {
                                        onSpeakApplyCountDownListener.onTimeOut();
                                    }
                                }
                            });
        } else {
            // When raising hands is forbidden, the listener is told at once through onTimeOut,
            // then error -22 is reported.
            if (onSpeakApplyCountDownListener != null) {
                onSpeakApplyCountDownListener.onTimeOut();
            }
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-22L));
        }

    }

    @Override
    public void cancelSpeakApply() {
        if (getLPSDKContext().isAudition()) {
            return;
        }
        // Disposed first so the countdown's completion action, which itself calls
        // cancelSpeakApply, cannot fire.
        LPRxUtils.dispose(raiseHandSubscription);
        // The current user's own request is withdrawn by sending a negative response for that
        // user.
        getLPSDKContext().getRoomServer().responseStuSpeakApply(getLPSDKContext().getCurrentUser(), false);
    }

    @Override
    public void disagreeSpeakApply(String userId) {
        // Mirrors agreeSpeakApply: only the first queued user with this id is refused, and unknown
        // ids are ignored.
        for (LPUserModel userModel : applyUsers) {
            if (userModel.getUserId().equals(userId)) {
                getLPSDKContext().getRoomServer().responseStuSpeakApply(userModel, false);
                break;
            }
        }
    }

    @Override
    public void destroy() {
        // Completes the subjects and disposes every subscription. player becomes null, so methods
        // that read it must not be called afterwards.
        unSubscribeObservers();
        player = null;
        applyUsers.clear();
        activeMediaList.clear();
    }

    @Override
    public void requestSwitchPresenter(String userId) {
        // Only a teacher may switch, to a non-empty id that is not already presenter, and only
        // when the partner config enables switching; every other case returns silently.
        if (getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) return;
        if (TextUtils.isEmpty(userId)) return;
        if (userId.equals(getPresenter())) return;
        if (getLPSDKContext().getPartnerConfig().isEnableSwitchPresenter == 0) {
            return;
        }
        getLPSDKContext().getRoomServer().requestSwitchPresenter(userId);
    }

    @Override
    public void start() {
        // player must be set before subscribeObservers, because the handlers it registers read the
        // player's map.
        player = getLPSDKContext().getAVManager().getPlayer();
        subscribeObservers();
    }

    /**
     * Converts a tick count to elapsed milliseconds; tick 5 with a 10 s timeout reports 500 of
     * 10000 ms.
     */
    private static void notifyCountDown(OnSpeakApplyCountDownListener onSpeakApplyCountDownListener, int raiseHandTimeout, Long timeCount) throws Exception {
        if (onSpeakApplyCountDownListener != null) {
            onSpeakApplyCountDownListener.onTimeCountDown(timeCount.intValue() * 100,
                    raiseHandTimeout * 1000);
        }
    }

    private void subscribeObservers() {
        // These subjects are recreated here, so subscribers should obtain them after start().
        activeUsersSubject = PublishSubject.create();
        speakApplySubject = PublishSubject.create();
        speakApplyDenySubject = PublishSubject.create();
        drawingAuthSubject = io.reactivex.subjects.ReplaySubject.create();
        mediaPublishSubject = PublishSubject.create();
        mixModeMediaPublishSubject = PublishSubject.create();

        // All handlers that touch activeMediaList or the player map are moved to the main thread
        // first, so those structures are changed on one thread.
        mediaSubscription = getLPSDKContext().getMediaVM().getMediaObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onMediaChanged);

        mediaPublishDenySubscription = getLPSDKContext().getRoomServer().getObservableOfMediaPublishDeny()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onMediaPublishDeny);

        mediaRepublishDenySubscription = getLPSDKContext().getRoomServer().getObservableOfMediaRepublishDeny()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onMediaRepublishDeny);

        subscriptionOfUserIn = getLPSDKContext().getGlobalVM().getPublishSubjectUserIn()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUserIn);
        subscriptionOfUserOut = getLPSDKContext().getGlobalVM().getPublishSubjectUserOut()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUserOut);

        // Each active-user list runs through these steps in order: rebuild activeMediaList and the
        // player, store the teacher, set the presenter and copy the user list, swap in the mixed
        // stream when supported, then emit. The teacher must be stored before prepareMixModeList
        // copies its avatar and name to the placeholder.
        activeUsersSubscription = getLPSDKContext().getRoomServer().getObservableOfUserActive()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::refreshActiveMedia)
                .doOnNext(this::setTeacherFromActiveUsers)
                .map(this::extractActiveUsers)
                .map(this::prepareMixModeList)
                .subscribe(this::publishActiveUsers);

        // The apply list is updated before the switch to the main thread, on whatever thread the
        // server stream emits on.
        stuSpeakApplySubscription = getLPSDKContext().getRoomServer().getObservableOfStuSpeakApply()
                .map(this::addSpeakApplyUser)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::publishSpeakApply);

        // Deny events are not moved to the main thread; the user is dropped from applyUsers and
        // passed on.
        stuSpeakApplyDenySubscription = getLPSDKContext().getRoomServer().getObservableOfStuSpeakApplyDeny()
                .map(this::removeSpeakApplyUser)
                .subscribe(this::publishSpeakApplyDeny);

        // Responses to speak applications remove the user from the queue, and stop the countdown
        // when they concern the current user.
        speakApplyResSubscription = getLPSDKContext().getRoomServer().getObservableOfSpeakApplyRes()
                .map(LPSpeakQueueViewModel::asMediaControlDeny)
                .subscribe(this::onSpeakControl);

        subscriptionOfStudentDrawingAuth = getLPSDKContext().getRoomServer().getObservableOfStudentDrawingAuth()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onStudentDrawingAuth);

        presenterChangeSubscription = getLPSDKContext().getRoomServer().getObservableOfPresenterChange()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPresenterChange);

        // After a re-login the active users are requested again, so the state is rebuilt from the
        // server's list.
        reLoginSubscription = getLPSDKContext().getReLoginPublishSubject()
                .subscribe(this::onReLogin);

        speakApplyResResultSubscription = getLPSDKContext().getRoomServer().getObservableOfSpeakApplyResResult()
                .map(LPSpeakQueueViewModel::asMediaControlResult)
                .subscribe(this::publishSpeakApplyRes);

        // Media updates toggle mix mode only when the context supports mixed streaming; the filter
        // ignores the model itself.
        mixModeSubscription = getLPSDKContext().getMediaVM()
                .getMediaUpdateObservable()
                .filter(this::isMixStreamingSupported)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onMixStreamingToggle);
    }

    private boolean isMixStreamingSupported(LPMediaModel lpMediaModel) throws Exception {
        return getLPSDKContext().isSupportMixStreaming();
    }

    /**
     * The denied stream is dropped from the player's map if present. In both branches the denial
     * is forwarded only if a caller has asked for the deny observable.
     */
    private void onMediaRepublishDeny(LPMediaModel lpMediaModel) throws Exception {
        if (player.getChmUserMediaModel().containsKey(lpMediaModel.getMediaId())) {
            player.getChmUserMediaModel().remove(lpMediaModel.getMediaId());
            if (mediaDenySubject != null) {
                mediaDenySubject.onNext(lpMediaModel);
            }
        } else if (mediaDenySubject != null) {
            mediaDenySubject.onNext(lpMediaModel);
        }
    }

    /**
     * Same as onMediaRepublishDeny, except that the map is touched only when the model carries a
     * user.
     */
    private void onMediaPublishDeny(LPMediaModel lpMediaModel) throws Exception {
        if (lpMediaModel.getUser() != null && player.getChmUserMediaModel().containsKey(lpMediaModel.getMediaId())) {
            player.getChmUserMediaModel().remove(lpMediaModel.getMediaId());
            if (mediaDenySubject != null) {
                mediaDenySubject.onNext(lpMediaModel);
            }
        } else if (mediaDenySubject != null) {
            mediaDenySubject.onNext(lpMediaModel);
        }
    }

    private void unSubscribeObservers() {
        if (activeUsersSubject != null) {
            activeUsersSubject.onComplete();
        }
        if (speakApplySubject != null) {
            speakApplySubject.onComplete();
        }
        if (speakResponseSubject != null) {
            speakResponseSubject.onComplete();
        }
        if (speakApplyDenySubject != null) {
            speakApplyDenySubject.onComplete();
        }
        if (mediaDenySubject != null) {
            mediaDenySubject.onComplete();
        }

        if (drawingAuthSubject != null) {
            drawingAuthSubject.onComplete();
        }

        if (mediaPublishSubject != null) {
            mediaPublishSubject.onComplete();
        }

        if (mixModeMediaPublishSubject != null) {
            mixModeMediaPublishSubject.onComplete();
        }

        if (speakApplyResResultSubject != null) {
            speakApplyResResultSubject.onComplete();
        }

        LPRxUtils.dispose(raiseHandSubscription);
        LPRxUtils.dispose(activeUsersSubscription);
        LPRxUtils.dispose(mediaSubscription);
        LPRxUtils.dispose(mediaPublishDenySubscription);
        LPRxUtils.dispose(subscriptionOfUserOut);
        LPRxUtils.dispose(mediaRepublishDenySubscription);
        LPRxUtils.dispose(reLoginSubscription);
        LPRxUtils.dispose(stuSpeakApplySubscription);
        LPRxUtils.dispose(stuSpeakApplyDenySubscription);
        LPRxUtils.dispose(speakApplyResSubscription);
        LPRxUtils.dispose(presenterChangeSubscription);
        LPRxUtils.dispose(subscriptionOfUserIn);
        LPRxUtils.dispose(subscriptionOfStudentDrawingAuth);
        LPRxUtils.dispose(speakApplyResResultSubscription);
        LPRxUtils.dispose(mixModeSubscription);
    }

    /**
     * Identity conversions that only widen the response model to IMediaControlModel for the typed
     * streams.
     */
    private static IMediaControlModel asMediaControl(LPResRoomMediaControlModel lpResRoomMediaControlModel) throws Exception {
        return lpResRoomMediaControlModel;
    }

    private static IMediaControlModel asMediaControlResult(LPResRoomMediaControlModel lpResRoomMediaControlModel) throws Exception {
        return lpResRoomMediaControlModel;
    }

    private static IMediaControlModel asMediaControlDeny(LPResRoomMediaControlModel lpResRoomMediaControlModel) throws Exception {
        return lpResRoomMediaControlModel;
    }

    private void publishSpeakApplyRes(IMediaControlModel iResRoomMediaControlModel) throws Exception {
        // Other roles drop the event even when the subject exists.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            //只要老师和助教收到
            if (speakApplyResResultSubject!=null) {
                speakApplyResResultSubject.onNext(iResRoomMediaControlModel);
            }
        }
    }

    private void publishSpeakApply(IMediaModel lpResRoomUserModel) throws Exception {
        if (speakApplySubject != null) {
            speakApplySubject.onNext(lpResRoomUserModel);
        }
    }

    /**
     * Deduplicates by user id. A second application from the same user returns the model but does
     * not add it again, so applyUsers holds one entry per id.
     */
    private IMediaModel addSpeakApplyUser(LPResRoomStuSpeakApplyModel speakApplyModel) throws Exception {
        for (LPUserModel userModel : applyUsers) {
            if (userModel.getUserId().equals(speakApplyModel.from.getUserId())) {
                return speakApplyModel.from;
            }
        }
        applyUsers.add(speakApplyModel.from);
        return speakApplyModel.from;
    }

    /**
     * Sets the presenter without notifying listeners, since prepareMixModeList may put the
     * placeholder id there next. The copy is returned so later steps do not change the server
     * model's list.
     */
    private List extractActiveUsers(LPResRoomActiveUserListModel lpResRoomActiveUserListModel) throws Exception {
        getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(lpResRoomActiveUserListModel.presenterId);
        // Store to revert while exiting mix streaming
        previousPresenterId = lpResRoomActiveUserListModel.presenterId;
        return new ArrayList(lpResRoomActiveUserListModel.user_list);
    }

    /**
     * When mixed streaming is supported, the whole list is replaced. The placeholder copies the
     * teacher's avatar and name, takes the union of all audio and video flags, and becomes the
     * silent presenter. The result holds only the placeholder if any stream has audio or video on,
     * otherwise it is empty; for example, two users with only audio on give [placeholder with
     * audioOn true, videoOn false]. Without support, mix mode is turned off and the list passes
     * through.
     */
    private List prepareMixModeList(List list) throws Exception {
        if (getLPSDKContext().isSupportMixStreaming()) {
            mixModeOn = true;
            LPUserModel fakeUser = new LPUserModel();
            fakeUser.userId = FAKE_MIX_STREAM_USER_ID;
            fakeUser.number = FAKE_MIX_STREAM_USER_ID;
            if (getLPSDKContext().getTeacherUser() != null) {
                fakeUser.avatar = getLPSDKContext().getTeacherUser().avatar;
                fakeUser.name = getLPSDKContext().getTeacherUser().name;
                fakeUser.type = LPConstants.LPUserType.Teacher;
            }
            mixedStreamModel.setUser(fakeUser);
            mixedStreamModel.audioOn = hasAudioOn(list);
            mixedStreamModel.videoOn = hasVideoOn(list);
            mixedStreamModel.isMixedStream = true;
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(FAKE_MIX_STREAM_USER_ID);
            List visibleList = new ArrayList();
            if (mixedStreamModel.audioOn || mixedStreamModel.videoOn) {
                visibleList.add(mixedStreamModel);
            }
            return visibleList;
        } else {
            mixModeOn = false;
        }
        return list;
    }

    private void publishActiveUsers(List lpResRoomActiveUserModelList) throws Exception {
        activeUsersSubject.onNext(lpResRoomActiveUserModelList);
    }

    /**
     * Every teacher entry is stored in list order, so with several teachers the last one wins.
     */
    private void setTeacherFromActiveUsers(LPResRoomActiveUserListModel lpResRoomActiveUserListModel) throws Exception {
        for (LPResRoomActiveUserModel activeUserModel : lpResRoomActiveUserListModel.user_list) {
            if (activeUserModel.getType() == LPConstants.LPUserType.Teacher) {
                getLPSDKContext().setTeacherUser(activeUserModel);
            }
        }
    }

    /**
     * Rebuilds media state from scratch. First the flat activeMediaList is filled, then every open
     * player stream is closed and the map cleared, then each user's main stream and each remaining
     * extra stream is fed back to the player.
     */
    private void refreshActiveMedia(LPResRoomActiveUserListModel lpResRoomActiveUserListModel) throws Exception {
        activeMediaList.clear();
        for (IMediaModel model : lpResRoomActiveUserListModel.user_list) {
            activeMediaList.add(model);
            if (model.hasExtraStreams()) {
                activeMediaList.addAll(model.getExtraStreams());
            }
        }

        // Closing uses each entry's user id, so it must happen before clear() drops the entries.
        if (!player.getChmUserMediaModel().isEmpty()) {
            for (LPMediaModel mediaModel : player.getChmUserMediaModel().values()) {
                player.playAVClose(mediaModel.getUser().getUserId());
            }
            player.getChmUserMediaModel().clear();
        }
        for (LPResRoomActiveUserModel activeUserModel : lpResRoomActiveUserListModel.user_list) {
            ((LPPlayerBase) player).onActiveUserMedia(activeUserModel.getMediaModel());
            if (activeUserModel.hasExtraStreams()) {
                for (Iterator<LPResRoomActiveUserModel> it = activeUserModel.extMedia.iterator(); it.hasNext(); ) {
                    LPResRoomActiveUserModel extraStream = it.next();
                    // Extra streams with both audio and video off are removed from the user's
                    // extMedia through the iterator, which keeps the loop from failing with a
                    // ConcurrentModificationException.
                    if (!extraStream.videoOn && !extraStream.audioOn) {
                        it.remove();
                    } else {
                        // The media id is derived from the extra stream's own userId before that
                        // field is overwritten with the owner's id below; swapping these lines
                        // would derive it from the owner's id.
                        extraStream.mediaId = LPMediaIdUtils.transferMediaId(extraStream.userId);
                        extraStream.number = activeUserModel.number;
                        extraStream.avatar = activeUserModel.avatar;
                        extraStream.name = activeUserModel.name;
                        extraStream.userId = activeUserModel.userId;
                        extraStream.type = activeUserModel.type;
                        ((LPPlayerBase) player).onActiveUserExtraMedia(extraStream.getMediaModel());
                        LPConstants.MediaSourceType mediaSourceType = extraStream.getMediaSourceType();
                        // Only media and main-screen-share extra streams count here. A user whose
                        // own flags are off is marked on when such a stream has them on.
                        if (mediaSourceType == LPConstants.MediaSourceType.Media
                                || mediaSourceType == LPConstants.MediaSourceType.MainScreenShare) {
                            if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.Multi) {
                                //如果是多人会议，需要记录每个user是否有音视频开启
                                if (!activeUserModel.videoOn && extraStream.videoOn) {
                                    activeUserModel.videoOn = true;
                                }
                                if (!activeUserModel.audioOn && extraStream.audioOn) {
                                    activeUserModel.audioOn = true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True when any model or any of its extra streams has video on; an empty list gives false.
     */
    private boolean hasVideoOn(List<IMediaModel> mediaModels) {
        for (IMediaModel userModel : mediaModels) {
            if (userModel.isVideoOn()) return true;
            if (userModel.hasExtraStreams()) {
                for (IMediaModel media : userModel.getExtraStreams()) {
                    if (media.isVideoOn()) return true;
                }
            }
        }
        return false;
    }

    /**
     * Same walk as hasVideoOn, for audio.
     */
    private boolean hasAudioOn(List<IMediaModel> mediaModels) {
        for (IMediaModel userModel : mediaModels) {
            if (userModel.isAudioOn()) return true;
            if (userModel.hasExtraStreams()) {
                for (IMediaModel media : userModel.getExtraStreams()) {
                    if (media.isAudioOn()) return true;
                }
            }
        }
        return false;
    }

    /**
     * If the joining user's number matches a stream held under another user id, that old stream is
     * closed, removed, published with both flags off, and the method returns. The return also ends
     * the loop right after the map was changed. Otherwise every activeMediaList entry with the
     * same number is removed.
     */
    private void onUserIn(LPResRoomUserInModel lpResRoomUserInModel) throws Exception {
        for (LPMediaModel mediaModel : player.getChmUserMediaModel().values()) {
            if (!mediaModel.getUser().getUserId().equals(lpResRoomUserInModel.getUser().getUserId()) && mediaModel.getUser().getNumber().equals(lpResRoomUserInModel.getUser().getNumber())) {
                // Same number came in with another user id: close the old stream
                player.playAVClose(mediaModel.getUser().getUserId());
                player.getChmUserMediaModel().remove(mediaModel.getMediaId());
                mediaModel.audioOn = false;
                mediaModel.videoOn = false;
                if (mediaPublishSubject != null) {
                    mediaPublishSubject.onNext(mediaModel);
                }
                return;
            }
        }
        if (activeMediaList == null) {
            return;
        }
        for (Iterator<IMediaModel> it = activeMediaList.iterator(); it.hasNext(); ) {
            IMediaModel mediaModel = it.next();
            if (lpResRoomUserInModel.getUser().getNumber().equals(mediaModel.getUser().getNumber())) {
                it.remove();
            }
        }
    }

    private void onUserOut(LPResRoomUserOutModel lpResRoomUserOutModel) throws Exception {
        // A leaving user with a pending application is removed, and a response with speak_state 1
        // is emitted if someone asked for speak responses. The method then returns without looking
        // at the player's map.
        for (Iterator<LPUserModel> it = applyUsers.iterator(); it.hasNext(); ) {
            LPUserModel apply = it.next();
            if (apply.getUserModel().getUserId().equals(lpResRoomUserOutModel.getSenderUserId())) {
                it.remove();
                if (speakResponseSubject != null) {
                    LPResRoomMediaControlModel audioControlModel = new LPResRoomMediaControlModel();
                    audioControlModel.user = apply;
                    audioControlModel.speak_state = 1;
                    speakResponseSubject.onNext(audioControlModel);
                }
                return;
            }
        }
        // Otherwise a stream held under the sender's user id is closed and removed, and its model
        // is published with audio, video and keepAlive all off.
        if (player.getChmUserMediaModel().containsKey(lpResRoomUserOutModel.getSenderUserId())) {
            LPMediaModel mediaModel = player.getChmUserMediaModel().get(lpResRoomUserOutModel.getSenderUserId());
            player.playAVClose(mediaModel.getUser().getUserId());
            player.getChmUserMediaModel().remove(lpResRoomUserOutModel.getSenderUserId());
            mediaModel.videoOn = false;
            mediaModel.audioOn = false;
            mediaModel.keepAlive = false;
            if (mediaPublishSubject != null) {
                mediaPublishSubject.onNext(mediaModel);
            }
        }
    }

    /**
     * Matches with equals rather than by user id, unlike addSpeakApplyUser. The removal inside the
     * for-each is followed by an immediate return, so the iterator is not advanced after the
     * change. The model is returned even when no entry matched.
     */
    private IMediaModel removeSpeakApplyUser(LPResRoomStuSpeakApplyModel speakApplyModel) throws Exception {
        for (LPUserModel userModel : applyUsers) {
            if (userModel.equals(speakApplyModel.from)) {
                applyUsers.remove(speakApplyModel.from);
                return speakApplyModel.from;
            }
        }
        return speakApplyModel.from;
    }

    private void onMediaChanged(LPMediaModel lpMediaModel) {
        // Aggregate flags are taken before and after the update, so the placeholder is republished
        // only when the union changes.
        boolean previousVideoOn = hasVideoOn(activeMediaList);
        boolean previousAudioOn = hasAudioOn(activeMediaList);
        boolean exist = false;
        // Media state changed, update state stored in activeMediaList
        for (Iterator<IMediaModel> it = activeMediaList.iterator(); it.hasNext(); ) {
            IMediaModel mediaModel = it.next();
            if (mediaModel.getMediaId().equals(lpMediaModel.getMediaId())) {
                exist = true;
                if (lpMediaModel.videoOn || lpMediaModel.audioOn) {
                    if (mediaModel instanceof LPResRoomActiveUserModel) {
                        ((LPResRoomActiveUserModel) mediaModel).videoOn = lpMediaModel.videoOn;
                        ((LPResRoomActiveUserModel) mediaModel).audioOn = lpMediaModel.audioOn;
                    } else if (mediaModel instanceof LPMediaModel) {
                        ((LPMediaModel) mediaModel).videoOn = lpMediaModel.videoOn;
                        ((LPMediaModel) mediaModel).audioOn = lpMediaModel.audioOn;
                    }
                } else {
                    // Removing through the list while iterating works only because the break below
                    // stops the loop before the iterator's next call.
                    activeMediaList.remove(mediaModel);
                }
                break;
            }
        }
        // An unknown media id is appended, even when both of its flags are off.
        if (!exist) {
            activeMediaList.add(lpMediaModel);
        }
        boolean currentVideoOn = hasVideoOn(activeMediaList);
        boolean currentAudioOn = hasAudioOn(activeMediaList);

        // Until start() creates the subjects, only activeMediaList is updated.
        if (mediaPublishSubject == null) {
            return;
        }

        // In mix mode the UI gets the placeholder on mediaPublishSubject and the real stream on
        // mixModeMediaPublishSubject. Example: audio is on elsewhere, all video is off, and a user
        // turns video on. currentVideoOn becomes true, the placeholder is emitted with videoOn
        // true, and the user's model goes to the mix-mode subject.
        if (mixModeOn) {
            mixedStreamModel.audioOn = currentAudioOn;
            mixedStreamModel.videoOn = currentVideoOn;
            if (previousVideoOn != currentVideoOn || previousAudioOn != currentAudioOn) {
                mediaPublishSubject.onNext(mixedStreamModel);
            }
            mixModeMediaPublishSubject.onNext(lpMediaModel);
        } else {
            mediaPublishSubject.onNext(lpMediaModel);
        }
    }

    /**
     * Any update with audio or video on leaves mix mode, and one with both off enters it. Repeated
     * updates of the same kind change nothing because of the mixModeOn checks.
     */
    private void onMixStreamingToggle(LPMediaModel lpMediaModel) throws Exception {
        if (lpMediaModel.audioOn || lpMediaModel.videoOn) {
            // When user either turns on video or audio, exit mixing mode
            if (mixModeOn) {
                exitMixMode();
            }
        } else {
            // When user turn off both video and audio, enter mixing mode
            if (!mixModeOn) {
                enterMixMode();
            }
        }
    }

    /**
     * Publishes the placeholder with the union flags, then an all-off state for each active
     * stream's user so the individual views close. The presenter moves to the placeholder 1000 ms
     * later on the main looper.
     */
    private void enterMixMode() {
        mixModeOn = true;
        mixedStreamModel.audioOn = hasAudioOn(activeMediaList);
        mixedStreamModel.videoOn = hasVideoOn(activeMediaList);
        mediaPublishSubject.onNext(mixedStreamModel);
        for (IMediaModel mediaModel : activeMediaList) {
            // A fresh model is sent so that the shared entries in activeMediaList keep their real
            // flags for hasAudioOn and hasVideoOn.
            LPMediaModel customState = new LPMediaModel();
            customState.user = (LPUserModel) mediaModel.getUser();
            customState.videoOn = false;
            customState.audioOn = false;
            mediaPublishSubject.onNext(customState);
        }
        // Switch the presenter to the mixed stream after a delay
        new Handler(Looper.getMainLooper()).postDelayed(this::setPresenterToMixStream, 1000);
    }

    /**
     * Publishes the placeholder as off, republishes each active stream with its stored flags, and
     * restores a real presenter with notification.
     */
    private void exitMixMode() {
        mixModeOn = false;
        LPMediaModel mixStreamMediaModel = mixedStreamModel.getMediaModel();
        mixStreamMediaModel.audioOn = false;
        mixStreamMediaModel.videoOn = false;
        mediaPublishSubject.onNext(mixStreamMediaModel);
        for (IMediaModel mediaModel : activeMediaList) {
            mediaPublishSubject.onNext(mediaModel);
        }
        // A presenter stored silently during mix mode by onPresenterChange is kept as the one to
        // restore; if the presenter is still the placeholder, the id saved earlier is used.
        // Example: a server switch to u2 while mixed makes u2 presenter again on exit.
        if (!getPresenter().equals(mixStreamMediaModel.getUser().getUserId())) {
            previousPresenterId = getPresenter();
        }
        getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter(previousPresenterId);
    }

    private void setPresenterToMixStream() {
        getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter(mixedStreamModel.getUserModel().getUserId());
    }

    /**
     * Outside mix mode the change is applied with notification. In mix mode it is only stored, so
     * the UI keeps showing the placeholder and exitMixMode later restores this id.
     */
    private void onPresenterChange(LPPresenterChangeModel presenterChangeModel) throws Exception {
        if (!mixModeOn) {
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter(presenterChangeModel.presenterId);
        } else {
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(presenterChangeModel.presenterId);
        }
    }

    /**
     * The list is replaced with the server's, where null means nobody, and the current user's
     * number is checked against it; with [s1, s2] and current number s2, true is emitted.
     */
    private void onStudentDrawingAuth(LPReRoomStudentAuthModel lpReRoomStudentAuthModel) throws Exception {
        drawingAuthStudents.clear();
        List<String> list = lpReRoomStudentAuthModel.studentsPaintAuth;
        if (list != null) {
            drawingAuthStudents.addAll(list);
        }
        drawingAuthSubject.onNext(drawingAuthStudents.contains(getLPSDKContext().getCurrentUser().getNumber()));
    }

    private void onReLogin(Integer obj) throws Exception {
        requestActiveUsers();
    }

    /**
     * The first entry with the response's user id leaves the queue, and the break ends the
     * for-each right after the removal. The countdown is stopped only when the response is about
     * the current user.
     */
    private void onSpeakControl(IMediaControlModel lpResRoomUserModel) throws Exception {
        for (LPUserModel userModel : applyUsers) {
            if (userModel.getUserId().equals(lpResRoomUserModel.getUser().getUserId())) {
                applyUsers.remove(userModel);
                break;
            }
        }
        if (speakResponseSubject != null) {
            speakResponseSubject.onNext(lpResRoomUserModel);
        }
        if (getLPSDKContext().getCurrentUser().getUserId().equals(lpResRoomUserModel.getUser().getUserId())) {
            LPRxUtils.dispose(raiseHandSubscription);
        }
    }

    private void publishSpeakApplyDeny(IMediaModel lpResRoomUserModel) throws Exception {
        // Forwarded only if a caller has asked for the deprecated deny observable or start() has
        // created it.
        if (speakApplyDenySubject != null) {
            speakApplyDenySubject.onNext(lpResRoomUserModel);
        }
    }
}
