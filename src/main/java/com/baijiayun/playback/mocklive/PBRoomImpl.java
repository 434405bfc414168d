/*
 * Prepares an online or offline playback room, binds it to a video player and keeps a signal
 * engine in step with what is playing. The constructors build Rx launch pipelines but do not start
 * them; enterRoom subscribes to them. The online pipeline zips room data with emoji data,
 * downloads the signal files, then runs RoomDataDispatcher. The offline pipeline unpacks a local
 * signal package, then runs the same dispatcher. Launch progress goes to the listener as steps out
 * of 4 (online) or 3 (offline). Media and presenter subscriptions feed a per-user video-on map and
 * a throttled video status stream, view models are created lazily on the shared SDK context, and
 * quitRoom tears it all down and trims the offline signal cache.
 */
package com.baijiayun.playback.mocklive;

import app.playback.log.LogReporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.context.SDKContextImpl;
import app.doclist.ChatViewModelImpl;
import app.doclist.DocumentInfo;
import app.doclist.OnlineUserVMImpl;
import app.doclist.PPTVMImpl;
import app.doclist.ShapeVMImpl;
import app.doclist.ToolBoxVMImpl;
import app.offline.OfflineSignalLoader;
import app.offline.PlayerDataLoader;
import app.offline.RoomDataDispatcher;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.ExpressionBean;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPKVModel;
import com.baijiayun.playback.bean.models.LPMediaModel;
import com.baijiayun.playback.bean.models.LPPresenterChangeModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.FileUtils;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.playback.viewmodel.ChatVM;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.OnlineUserVM;
import com.baijiayun.playback.viewmodel.PPTVM;
import com.baijiayun.playback.viewmodel.ShapeVM;
import com.baijiayun.playback.viewmodel.ToolBoxVM;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Holds state shared by the launch pipelines, the player callbacks and the getters. Getters that
 * dereference roomData assume a launch has already delivered it.
 */
