/*
 * Connects one live room's media signalling from the room server with the audio/video manager.
 * Remote media events are sent out on main-thread subjects, and the local user's publish state is
 * rebuilt and sent back to the server. Each server media event is routed by whether it belongs to
 * the current user and whether WebRTC is in use, so one event can reach the remove, update,
 * publish or republish subjects in a fixed order. Player callbacks put lag and failure data into
 * shared maps and counters, which a 60-second timer drains into the Hubble report, while a
 * separate 30-second timer sends heartbeats. The speakAgreed flag and the activeUsers set, kept
 * current by several server events, decide whether the local user publishes and whether that
 * publish is kept alive.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2_ws.BJWebSocketClient;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPConstants.LPMediaType;
import com.baijiayun.livecore.context.LPConstants.LPRoomType;
import com.baijiayun.livecore.context.LPConstants.LPUserType;
import com.baijiayun.livecore.context.LPConstants.VideoDefinition;
import com.baijiayun.livecore.context.LPConstants.VolumeLevel;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPHeartBeatModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassEndModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.network.WebSocketRoomServer;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.wrapper.LPAVManager;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.exception.NotInitializedException;
import com.baijiayun.livecore.wrapper.impl.LPRecorderImpl;
import com.baijiayun.livecore.wrapper.listener.LPAVListener;
import com.baijiayun.livecore.wrapper.model.LPAVMediaModel;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Every subscription made in start() is added to the inherited compositeDisposable, which
 * destroy() is called on first in stop().
 */
public class LPMediaViewModel extends LPBaseViewModel {

    /**
     * Carries remote media publishes, emitted only when WebRTC is off. All five subjects are
     * recreated on each start() and completed in stop(), so after a restart consumers must fetch
     * them again through the getters.
     */
    private PublishSubject<LPMediaModel> mediaSubject;
    /**
     * Receives publish events whose user id matches the current user; in the publish pipeline
     * those events go no further than this subject.
     */
    private PublishSubject<LPMediaModel> localMediaSubject;
    /**
     * In both the publish and republish pipelines this subject is fed before mediaSubject or
     * mediaRepublishSubject receive the same model.
     */
    private PublishSubject<LPMediaModel> mediaRemoveSubject;
    /**
     * Carries both ext media events and republish-ext events; ext media ids are transferred first,
     * republish-ext ids are emitted as received.
     */
    private PublishSubject<LPMediaModel> mediaUpdateSubject;
    private PublishSubject<LPMediaModel> mediaRepublishSubject;

    /**
     * Lag events counted since the last successful Hubble upload, split into the current user and
     * everyone else; both are reset to 0 after each upload and are also attached to upload-failure
     * reports.
     */
    private int selfLagCount = 0;
    private int otherLagCount = 0;

    /**
     * Per-user lag details keyed by user id, written by onPlayLag and cleared by sendHubbleUpload;
     * values are strings so joinValues can concatenate them. This map holds "0" for the current
     * user and "1" for anyone else.
     */
    private HashMap<String, String> lagStatusMap = new HashMap<>();
    private HashMap<String, String> videoDefinitionMap = new HashMap<>();
    private HashMap<String, String> linkTypeMap = new HashMap<>();
    private HashMap<String, String> tagMap = new HashMap<>();
    /**
     * Only the current user's lag writes here, storing the recorder's uplink server tag at the
     * moment of the lag.
     */
    private HashMap<String, String> uplinkTagMap = new HashMap<>();

    private LPAVManager avManager;

    /**
     * Whether the local user may publish with keep-alive outside NewSmallGroup rooms; written by
     * speak-apply replies, remote media control, updateSpeakStatus and class end, and read by
     * buildPublishMediaModel and updateAudioAttach.
     */
    private boolean speakAgreed = false;

    /**
     * Active users in NewSmallGroup rooms, where the current user's membership takes the place of
     * speakAgreed; contains and remove depend on IUserModel equality.
     */
    private Set<IUserModel> activeUsers;

    /**
     * Starts at NONE and is updated only from speech level reports.
     */
    private LPKVOSubject<VolumeLevel> volumeLevelSubject;
    /**
     * 音量被改变KVO观察
     */
    public Flowable<VolumeLevel> getVolumeLevelObservable() {
        return volumeLevelSubject.newObservableOfParameterChanged();
    }

    /**
     * activeUsers and volumeLevelSubject are created before start() runs, because the listener and
     * handlers registered there read and write them.
     */
    public LPMediaViewModel(LPSDKContext lpSDKContext) {
        super(lpSDKContext);
        activeUsers = new HashSet<>();

        volumeLevelSubject = new LPKVOSubject<>(VolumeLevel.NONE);
        start();
    }