public class PBRoomImpl implements
    PBRoom,
    OnLiveRoomListener {

    public LPSDKContext sdkContext;
    public IBJYVideoPlayer player;
    public Observable<PBRoomData> zippedRoomObservable;
    public Observable<PBRoomData> offlineRoomObservable;
    /**
     * Kept so quitRoom can dispose the launch, media and presenter subscriptions.
     */
    public Disposable roomDisposable;
    public Disposable offlineRoomDisposable;
    public Disposable mediaDisposable;
    public Disposable presenterDisposable;
    /**
     * Created lazily by getObservableOfVideoStatus; until then onVideoMediaChanged and
     * onPresenterChanged drop their values.
     */
    public PublishSubject<Boolean> videoStatusSubject;

    public LPLaunchListener launchListener;
    /**
     * Set by whichever of the room-info and emoji requests finishes first, so step 1/4 is reported
     * only once.
     */
    public boolean launchStep1Done;
    public PlayerDataLoader dataLoader;
    /**
     * Per-launch scratch directory under the app files dir, named by the current time in
     * milliseconds; quitRoom deletes it.
     */
    public File roomDir;
    /**
     * Assigned in onSignalDownloaded (online) or onOfflineRoomReady (offline), so getters that
     * read its fields need a finished launch.
     */
    public PBRoomData roomData;
    public boolean playBackOffline = false;
    public DocListVM docListVM;
    public String defaultPicHost;
    public List<String> backupPicHosts;
    public ChatVM chatVM;
    public ToolBoxVM toolBoxVM;
    public OnlineUserVM onlineUserVM;// 在线人数
    public PPTVM.LPPPTFragmentInterface pptFragmentInterface;
    public SAEngine signalEngine;
    /**
     * Empty until the first presenter change; while empty, isCurrentMediaUser matches teacher
     * media instead.
     */
    public String presenterId = "";
    /**
     * Maps a user id to that user's last reported video flag. It is written in the media pipeline
     * and read on the main thread in onPresenterChanged, hence the concurrent map.
     */
    public Map<String, Boolean> userVideoOnMap;

    /**
     * Converts any failure of the online pipeline to an LPError and passes it to the launch
     * listener when one is set. In every case it also logs the failure to the file log and the
     * reporter.
     */
    private void onRoomEnterError(Throwable throwable) throws Exception {
        LPError error = PBUtils.convertException(throwable);
        if (launchListener != null)
            launchListener.onLaunchError(error);
        else
            LogReporter.getInstance().logError("lpLaunchListener == null");
        String errMsg = throwable.getMessage();
        BJFileLog.e(PBRoomImpl.class, "onLaunchError " + errMsg);
        LogReporter.getInstance().logError("enter onlineRoom fail,code:" + error.getCode() + " msg:" + error.getMessage());
    }

    /**
     * Runs on the main thread as the single value of the online pipeline. The player is configured
     * before step 4/4 and success are reported, so the listener can use the room's player right
     * away.
     */
    private void onOnlineRoomReady(PBRoomData roomData) throws Exception {
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 4/4");
        player.setupOnlineVideoWithVideoItem(roomData);
        launchListener.onLaunchSteps(4, 4);
        launchListener.onLaunchSuccess(this);
        LogReporter.getInstance().logInfo("enterRoom 4/4,enterRoom success");
    }

    /**
     * Only reports the shared step 1; the emoji list itself is applied later in mergeExpressions.
     */
    private void onEmojiInfoLoaded(ExpressionBean expressionBean) throws Exception {
        LogReporter.getInstance().logInfo("getEmojiInfo success,enterRoom 1/4");
        BJFileLog.d(PBRoomImpl.class, "getEmojiInfo success");
        if (!launchStep1Done) {
            BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 1/4");
            launchListener.onLaunchSteps(1, 4);// 分两次进行 1/4
            launchStep1Done = true;
        }
    }

    /**
     * Runs on the main thread before zip combines both results. It stores the log configuration
     * and copies the CDN hosts from the partner config. When that config is absent, the host
     * fields keep their previous values.
     */
    private void onRoomInfoLoaded(PBRoomData pbRoomData) throws Exception {
        BJFileLog.d(PBRoomImpl.class, "getRoomInfo success");
        cacheLogConfig(pbRoomData);
        LogReporter.getInstance().logInfo("getRoomInfo success,enterRoom 1/4");
        if (!launchStep1Done) {
            BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 1/4");
            launchListener.onLaunchSteps(1, 4);// 分两次进行 1/4
            launchStep1Done = true;
        }
        if (pbRoomData.partnerConfig != null) {
            backupPicHosts = pbRoomData.partnerConfig.cdnHostFallbacks;
            defaultPicHost = pbRoomData.partnerConfig.cdnHostDefault;
        }
    }

    /**
     * Offline counterpart of onRoomEnterError. It converts the failure, notifies the listener when
     * one is set and logs with an offline message.
     */
    private void onOfflineRoomError(Throwable throwable) throws Exception {
        LPError error = PBUtils.convertException(throwable);
        if (launchListener != null)
            launchListener.onLaunchError(error);
        else
            LogReporter.getInstance().logError("lpLaunchListener == null");
        String errMsg = throwable.getMessage();
        BJFileLog.e(PBRoomImpl.class, "onLaunchError " + errMsg);
        LogReporter.getInstance().logError("enter offlineRoom fail,code:" + error.getCode() + " msg:" + error.getMessage());
    }

    /**
     * Final step of the offline launch. A download model is only attached by
     * prepareDownloadedRoom, so the path-based constructor falls through to the plain video file
     * path. Emojis come from the unpacked signal files through loadExpressions.
     */
    private void onOfflineRoomReady(PBRoomData roomData) throws Exception {
        this.roomData = roomData;
        if (roomData.videoDownloadModel != null)
            player.setupLocalVideoWithDownloadModel(roomData.videoDownloadModel);
        else
            player.setupLocalVideoWithFilePath(roomData.offlineVideoPath);
        getChatVM().setExpressions(loadExpressions(roomData));// 加载表情包
        launchListener.onLaunchSteps(3, 3);
        launchListener.onLaunchSuccess(this);
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 3/3");
        LogReporter.getInstance().logInfo("enter offlineRoom 3/3,enterRoom success");
    }

    /**
     * Routes player time, status, error and seek callbacks to the signal engine. The launch
     * success handlers configure this player, so it has to be bound before enterRoom delivers a
     * result.
     */
    @Override
    public void bindPlayer(IBJYVideoPlayer player) {
        this.player = player;
        player.addOnPlayingTimeChangeListener(this::onPlayingTimeChanged);
        player.addOnPlayerStatusChangeListener(this::onPlayerStatusChanged);
        player.addOnPlayerErrorListener(this::onPlayerError);
        player.addOnSeekCompleteListener(() -> onSeekComplete(player));
    }

    /**
     * Returns false when the partner config is missing; otherwise true only for the value 1. Reads
     * roomData, so call it after a successful launch.
     */
    @Override
    public boolean enablePlaybackQuestionAnswer() {
        if (roomData.partnerConfig == null) {
            return false;
        }
        return roomData.partnerConfig.enablePlaybackQuestionAnswer == 1;
    }

    @Override
    public boolean enablePlaybackQuizAndAnswer() {
        if (roomData.partnerConfig == null) {
            return false;
        }
        return roomData.partnerConfig.isEnablePlaybackQuizAndAnswer();
    }

    /**
     * Stores the listener first because every pipeline stage reports steps through it, then
     * subscribes to the pipeline chosen at construction. The offline chain already ends on the
     * main thread. The online chain is switched there here, and onTerminateDetach drops its
     * references to this room once it terminates.
     */
    @Override
    public void enterRoom(LPLaunchListener lpLaunchListener) {
        this.launchListener = lpLaunchListener;
        if (playBackOffline) {
            offlineRoomDisposable = offlineRoomObservable.subscribe(this::onOfflineRoomReady, this::onOfflineRoomError);
        } else {
            roomDisposable = zippedRoomObservable
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(this::onOnlineRoomReady, this::onRoomEnterError);
        }
    }

    @Override
    public String getAudioUrl() {
        // Null until roomData has been delivered by a launch.
        return roomData == null ? null : roomData.audioUrl;
    }

    @Override
    public List<String> getBackupPicHosts() {
        return backupPicHosts;
    }

    @Override
    public ChatVM getChatVM() {
        // Created on first use against the shared SDK context; mergeExpressions and
        // onOfflineRoomReady also go through this getter, so the launch itself may create it.
        if (chatVM == null) {
            chatVM = new ChatViewModelImpl(sdkContext);
        }
        return chatVM;
    }

    @Override
    public IUserModel getCurrentUser() {
        return sdkContext.getCurrentUser();
    }

    @Override
    public String getDefaultPicHost() {
        return defaultPicHost;
    }

    @Override
    public DocListVM getDocListVM() {
        if (docListVM == null) {
            docListVM = new DocumentInfo(sdkContext);
        }
        return docListVM;
    }

    @Override
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        // Drops a notice whose content and link both equal those of the previous one. The map step
        // hands the response model on unchanged as an announcement.
        return sdkContext.getRoomServer().getObservableOfNoticeChange()
            .distinctUntilChanged((previous, current) -> previous.getContent().equals(current.getContent()) && previous.getLink().equals(current.getLink()))
            .map(PBRoomImpl::toAnnouncement);
    }

    public static IAnnouncementModel toAnnouncement(LPResRoomNoticeModel resModel) throws Exception {
        return resModel;
    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcast() {
        return sdkContext.getGlobalVM().getKvSubject();
    }

    @Override
    public Observable<Boolean> getObservableOfPlayMedia() {
        return sdkContext.getGlobalVM().getPlayMediaSubject();
    }

    @Override
    public Observable<Integer> getObservableOfUserNumberChange() {
        return getOnlineUserVM().getPublishSubjectUserCount();
    }

    @Override
    public Observable<Boolean> getObservableOfVideoStatus() {
        // Every call returns a new view over the one shared subject, emitting at most the latest
        // value in each 500 ms window.
        if (videoStatusSubject == null) {
            videoStatusSubject = PublishSubject.create();
        }
        return videoStatusSubject.throttleLast(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        if (onlineUserVM == null) {
            onlineUserVM = new OnlineUserVMImpl(sdkContext, sdkContext.getGlobalVM());
        }
        return onlineUserVM;
    }

    @Override
    public OnLiveRoomListener getPBRoomListener() {
        return this;
    }

    @Override
    public String getPackageSignalFile() {
        // Null when room data or its package signal is absent.
        if (roomData != null && roomData.packageSignal != null)
            return roomData.packageSignal.packageUrl;
        return null;
    }

    @Override
    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public String getRoomToken() {
        return roomToken;
    }

    @Override
    public IUserModel getTeacherUser() {
        return sdkContext.getTeacherUser();
    }

    @Override
    public int getRecordType() {
        // Dereferences roomData, so it needs a finished launch.
        return roomData.recordType;
    }

    @Override
    public ToolBoxVM getToolBoxVM() {
        if (toolBoxVM == null) {
            toolBoxVM = new ToolBoxVMImpl(sdkContext);
        }
        return toolBoxVM;
    }

    @Override
    public Map<String, PBRoomData.UserVideo> getUserVideoInfo() {
        return roomData.userVideoMap;
    }

    @Override
    public boolean isPlayBackOffline() {
        return playBackOffline;
    }

    private boolean isCurrentMediaUser(LPMediaModel mediaModel) throws Exception {
        // Parsed as (no presenter known and the user is a teacher) or (the user is the presenter).
        // While presenterId is empty, the second half only matches a user with an empty id.
        return TextUtils.isEmpty(presenterId) && mediaModel.getUser().getType() == PBConstants.LPUserType.Teacher ||
                presenterId.equals(mediaModel.getUser().getUserId());
    }

    private boolean isKnownPresenter(LPPresenterChangeModel lpPresenterChangeModel) throws Exception {
        // Lets a presenter change through only when that user has already reported a media state.
        return userVideoOnMap.containsKey(lpPresenterChangeModel.presenterId);
    }

    @Override
    public PPTVM newPPTVM(PPTVM.LPPPTFragmentInterface lpppt) {
        // Keeps the fragment interface so that player start and completion can restart it.
        this.pptFragmentInterface = lpppt;
        return new PPTVMImpl(this.pptFragmentInterface, sdkContext, getDocListVM());
    }

    @Override
    public ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener listener) {
        return new ShapeVMImpl(sdkContext, listener);
    }

    /**
     * Releases the view models, the context, the engine and the player, cancels pending requests
     * and disposes every subscription before touching files. This way no pipeline is still writing
     * into roomDir while it is deleted. Exceptions during file cleanup are printed and do not stop
     * the final log line.
     */
    @Override
    public void quitRoom() {
        if (chatVM != null)
            chatVM.destroy();
        if (docListVM != null)
            docListVM.destroy();
        if (toolBoxVM != null)
            toolBoxVM.destroy();
        if (onlineUserVM != null)
            onlineUserVM.destroy();
        if (sdkContext != null)
            sdkContext.onDestroy();
        if (signalEngine != null)
            signalEngine.release();
        if (player != null) {
            player.release();
            player = null;
        }
        if (launchListener != null)
            launchListener = null;
        if (dataLoader != null) {
            dataLoader.cancelRequests();
            dataLoader = null;
        }

        LPRxUtils.dispose(roomDisposable);
        LPRxUtils.dispose(offlineRoomDisposable);
        LPRxUtils.dispose(mediaDisposable);
        LPRxUtils.dispose(presenterDisposable);

        try {
            FileUtils.safeDeleteFile(roomDir);
            // offlineDir is only set by the DownloadModel constructor, so cache bookkeeping runs
            // only for downloaded playback.
            if (offlineDir != null) {
                long offlineSignalStorage = 0;
                for (OfflineEntry entry : offlineEntries)
                    offlineSignalStorage += entry.signalSize;
                // over 500 MB of cached signals: drop the least recently used entry
                if (offlineSignalStorage > 500 * 1024 * 1024) {
                    // recordOfflineEntry keeps entries most recent first, so the last one is the
                    // least recently opened. At most one entry is removed per quit. Example: three
                    // entries of 200,000,000 bytes sum to 600,000,000, which is above 524,288,000,
                    // so only the oldest directory is deleted.
                    OfflineEntry entry = offlineEntries.removeLast();
                    FileUtils.safeDeleteFile(new File(offlineDir, entry.key));
                }
                // Saves the reordered and possibly trimmed list under the same key that
                // recordOfflineEntry reads.
                offlinePrefs.edit().putString("playback_record", new Gson().toJson(offlineEntries)).apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().logInfo("quitRoom");
    }

    @Override
    public void requestAnnouncement() {
        sdkContext.getRoomServer().requestNotice();
    }

    @Override
    public void setMessageModeTAOnly(boolean teacherAssistantOnly) {
        if (signalEngine != null)
            signalEngine.setSignalEnabled(teacherAssistantOnly);
    }

    @Override
    public HashMap<String, String> tryLocalPPTFile() {
        // Dereferences roomData, so it needs a finished launch.
        return roomData.pptFiles;
    }

    public String roomToken;
    public long roomId;
    public long sessionId;

    /**
     * Online playback without a session: sessionId 0 is passed on.
     */
    public PBRoomImpl(Context context, long classId, String token) {
        this(context, classId, 0L, token);
    }

    /**
     * Passes version -1 on to the full constructor.
     */
    public PBRoomImpl(Context context, long classId, long sessionId, String token) {
        this(context, classId, sessionId, -1, token);
    }

    /**
     * Sets up the shared state and builds, without starting, the online launch pipeline; enterRoom
     * subscribes to it.
     */
    public PBRoomImpl(Context context, long classId, long sessionId, int version, String token) {
        roomToken = token;
        roomId = classId;
        this.sessionId = sessionId;
        playBackOffline = false;
        signalEngine = new SAEngine();
        sdkContext = new SDKContextImpl(context, signalEngine);
        // Registers this room as the SDK context's listener, the same object getPBRoomListener
        // returns.
        sdkContext.setRoomListener(this);
        dataLoader = new PlayerDataLoader(PBUtils.getUAString(context));
        userVideoOnMap = new ConcurrentHashMap<>();

        // The millisecond timestamp in the path gives each launch its own directory.
        roomDir = new File(context.getFilesDir() + File.separator + "baijiacloud/" + System.currentTimeMillis());
        roomDir.mkdirs();

        BJFileLog.start(context);
        BJFileLog.e(PBRoomImpl.class,
            "-----------------------------------------------enterRoom-----------------------------------------------");
        BJFileLog.d(PBRoomImpl.class, "classId=" + classId + ", sessionId=" + sessionId + ", version=" + version);

        LogReporter reporter = LogReporter.getInstance();
        reporter.setSessionInfo(String.valueOf(classId), token, String.valueOf(sessionId), version);
        reporter.setTopic("回放");

        RoomDataDispatcher roomConfigurationInitializer
            = new RoomDataDispatcher(signalEngine);
        launchStep1Done = false;

        // Started before enterRoom, so media states that arrive during the launch are already
        // recorded in userVideoOnMap.
        initMediaSubscription();
        initPresenterSubscription();

        // zip waits for both the room-data and emoji requests. Each runs on the IO scheduler with
        // its progress handler on the main thread, and a failure of either fails the whole launch.
        // The combined room data then drives the signal download and finally RoomDataDispatcher,
        // each on IO.
        zippedRoomObservable = Observable.zip(
            dataLoader
                .fetchRoomData(String.valueOf(classId), sessionId, version, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onRoomInfoLoaded),

            dataLoader
                .fetchExpressions(String.valueOf(classId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onEmojiInfoLoaded),

            this::mergeExpressions)
            .observeOn(Schedulers.io())
            .flatMap(this::downloadSignal)
            .observeOn(Schedulers.io())
            .flatMap(download -> requestRoomSignal(roomConfigurationInitializer, download));
    }

    /**
     * Loads from the roomData field rather than the downloaded file. onSignalDownloaded sets that
     * field on the main thread before the IO switch that precedes this call.
     */
    private ObservableSource<PBRoomData> requestRoomSignal(RoomDataDispatcher roomConfigurationInitializer, File download) throws Exception {
        return roomConfigurationInitializer
            .loadRoomData(roomData);
    }

    private ObservableSource<File> downloadSignal(final PBRoomData pbRoomData) throws Exception {
        // Downloads the signal files described by the room data into roomDir. It reports step 3/4
        // and stores the room data for each emitted file.
        return dataLoader.downloadSignalFiles(pbRoomData.signal, roomDir)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(download -> onSignalDownloaded(pbRoomData, download));
    }

    private void onSignalDownloaded(PBRoomData pbRoomData, File download) throws Exception {
        LogReporter.getInstance().logInfo("downloadSignal enterRoom 3/4");
        BJFileLog.d(PBRoomImpl.class, "downloadSignal onLaunchSteps 3/4");
        launchListener.onLaunchSteps(3, 4);
        roomData = pbRoomData;
    }

    /**
     * zip combiner. It reports step 2/4 and loads the emoji models into the chat view model, using
     * an empty list when the expression data is missing. The room data is returned unchanged.
     */
    private PBRoomData mergeExpressions(PBRoomData pbRoomData, ExpressionBean expressionBean) throws Exception {
        launchListener.onLaunchSteps(2, 4);
        if (pbRoomData != null && expressionBean != null && expressionBean.data != null)
            getChatVM().setExpressions(expressionBean.data.expression);// 加载表情包
        else
            getChatVM().setExpressions(new ArrayList<>());
        LogReporter.getInstance().logInfo("enterRoom 2/4");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 2/4");
        return pbRoomData;
    }

    public final void initMediaSubscription() {
        // Merges first-time and republished media events and records every user's video flag
        // before filtering. It then forwards only the current presenter's (or teacher's) state,
        // taking the latest value per 200 ms.
        mediaDisposable = sdkContext.getRoomServer().getObservableOfMedia()
            .mergeWith(sdkContext.getRoomServer().getObservableOfMediaRepublish())
            .map(this::recordUserVideoState)
            .filter(this::isCurrentMediaUser)
            .throttleLast(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onVideoMediaChanged);
    }

    private void onVideoMediaChanged(LPMediaModel mediaModel) throws Exception {
        if (videoStatusSubject != null) videoStatusSubject.onNext(mediaModel.videoOn);
    }

    private LPMediaModel recordUserVideoState(LPMediaModel lpMediaModel) throws Exception {
        userVideoOnMap.put(lpMediaModel.getUser().getUserId(), lpMediaModel.videoOn);
        return lpMediaModel;
    }

    public final void initPresenterSubscription() {
        // Takes the latest presenter change per 200 ms and updates presenterId on the main thread.
        // It emits only when the new presenter already has a recorded video state.
        presenterDisposable = sdkContext.getRoomServer().getObservableOfPresenterChange()
            .throttleLast(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map(this::updatePresenterId)
            .filter(this::isKnownPresenter)
            .subscribe(this::onPresenterChanged);
    }

    /**
     * Offline playback from a plain video file and signal package. It unpacks into the per-launch
     * roomDir and leaves roomId at its default, which is what gets logged and passed to the
     * loader.
     */
    @Deprecated
    public PBRoomImpl(Context context, String videoPath, String packageSignal) {
        this.playBackOffline = true;
        signalEngine = new SAEngine();
        sdkContext = new SDKContextImpl(context, signalEngine);
        sdkContext.setRoomListener(this);
        userVideoOnMap = new ConcurrentHashMap<>();
        roomDir = new File(context.getFilesDir() + File.separator + "baijiacloud/" + System.currentTimeMillis());
        roomDir.mkdirs();

        initMediaSubscription();
        initPresenterSubscription();

        BJFileLog.start(context);
        BJFileLog.e(PBRoomImpl.class,
            "-----------------------------------------------enterRoom-----------------------------------------------");
        BJFileLog.d(PBRoomImpl.class, "classId=" + roomId + ", videoFilePath=" + videoPath + ", signalFilePath=" + packageSignal);

        LogReporter.getInstance().setTopic("回放");

        // The loader emits room data on IO. Step 1/3 is reported on the main thread, dispatch runs
        // on IO again, and step 2/3 is reported on the main thread.
        offlineRoomObservable = Observable.create((ObservableEmitter<PBRoomData> emitter) -> subscribeLocalSignal(packageSignal, emitter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::onOfflineUnzipStart)
            .observeOn(Schedulers.io())
            .flatMap(pbRoomData -> prepareLocalRoom(videoPath, pbRoomData))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::onOfflineSignalPrepare);
    }

    private void onOfflineUnzipStart(PBRoomData pbRoomData) throws Exception {
        launchListener.onLaunchSteps(1, 3);// 1/3
        LogReporter.getInstance().logInfo("enter offlineRoom unzip 1/3");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 1/3");
    }

    private void onOfflineSignalPrepare(PBRoomData pbRoomData) throws Exception {
        launchListener.onLaunchSteps(2, 3);
        LogReporter.getInstance().logInfo("enter offlineRoom prepare signal 2/3");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 2/3");
    }

    private ObservableSource<PBRoomData> prepareLocalRoom(String videoPath, PBRoomData pbRoomData) throws Exception {
        // Attaches the video path before dispatch so onOfflineRoomReady can set up the player from
        // it.
        pbRoomData.offlineVideoPath = videoPath;
        RoomDataDispatcher initiator
            = new RoomDataDispatcher(signalEngine);
        return initiator.loadRoomData(pbRoomData);
    }

    /**
     * Cache record of one downloaded room's unpacked signal: key names its directory under
     * offlineDir and signalSize counts toward the 500 MB limit. Equality uses the key alone, so
     * indexOf finds an entry whatever its size.
     */
    public class OfflineEntry {

        public String key;
        public long signalSize;

        public OfflineEntry(String key, long signalSize) {
            this.key = key;
            this.signalSize = signalSize;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof OfflineEntry && ((OfflineEntry) obj).key.equals(key);
        }
    }

    /**
     * Shared cache root for unpacked downloaded signals. Unlike roomDir it outlives quitRoom,
     * except for the entry evicted there.
     */
    public File offlineDir;
    public SharedPreferences offlinePrefs;
    /**
     * Ordered most recently opened first.
     */
    public LinkedList<OfflineEntry> offlineEntries = new LinkedList<>();
    /**
     * Key-value store where cacheLogConfig keeps the log endpoint URL and level.
     */
    public MMKV aliLogStore = MMKV.mmkvWithID("aliLog");

    /**
     * Offline playback from downloaded video and signal archives. Each path joins the model's
     * folder and file name, adding a separator when the folder lacks one; for example, folder
     * "/data/v" and name "a.mp4" give "/data/v/a.mp4".
     */
    public PBRoomImpl(Context context, DownloadModel videoDownload, DownloadModel archiveDownload) {
        playBackOffline = true;
        signalEngine = new SAEngine();
        sdkContext = new SDKContextImpl(context, signalEngine);
        sdkContext.setRoomListener(this);
        userVideoOnMap = new ConcurrentHashMap<>();

        initMediaSubscription();
        initPresenterSubscription();

        offlineDir = new File(context.getFilesDir() + File.separator + "baijiayun/playback/offline");
        BJLog.v("offlinePlaybackDir isCreated=" + offlineDir.mkdirs() + ", isExist=" + offlineDir.exists());
        roomId = videoDownload.roomId;
        sessionId = videoDownload.sessionId;

        String videoFolder = videoDownload.targetFolder.endsWith(File.separator) ? videoDownload.targetFolder : (videoDownload.targetFolder + File.separator);
        String signalFolder = archiveDownload.targetFolder.endsWith(File.separator) ? archiveDownload.targetFolder : (archiveDownload.targetFolder + File.separator);
        String videoPath = videoFolder + videoDownload.targetName;
        String signalPath = signalFolder + archiveDownload.targetName;

        BJFileLog.start(context);
        BJFileLog.e(PBRoomImpl.class, "-----------------------------------------------enterRoom-----------------------------------------------");
        BJFileLog.d(PBRoomImpl.class, "classId=" + roomId + ", sessionId=" + sessionId + ", videoFilePath=" + videoPath + ", signalFilePath=" + signalPath);
        BJLog.v("classId=" + roomId + ", sessionId=" + sessionId + ", videoFilePath=" + videoPath + ", signalFilePath=" + signalPath);

        LogReporter reporter = LogReporter.getInstance();
        reporter.setClassInfo(String.valueOf(roomId), "", String.valueOf(sessionId));
        reporter.setTopic("回放");

        // Must be assigned before recordOfflineEntry, which reads the saved list from it.
        offlinePrefs = context.getSharedPreferences("playback_offline_record", Context.MODE_PRIVATE);
        // Moves this room to the front of the cache list now. The entry is handed to the loader,
        // and the list is saved again in quitRoom.
        final OfflineEntry entry = recordOfflineEntry(roomId, sessionId);

        // Same stage order as the path-based constructor, but the loader unpacks into the shared
        // offlineDir and the dispatcher also receives the download model.
        offlineRoomObservable = Observable.create((ObservableEmitter<PBRoomData> emitter) -> subscribeOfflineSignal(signalPath, videoDownload, entry, emitter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::onOfflineUnzipStep)
            .observeOn(Schedulers.io())
            .flatMap(pbRoomData -> prepareDownloadedRoom(videoPath, videoDownload, pbRoomData))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::onOfflineSignalStep);
    }

    private void onOfflineUnzipStep(PBRoomData pbRoomData) throws Exception {
        launchListener.onLaunchSteps(1, 3);// 1/3
        LogReporter.getInstance().logInfo("enter offlineRoom unzip 1/3");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 1/3");
    }

    private void onOfflineSignalStep(PBRoomData pbRoomData) throws Exception {
        launchListener.onLaunchSteps(2, 3);
        LogReporter.getInstance().logInfo("enter offlineRoom prepare signal 2/3");
        BJFileLog.d(PBRoomImpl.class, "onLaunchSteps 2/3");
    }

    private ObservableSource<PBRoomData> prepareDownloadedRoom(String videoPath, DownloadModel downloadModel, PBRoomData pbRoomData) throws Exception {
        pbRoomData.offlineVideoPath = videoPath;
        // Storing the download model makes onOfflineRoomReady set up the player from it instead of
        // from the bare path.
        pbRoomData.videoDownloadModel = downloadModel;
        RoomDataDispatcher initiator = new RoomDataDispatcher(signalEngine);
        return initiator.loadRoomData(pbRoomData);
    }

    private void subscribeOfflineSignal(String signalPath, DownloadModel archiveDownload, OfflineEntry entry, ObservableEmitter<PBRoomData> emitter) throws Exception {
        // Unpacks into the shared offlineDir, keyed by room and session, and passes the version of
        // the download model it receives together with the cache entry.
        new OfflineSignalLoader(signalPath, offlineDir, roomId, sessionId, archiveDownload.version, entry).loadRoomData(emitter);
    }

    private void subscribeLocalSignal(String signalPath, ObservableEmitter<PBRoomData> emitter) throws Exception {
        // Unpacks into the per-launch roomDir, keyed by room id only.
        new OfflineSignalLoader(signalPath, roomDir, roomId).loadRoomData(emitter);
    }

    private void onPlayingTimeChanged(int currentTime, int duration) {
        // Synchronization listener: onPlayingTimeChanged->playing time
        signalEngine.updatePosition(currentTime);
    }

    private void onPlayerStatusChanged(PlayerStatus status) {
        // Keeps the signal engine in step with the player. Start prepares the engine and restarts
        // the PPT fragment, while pause and error pause it. Completion pauses it, seeks it to -1
        // and restarts the PPT fragment.
        switch (status) {
            case STATE_STARTED:
                if (pptFragmentInterface != null) {
                    pptFragmentInterface.start();
                }
                signalEngine.prepare();
                break;
            case STATE_PAUSED:
                signalEngine.pause();
                break;
            case STATE_PLAYBACK_COMPLETED:
                signalEngine.pause();
                signalEngine.seekTo(-1);
                if (pptFragmentInterface != null) {
                    pptFragmentInterface.start();
                }
                break;
            case STATE_ERROR:
                signalEngine.pause();
                break;
            default:
                break;
        }
    }

    private void onPlayerError(PlayerError error) {
        signalEngine.pause();
    }

    private void onSeekComplete(IBJYVideoPlayer player) {
        // Realigns the engine to the position the player actually reports once a seek completes.
        signalEngine.seekTo(player.getCurrentPosition());
    }

    /**
     * Runs for online room info only. It merges the partner settings first so the getters read
     * combined values. It then points the reporter at the configured URL and level and stores both
     * in aliLogStore.
     */
    public final void cacheLogConfig(PBRoomData pbRoomData) {
        if (pbRoomData.partnerConfig == null) {
            return;
        }
        pbRoomData.partnerConfig.mergeConfig();
        // 初始化阿里日志服务
        LogReporter.getInstance().setEndpoint(pbRoomData.partnerConfig.getStringConfig("ali_log_url"), pbRoomData.partnerConfig.getIntConfig("ali_log_level"));
        aliLogStore.encode("ali_log_url", pbRoomData.partnerConfig.getStringConfig("ali_log_url"));
        aliLogStore.encode("ali_log_level", pbRoomData.partnerConfig.getIntConfig("ali_log_level"));
    }

    /**
     * Reloads the saved list when the stored JSON is non-empty, then builds the key from the class
     * id, adding the session id when it is positive. Example: class 1001 with session 5 gives
     * "1001_5", and session 0 gives "1001". Any existing entry with that key is removed and a
     * fresh one of size 0 is put first, so the list stays most recent first without duplicates.
     */
    public final OfflineEntry recordOfflineEntry(long classId, long sessionId) {
        offlineEntries.clear();
        String historyJSON = offlinePrefs.getString("playback_record", "");
        if (!TextUtils.isEmpty(historyJSON))
            offlineEntries = new Gson().fromJson(historyJSON, new TypeToken<LinkedList<OfflineEntry>>() {
            }.getType());

        String entryKey = String.valueOf(classId);
        if (sessionId > 0)
            entryKey += ("_" + sessionId);
        OfflineEntry entry = new OfflineEntry(entryKey, 0);
        int index = offlineEntries.indexOf(entry);
        if (index != -1) {
            offlineEntries.remove(index);
            offlineEntries.addFirst(entry);
        } else
            offlineEntries.addFirst(entry);
        return entry;
    }

    public final List<LPExpressionModel> loadExpressions(PBRoomData pbRoomData) {
        List<LPExpressionModel> expressions = new ArrayList<>();

        PBRoomData.FileUrl expressionJSON = pbRoomData.signal.expression;
        if (expressionJSON == null) return expressions;

        String expressionText = readFileText(expressionJSON.localFile);
        if (!TextUtils.isEmpty(expressionText)) {
            ExpressionBean expressionBean = new Gson().fromJson(expressionText, ExpressionBean.class);
            expressions = expressionBean.data.expression;
            if (playBackOffline) {
                // point emoji icons at the unpacked local files
                String prefixPath = pbRoomData.signal.expressionDir.localFile + File.separator;
                for (LPExpressionModel emoji : expressions) {
                    String realUrl = emoji.url;
                    if (realUrl.length() > 3) {
                        String suffix = realUrl.substring(realUrl.length() - 4);
                        emoji.url = "file:" + File.separator + File.separator + prefixPath + emoji.key + suffix;
                    }
                }
            }
        }
        return expressions;
    }

    /**
     * Returns an empty string for a null or missing file. Lines are joined without separators,
     * which is enough for the single JSON document read here.
     */
    public final String readFileText(File file) {
        if (file == null) return "";
        StringBuilder content = new StringBuilder();
        Scanner scanner = null;
        try {
            scanner = new Scanner(file, "utf-8");
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                content.append(line);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (scanner != null) scanner.close();
        }
        return content.toString();
    }

    /**
     * Records the new presenter before the filter, so isCurrentMediaUser and onPresenterChanged
     * see it even if this change is filtered out.
     */
    private LPPresenterChangeModel updatePresenterId(LPPresenterChangeModel presenterChangeModel) throws Exception {
        presenterId = presenterChangeModel.presenterId;
        return presenterChangeModel;
    }

    /**
     * Re-emits the new presenter's last known video flag, so the video status follows whoever is
     * presenting. Nothing is sent before the subject exists or when the presenter has no recorded
     * state.
     */
    private void onPresenterChanged(LPPresenterChangeModel lpPresenterChangeModel) throws Exception {
        if (videoStatusSubject != null) {
            Boolean newState = userVideoOnMap.get(presenterId);
            if (newState != null) videoStatusSubject.onNext(newState);
        }
    }

    public String getSessionIdString() {
        return String.valueOf(sessionId);
    }
}