    public PublishSubject<LPMediaModel> getMediaObservable() {
        return mediaSubject;
    }

    public PublishSubject<LPMediaModel> getMediaRemoveObservable() {
        return mediaRemoveSubject;
    }

    public PublishSubject<LPMediaModel> getMediaRepublishObservable() {
        return mediaRepublishSubject;
    }

    public PublishSubject<LPMediaModel> getMediaUpdateObservable() {
        return mediaUpdateSubject;
    }

    public PublishSubject<LPMediaModel> getLocalMediaObservable() {
        return localMediaSubject;
    }

    /**
     * Subjects are created first so the getters and the pipeline stages below never see null, then
     * server streams, timers and the player listener are wired.
     */
    @Override
    public void start() {
        mediaSubject = PublishSubject.create();
        mediaRemoveSubject = PublishSubject.create();
        mediaRepublishSubject = PublishSubject.create();
        mediaUpdateSubject = PublishSubject.create();
        localMediaSubject = PublishSubject.create();

        avManager = getLPSDKContext().getAVManager();

        // Link type changes are followed only if a recorder exists when start() runs; a recorder
        // that appears later gets no subscription here.
        if (avManager.getRecorder() != null) {
            compositeDisposable.add(
                    avManager.getRecorder().getObservableOfLinkType()
                            .subscribe(this::onLinkTypeChanged)
            );
        }

        // Order matters here: local events are diverted first, then every remote event goes to
        // mediaRemoveSubject, and only non-WebRTC rooms also get mediaSubject. Because
        // emitTransferredMedia rewrites mediaId on the model itself, mediaSubject sees the
        // transferred id as well.
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfMedia()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::dispatchSelfMedia)
                .doOnNext(this::emitTransferredMedia)
                .filter(this::isNotUsingWebRTC)
                .subscribe(this::emitPublishedMedia));

        // There is no self filter here, so ext events for any user, the current one included,
        // update mediaUpdateSubject, and without WebRTC they are also emitted on mediaSubject with
        // the transferred id.
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfMediaExt()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::emitMediaExtUpdate)
                .filter(this::isNotUsingWebRTC)
                .subscribe(this::emitMedia));

        // Local republishes are dropped; remote ones, only without WebRTC, are emitted as a
        // removal and then as a republish, both with the unchanged model.
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfMediaRepublish()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::isRemoteUser)
                .filter(this::isNotUsingWebRTC)
                .doOnNext(this::emitMediaRemove)
                .subscribe(this::emitRepublishMedia));

        // This stage observes on the main thread, like the other media pipelines.
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfMediaRepublishExt()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::isNotUsingWebRTC)
                .doOnNext(this::emitRepublishExtMedia)
                .subscribe(this::emitRepublishMedia));

        // The first heartbeat fires after 10 seconds and then every 30. sendHeartbeat itself skips
        // a tick until the class has started and the socket is connected.
        compositeDisposable.add(Observable.interval(10, 30, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::sendHeartbeat));

        // Fires every 60 seconds, the first time at 60; each upload that is actually sent drains
        // the lag maps and counters.
        compositeDisposable.add(Observable.interval(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::sendHubbleUpload));

        // The listener is an inner class, so its callbacks read and write this view model's maps,
        // counters and avManager; stop() clears it before setting avManager to null.
        avManager.setLPPlayerListener(new LPAVListener() {

            // These helpers send a fixed LPError to the room error listener; the callbacks below
            // post them to the main looper rather than calling them directly.
            private void notifyConnectError() {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-16L, "音视频服务器连接错误"));
            }

            private void notifyPlayError() {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-17L, "音视频播放失败"));
            }

            private void notifyCameraError() {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-9L, "打开摄像头失败"));
            }

            private void notifyMicError() {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-8L, "打开麦克风失败"));
            }

            private void notifyPlayLagError(String userId) {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-33L, String.valueOf(userId)));
            }

            // Pushes raw captured audio bytes into the recorder's audioDataSubject. This needs the
            // recorder to be an LPRecorderImpl, or the cast throws ClassCastException.
            @Override
            public void onAVAudioData(byte[] data) {
                ((LPRecorderImpl) avManager.getRecorder()).audioDataSubject.setParameter(data);
            }

            // The failure always goes to reportUpLoadFail, but the user-facing connect error is
            // posted only when WebRTC is off.
            @Override
            public void onAVConnectFailed(final String userId) {
                reportUpLoadFail(3, userId);
                if (avManager != null && !avManager.isUseWebRTC()) {
                    new Handler(Looper.getMainLooper()).post(this::notifyConnectError);
                }
            }

            // Downlink disconnects are reported with the same error type as connect failures, and
            // no room error is raised.
            @Override
            public void onAVDownDisconnect(String userId) {
                reportUpLoadFail(3, userId);
            }

            @Override
            public void onAVPlayFailed(final String userId) {
                reportUpLoadFail(4, userId);
                if (avManager != null && !avManager.isUseWebRTC()) {
                    new Handler(Looper.getMainLooper()).post(this::notifyPlayError);
                }
            }

            // Publish failures go only to reportUpLoadFail; no room error is raised.
            @Override
            public void onAVPublishFailed(String message) {
                reportUpLoadFail(5, message);
            }

            // Maps decibels to a level: 7 and above is HIGH, 4 to 6 is MIDDLE, 1 to 3 is LOW and 0
            // is NONE. A negative value matches no branch and leaves the level unchanged. For
            // example 5 fails the > 6 test and passes > 3, giving MIDDLE.
            @Override
            public void onAVSpeechLevelReport(int decibel) {
                if (decibel > 6) {
                    volumeLevelSubject.setParameter(VolumeLevel.HIGH);
                } else if (decibel > 3) {
                    volumeLevelSubject.setParameter(VolumeLevel.MIDDLE);
                } else if (decibel > 0) {
                    volumeLevelSubject.setParameter(VolumeLevel.LOW);
                } else if (decibel == 0) {
                    volumeLevelSubject.setParameter(VolumeLevel.NONE);
                }
            }

            // When noPermission is false, the player's audio is detached and then reattached. An NPE
            // from a missing player is swallowed.
            @Override
            public void onOpenAudioRecordFailed(boolean noPermission) {
                if (noPermission) {
                    new Handler(Looper.getMainLooper()).post(this::notifyMicError);
                } else {
                    try {
                        avManager.getLivePlayer().detachAudio();
                        avManager.getLivePlayer().attachAudio();
                    } catch (NullPointerException ignored) {
                    }
                }
            }

            // Camera failures not caused by permissions are ignored; only a missing permission
            // raises the camera error.
            @Override
            public void onOpenCameraFailed(boolean noPermission) {
                if (noPermission) {
                    new Handler(Looper.getMainLooper()).post(this::notifyCameraError);
                }
            }

            @Override
            public void onPlayLag(final String userId, int lag) {
                // Lag is recorded only while the global view model reports the network as
                // connected; otherwise the callback does nothing.
                if (getLPSDKContext().getGlobalVM().isNetworkConnected()) {
                    // The current user's own lag is marked "0" and also stores the recorder's
                    // uplink tag; anyone else's is marked "1". The counters rise before the stream
                    // lookup below, so they also count lags for users with no stream entry.
                    if (getLPSDKContext().getCurrentUser() != null
                            && TextUtils.equals(getLPSDKContext().getCurrentUser().userId, userId)) {
                        lagStatusMap.put(userId, "0");
                        String upTag = avManager.getRecorder().getUpLinkServer().tag;
                        uplinkTagMap.put(userId, upTag);
                        selfLagCount++;
                    } else {
                        lagStatusMap.put(userId, "1");
                        otherLagCount++;
                    }

                    // With no stream entry, the definition, link type and tag maps are left as
                    // they were, and neither the lag error nor the Hubble event follows.
                    final LPAVMediaModel lpavMediaModel = avManager.getPlayer().getChmUserStream().get(userId);
                    if (lpavMediaModel == null) {
                        return;
                    }

                    // A null or empty tag is stored as an empty string, so joinValues still writes
                    // one value for this user.
                    String tag = lpavMediaModel.tag;
                    if (!TextUtils.isEmpty(tag)) {
                        tagMap.put(userId, tag);
                    } else {
                        tagMap.put(userId, "");
                    }

                    // Under WebRTC, state comes from the player's media models and an active user
                    // gets link "2". Otherwise the stream model decides: video gives the
                    // definition level, audio only gives 0 and neither gives -1, with link 1 for
                    // TCP and 0 for any other type. For example, an audio-only TCP stream records
                    // definition "0" and link "1".
                    if (avManager.isUseWebRTC()) {
                        LPMediaModel lpMediaModel = avManager.getPlayer().getChmUserMediaModel().get(userId);
                        if (lpMediaModel != null && (lpMediaModel.videoOn || lpMediaModel.audioOn)) {
                            videoDefinitionMap.put(userId, String.valueOf(getVideoDefinitionLevel(userId)));
                            linkTypeMap.put(userId, "2");
                        } else {
                            videoDefinitionMap.put(userId, "-1");
                            linkTypeMap.put(userId, "-1");
                        }
                    } else {
                        videoDefinitionMap.put(userId, String.valueOf(lpavMediaModel.isVideoOn ? getVideoDefinitionLevel(userId) : lpavMediaModel.isAudioOn ? 0 : -1));
                        if (lpavMediaModel.isVideoOn || lpavMediaModel.isAudioOn) {
                            linkTypeMap.put(userId, "" + (lpavMediaModel.userLinkType == LPConstants.LPLinkType.TCP ? 1 : 0));
                        } else {
                            linkTypeMap.put(userId, "-1");
                        }
                    }

                    // The lag error carries the user id as its message and is raised only without
                    // WebRTC.
                    if (avManager != null && !avManager.isUseWebRTC()) {
                        new Handler(Looper.getMainLooper()).post(() -> notifyPlayLagError(userId));
                    }

                    // Only the teacher's lag produces a UDP down-block event, which carries the
                    // stream's address, the lag value and its link type.
                    if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(String.valueOf(userId))) {
                        //老师的下行丢包才上传
                        getLPSDKContext().getHubbleManager().onUDPDownBlock(
                                lpavMediaModel.mediaType == LPConstants.LPMediaType.Audio,
                                new LPIpAddress(lpavMediaModel.userIpAddr, lpavMediaModel.userPort).getAll(),
                                String.valueOf(userId),
                                lag,
                                lpavMediaModel.userLinkType);
                    }
                }
            }

            // Looks up the user's stream only to get its address, and passes the same address
            // string as both server arguments. Nothing is reported when the user has no stream
            // entry.
            @Override
            public void onPlaySwitch(String userId, LPConstants.LPLinkType newLinkType, LPConstants.LPMediaType mediaType, int isDown) {
                LPAVMediaModel lpavMediaModel = avManager.getPlayer().getChmUserStream().get(userId);
                if (lpavMediaModel == null) {
                    return;
                }
                String serverIp = new LPIpAddress(lpavMediaModel.userIpAddr, lpavMediaModel.userPort).getAll();
                getLPSDKContext().getHubbleManager().onMediaServerChange(
                        1,
                        mediaType == LPConstants.LPMediaType.Audio,
                        serverIp,
                        serverIp,
                        isDown,
                        newLinkType
                );
            }
        });

        // Add, remove and full-list events keep activeUsers current for NewSmallGroup publish
        // decisions.
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfActiveUserAdd()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::addActiveUser));
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfActiveUserRemove()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::removeActiveUser));
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfUserActive()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::syncActiveUsers));

        // The student filter runs before observeOn, so it runs on the emitting thread; for any
        // other role, quick mute changes are ignored.
        compositeDisposable.add(getLPSDKContext().getGlobalVM().getObservableOfQuickMute()
                .filter(this::isStudent)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateAudioAttach));

        // Speak-apply replies and remote media control both write speakAgreed, so whichever
        // arrives last decides.
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfSpeakApplyRes()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateSpeakAgreed));

        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfMediaRemoteControl()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onMediaControl));

        // On class end, speaking is revoked and the local publish state is sent again.
        compositeDisposable.add(getLPSDKContext().getRoomServer().getObservableOfClassEnd()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onClassEnd));
    }

    /**
     * destroy runs first so subscriptions stop before the subjects complete. The player listener
     * is cleared before avManager is set to null.
     */
    @Override
    public void stop() {
        destroy();
        if (avManager != null) {
            avManager.setLPPlayerListener(null);
        }
        avManager = null;
        // These subjects are completed after the listener is cleared; the getters keep returning
        // them, completed, until start() runs again.
        mediaSubject.onComplete();
        mediaRemoveSubject.onComplete();
        mediaRepublishSubject.onComplete();
        mediaUpdateSubject.onComplete();
        localMediaSubject.onComplete();
    }

    /**
     * Must be called between start() and stop(), since avManager is null after stop(). Revoking
     * permission while nothing is publishing still sends a publish request, so the server gets a
     * model whose keepAlive reflects the new value; granting permission sends nothing by itself.
     */
    public void updateSpeakStatus(boolean isAllowed) {
        this.speakAgreed = isAllowed;
        if (!isAllowed && !avManager.getRecorder().isPublishing()) {
            requestPublish(true);
        }

    }

    /**
     * A filter with a side effect: a local event is emitted on localMediaSubject and returns false
     * so it stops here, while a remote event returns true and continues.
     */
    private boolean dispatchSelfMedia(LPMediaModel lpMediaModel) throws Exception {
        boolean isLocal = lpMediaModel.getUser().getUserId().equals(getLPSDKContext().getCurrentUser().getUserId());
        if (isLocal) {
            localMediaSubject.onNext(lpMediaModel);
        }
        return !isLocal;
    }

    /**
     * Reads the AV manager from the SDK context on each call, not from the avManager field, and
     * ignores the model; every event is judged by the manager's current WebRTC setting.
     */
    private boolean isNotUsingWebRTC(LPMediaModel model) throws Exception {
        return !getLPSDKContext().getAVManager().isUseWebRTC();
    }

    /**
     * Returns {upLinkCount, downLinkCount}. Uplink is 1 when the local publish model has audio or
     * video on, and 0 otherwise or when the recorder is not initialized; downlink counts player
     * media models with audio or video on. For example, self publishing audio plus three remote
     * models, one with everything off, gives {1, 2}.
     */
    private int[] getMediaCounts() {
        LPMediaModel publishModel = buildPublishMediaModel();
        int upLinkCount = (publishModel != null && (publishModel.audioOn || publishModel.videoOn)) ? 1 : 0;

        int downLinkCount = 0;

        LPPlayer player = avManager.getPlayer();
        if (player != null && player.getChmUserMediaModel() != null) {
            for (Map.Entry<String, LPMediaModel> entry : player.getChmUserMediaModel().entrySet()) {
                LPMediaModel model = entry.getValue();
                if (model != null && (model.audioOn || model.videoOn)) {
                    downLinkCount++;
                }
            }
        }
        return new int[]{upLinkCount, downLinkCount};
    }

    /**
     * Republish-ext events keep their media id as received, unlike ext media events.
     */
    private void emitRepublishExtMedia(LPMediaModel lpMediaModel) throws Exception {
        mediaUpdateSubject.onNext(lpMediaModel);
    }

    private void emitRepublishMedia(LPMediaModel lpMediaModel) throws Exception {
        mediaRepublishSubject.onNext(lpMediaModel);
    }

    private void emitMediaRemove(LPMediaModel lpMediaModel) throws Exception {
        mediaRemoveSubject.onNext(lpMediaModel);
    }

    /**
     * Filter that passes only events whose user id string differs from the current user's.
     */
    private boolean isRemoteUser(LPMediaModel lpMediaModel) throws Exception {
        return !lpMediaModel.getUser().getUserId().equals(getLPSDKContext().getCurrentUser().getUserId());
    }

    private void emitMedia(LPMediaModel lpMediaModel) throws Exception {
        mediaSubject.onNext(lpMediaModel);
    }

    /**
     * Rewrites mediaId on the model through LPMediaIdUtils before emitting, so later stages and
     * anyone holding this model see the transferred id.
     */
    private void emitMediaExtUpdate(LPMediaModel lpMediaModel) throws Exception {
        lpMediaModel.mediaId = LPMediaIdUtils.transferMediaId(lpMediaModel.mediaId);
        mediaUpdateSubject.onNext(lpMediaModel);
    }

    private void emitPublishedMedia(LPMediaModel lpMediaModel) throws Exception {
        mediaSubject.onNext(lpMediaModel);
    }

    /**
     * The same id rewrite as emitMediaExtUpdate, emitted as a removal; it runs for every remote
     * publish event, before the WebRTC filter.
     */
    private void emitTransferredMedia(LPMediaModel lpMediaModel) throws Exception {
        lpMediaModel.mediaId = LPMediaIdUtils.transferMediaId(lpMediaModel.mediaId);
        mediaRemoveSubject.onNext(lpMediaModel);
    }

    /**
     * Muting only detaches audio, and only if attached. Unmuting first publishes when allowed and
     * not already publishing (NewSmallGroup needs the current user in activeUsers, other rooms
     * need speakAgreed), and then attaches audio if needed, so the publish comes before the
     * attach.
     */
    private void updateAudioAttach(Boolean isMuted) throws Exception {
        LPRecorder recorder = avManager.getRecorder();

        if (isMuted) {
            if (recorder.isAudioAttached()) {
                recorder.detachAudio();
            }
        } else {
            if (getLPSDKContext().getRoomInfo().roomType == LPRoomType.NewSmallGroup) {
                if (activeUsers.contains(getLPSDKContext().getCurrentUser()) && !recorder.isPublishing()) {
                    recorder.publish();
                }
            } else {
                if (speakAgreed && !recorder.isPublishing()) {
                    recorder.publish();
                }
            }
            if (!recorder.isAudioAttached()) {
                recorder.attachAudio();
            }
        }
    }

    /**
     * The mute value is ignored; only the current user's role decides.
     */
    private boolean isStudent(Boolean isMuted) throws Exception {
        return getLPSDKContext().getCurrentUser().getType() == LPUserType.Student;
    }

    private void removeActiveUser(LPResRoomUserInModel lpResRoomUserInModel) throws Exception {
        activeUsers.remove(lpResRoomUserInModel.getUser());
    }

    /**
     * Skips the tick while the context or global view model is missing, the class has not started
     * or the room socket is not connected. Skipped ticks leave the collected lag data in place for
     * the next tick.
     */
    private void sendHubbleUpload(Long aLong) throws Exception {
        if (getLPSDKContext() == null || getLPSDKContext().getGlobalVM() == null) {
            return;
        }
        if (!getLPSDKContext().getGlobalVM().isClassStarted()) {
            return;
        }
        // Needs the room server to be a WebSocketRoomServer, since it is cast here to read the
        // connection state.
        if (((WebSocketRoomServer) getLPSDKContext().getRoomServer()).getWSConnectionState() != BJWebSocketClient.State.Connected) {
            return;
        }

        int[] counts = getMediaCounts();
        // With any lag recorded, the joined per-user maps are sent along with the counters; with
        // none, only the counters and link counts go out as a heartbeat.
        if (!lagStatusMap.isEmpty()) {
            getLPSDKContext().getHubbleManager().onUpLoadBlock(
                    joinValues(lagStatusMap),
                    joinValues(videoDefinitionMap),
                    joinValues(linkTypeMap),
                    joinValues(tagMap),
                    joinValues(uplinkTagMap),
                    selfLagCount,
                    otherLagCount,
                    counts[0],
                    counts[1]);
        } else {
            getLPSDKContext().getHubbleManager().onNewHeartbeat(
                    selfLagCount,
                    otherLagCount,
                    counts[0],
                    counts[1]);
        }
        // Counters and maps are reset only after a report is sent, so each report covers the lag
        // since the previous one.
        selfLagCount = 0;
        otherLagCount = 0;

        lagStatusMap.clear();
        videoDefinitionMap.clear();
        linkTypeMap.clear();
        tagMap.clear();
        uplinkTagMap.clear();
    }

    /**
     * Uses the same gating as sendHubbleUpload. With no teacher, an unreadable teacher id or an
     * uninitialized player, it falls back to a heartbeat with no model and only the uplink count.
     */
    private void sendHeartbeat(Long aLong) throws Exception {
        if (getLPSDKContext() == null || getLPSDKContext().getGlobalVM() == null) {
            return;
        }

        if (!getLPSDKContext().getGlobalVM().isClassStarted()) {
            return;
        }

        if (((WebSocketRoomServer) getLPSDKContext().getRoomServer()).getWSConnectionState() != BJWebSocketClient.State.Connected) {
            return;
        }

        LPMediaModel model = buildPublishMediaModel();
        int upLinkCount = (model != null && (model.audioOn || model.videoOn)) ? 1 : 0;
        // The downlink count starts at the uplink flag and rises by one for each player stream, so
        // one active publish plus three streams reports 4.
        int downLinkCount = upLinkCount;

        if (getLPSDKContext().getTeacherUser() == null) {
            getLPSDKContext().getHubbleManager().onHeartbeat(null, upLinkCount);
            return;
        }
        String teacherId;
        try {
            teacherId = getLPSDKContext().getTeacherUser().getUserId();
        } catch (Exception e) {
            getLPSDKContext().getHubbleManager().onHeartbeat(null, upLinkCount);
            return;
        }
        LPPlayer player;
        try {
            player = avManager.getPlayer();
        } catch (NotInitializedException e) {
            getLPSDKContext().getHubbleManager().onHeartbeat(null, upLinkCount);
            return;
        }
        LPHeartBeatModel lpHeartBeatModel = null;
        // 只上传老师流的心跳信息
        Set<String> streams = player.getChmUserStream().keySet();
        // Every stream is counted, but a heartbeat model is built only for the teacher's stream,
        // and only when the player also holds a media model for that user; otherwise the model
        // stays null.
        for (String userId : streams) {
            downLinkCount++;
            if (player.getChmUserMediaModel().containsKey(userId)) {
                if (userId.equals(teacherId)) {
                    LPAVMediaModel lpAVMediaModel = player.getChmUserStream().get(userId);
                    LPMediaModel lpMediaModel = player.getChmUserMediaModel().get(userId);


                    lpHeartBeatModel = new LPHeartBeatModel();
                    lpHeartBeatModel.audioOnly = lpAVMediaModel.mediaType == LPMediaType.Audio;
                    lpHeartBeatModel.upOrDownLink = 1;
                    lpHeartBeatModel.userId = userId;
                    lpHeartBeatModel.userNumber = lpMediaModel.getUser().getNumber();
                    lpHeartBeatModel.userType = lpMediaModel.getUser().getType();
                    lpHeartBeatModel.ls = lpAVMediaModel.playUrl;
                    lpHeartBeatModel.linkType = lpAVMediaModel.userLinkType;
                }
            }
        }
        // When the current user is the teacher, any model built above is dropped and only the
        // count is sent.
        if (getLPSDKContext().getCurrentUser().getType() == LPUserType.Teacher) {
            getLPSDKContext().getHubbleManager().onHeartbeat(null, downLinkCount);
        } else {
            getLPSDKContext().getHubbleManager().onHeartbeat(lpHeartBeatModel, downLinkCount);
        }
    }

    /**
     * Returns null when the recorder is not initialized; otherwise takes a snapshot of the
     * recorder's publish state. model.user is the object returned by getCurrentUser, so setting
     * its session writes the publish session onto that user object.
     */
    private LPMediaModel buildPublishMediaModel() {
        LPRecorder recorder;
        try {
            recorder = avManager.getRecorder();
        } catch (NotInitializedException e) {
            return null;
        }

        LPMediaModel model = new LPMediaModel();

        model.user = getLPSDKContext().getCurrentUser();
        model.user.session = recorder.getPublishSession();

        model.publishIndex = recorder.getPublishIndex();
        model.link_type = recorder.getLinkType();
        // For TCP the publish server is a new address with the uplink server's IP and a fixed port
        // of 1935; for UDP the uplink server object itself is used; any other link type leaves
        // publishServer unset.
        if (model.link_type == LPConstants.LPLinkType.TCP) {
            model.publishServer = new LPIpAddress();
            model.publishServer.ipAddr = recorder.getUpLinkServer().ipAddr;
            model.publishServer.port = 1935;
        } else if (model.link_type == LPConstants.LPLinkType.UDP) {
            model.publishServer = recorder.getUpLinkServer();
        }

        model.videoOn = recorder.isVideoAttached();
        model.audioOn = recorder.isAudioAttached();

        // keepAlive in NewSmallGroup rooms is whether the current user is active; elsewhere it is
        // false when the partner config disables keep-alive, and speakAgreed otherwise.
        if (getLPSDKContext().getRoomInfo().roomType == LPRoomType.NewSmallGroup) {
            model.keepAlive = activeUsers.contains(getLPSDKContext().getCurrentUser());
        } else {
            if (getLPSDKContext().getPartnerConfig().disableKeepAlive) {
                model.keepAlive = false;
            } else {
                model.keepAlive = speakAgreed;
            }
        }

        model.setVideoResolution(recorder.getResolution());
        return model;
    }

    /**
     * skipRelease is inverted into the model's integer field, so true sends 0 and false sends 1.
     * Nothing is sent when the recorder is not initialized.
     */
    public void requestPublish(boolean skipRelease) {
        LPMediaModel mediaModel = buildPublishMediaModel();

        if (mediaModel == null) {
            return;
        }

        mediaModel.skipRelease = !skipRelease ? 1 : 0;

        getLPSDKContext().getRoomServer().requestMediaPublish(mediaModel);
    }

    /**
     * Republishes only while the recorder is publishing with audio or video attached, so the
     * server gets the new link type and publish server. The newType argument is not used, since
     * buildPublishMediaModel reads the link type back from the recorder.
     */
    private void onLinkTypeChanged(LPConstants.LPLinkType newType) throws Exception {
        if (avManager.getRecorder().isPublishing() &&
                (avManager.getRecorder().isAudioAttached() || avManager.getRecorder().isVideoAttached())) {
            requestPublish(true);
        }
    }

    /**
     * Joins values with commas in the HashMap's iteration order and skips entries whose key is
     * null or empty. For example, {u1:"0", u2:"1"} gives "0,1" or "1,0" depending on that order,
     * and an empty map gives an empty string.
     */
    private String joinValues(HashMap<String, String> map) {
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        StringBuilder sb = new StringBuilder();
        int totalValues = map.size();
        int index = 0;
        for (Map.Entry<String, String> entry : entrySet) {
            if (TextUtils.isEmpty(entry.getKey()))
                continue;
            sb.append(entry.getValue());
            // A comma follows a value while the count of values written so far is below the map
            // size minus one, so a single-entry map gets no comma.
            if (totalValues > 1)
                if (index < totalValues - 1) {
                    sb.append(",");
                }
            index++;
        }
        return !TextUtils.isEmpty(sb.toString()) ? sb.toString() : "";
    }

    private void addActiveUser(LPResRoomUserInModel lpResRoomUserInModel) throws Exception {
        activeUsers.add(lpResRoomUserInModel.getUser());
    }

    /**
     * Reports only while the network is connected and the player has a stream under src_address,
     * and does nothing otherwise. Definition and link type use the same encoding as onPlayLag and
     * default to "-1".
     */
    private void reportUpLoadFail(int error_type, String src_address) {
        if (getLPSDKContext().getGlobalVM().isNetworkConnected()) {
            LPAVMediaModel lp = avManager.getPlayer().getChmUserStream().get(src_address);
            if (lp != null) {
                String upTag = lp.tag;
                upTag = TextUtils.isEmpty(upTag) ? "" : upTag;
                String videoDefinition = "-1";
                String linkType = "-1";
                if (!avManager.isUseWebRTC()) {
                    videoDefinition = String.valueOf(lp.isVideoOn ? getVideoDefinitionLevel(src_address) : lp.isAudioOn ? 0 : -1);
                    if (lp.isVideoOn || lp.isAudioOn) {
                        linkType = String.valueOf(avManager.isUseWebRTC() ? 2 : (lp.userLinkType == LPConstants.LPLinkType.TCP ? 1 : 0));
                    } else {
                        linkType = "-1";
                    }
                } else {
                    LPMediaModel model = avManager.getPlayer().getChmUserMediaModel().get(src_address);
                    if (model != null && (model.videoOn || model.audioOn)) {
                        videoDefinition = String.valueOf(getVideoDefinitionLevel(src_address));
                        linkType = "2";
                    }
                }

                // Each failure carries the current up/down counts and the lag counters, and none
                // of them are reset here.
                int[] counts = getMediaCounts();

                getLPSDKContext().getHubbleManager().onUpLoadFail(error_type,
                        videoDefinition,
                        linkType,
                        upTag,
                        selfLagCount,
                        otherLagCount,
                        counts[0],
                        counts[1]);
            }
        }
    }

    /**
     * Maps the player's definition to a level: no player gives -1, no definition 0, Low and Std 1,
     * High 2, Super 3, _720P 4, _1080P 5, and any other value 0.
     */
    private int getVideoDefinitionLevel(String userId) {
        LPPlayer lpPlayer = avManager.getPlayer();
        if (lpPlayer == null) {
            return -1;
        }
        VideoDefinition videoDefinition = lpPlayer.getVideoDefinition(userId);
        if (videoDefinition == null) {
            return 0;
        }
        switch (videoDefinition) {
            case Low:
            case Std:
                return 1;
            case High:
                return 2;
            case Super:
                return 3;
            case _720P:
                return 4;
            case _1080P:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Replaces activeUsers with the server's list but keeps the current user's existing entry: it
     * is found with equals before the clear and added back afterwards, so a list that leaves the
     * current user out does not remove it.
     */
    private void syncActiveUsers(LPResRoomActiveUserListModel lpResRoomActiveUserListModel) throws Exception {
        IUserModel self = null;
        for (IUserModel user : activeUsers) {
            if (user.equals(getLPSDKContext().getCurrentUser())) {
                self = user;
                break;
            }
        }
        activeUsers.clear();
        for (IMediaModel lpMediaModel : lpResRoomActiveUserListModel.user_list) {
            activeUsers.add(lpMediaModel.getUser());
        }
        if (self != null) {
            activeUsers.add(self);
        }
    }

    /**
     * Sets speakAgreed from the control's audio and video flags alone: either flag on grants it,
     * both off revoke it. The control's user is not compared with the current user here.
     */
    private void onMediaControl(LPResRoomMediaControlModel lpResRoomMediaControlModel) throws Exception {
        LPLogger.d("getObservableOfMediaRemoteControl isApplyAgreed " + lpResRoomMediaControlModel.isApplyAgreed() + ", audioOn=" + lpResRoomMediaControlModel.audio_on + ", videoOn=" + lpResRoomMediaControlModel.video_on);
        speakAgreed = lpResRoomMediaControlModel.audio_on || lpResRoomMediaControlModel.video_on;
    }

    /**
     * Only replies addressed to the current user change speakAgreed; all others are ignored.
     */
    private void updateSpeakAgreed(LPResRoomMediaControlModel lpResRoomMediaControlModel) throws Exception {
        //判断主讲同意是否为自己
        if (lpResRoomMediaControlModel.getUser().getUserId().equals(getLPSDKContext().getCurrentUser().getUserId())) {
            speakAgreed = lpResRoomMediaControlModel.isApplyAgreed();
        }
    }

    /**
     * speakAgreed is cleared before the request, so the published keepAlive is false unless the
     * room is NewSmallGroup and the current user is still in activeUsers.
     */
    private void onClassEnd(LPResRoomClassEndModel lpResRoomClassEndModel) throws Exception {
        speakAgreed = false;
        requestPublish(true);
    }

}
