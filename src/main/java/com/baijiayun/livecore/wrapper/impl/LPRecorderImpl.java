/*
 * Publishes the local camera and microphone through a LivePlayer, working with the room server
 * that hands out publish sessions. Publishing takes two steps: publish() without a session only
 * sends a publish request. When onMediaPublishRes arrives it stores session, ip, tag and port,
 * calls publish() again to open the TCP or UDP stream, and replays any audio or video attach that
 * was deferred while the session was empty. The attach and detach paths keep audioMuted, the
 * pending flags and the KVO subjects in step with the player, and report changes to the media view
 * model. Room-server streams and a debug subject are subscribed in the constructor and disposed in
 * release(); a stored debug model overrides link type, ip and port.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;

import com.baijia.baijiashilian.liveplayer.LivePlayer;
import com.baijia.baijiashilian.liveplayer.LivePlayerInfo;
import com.baijia.baijiashilian.liveplayer.camera.CameraGLSurfaceView;
import com.baijia.baijiashilian.liveplayer.camera.CameraGLTextureView;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPMediaPublishReqModel;
import com.baijiayun.livecore.models.LPMediaPublishReqModel.LPMediaPublishReqDefinitionModel;
import com.baijiayun.livecore.models.LPMediaResolutionModel;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLinkTypeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaPublishResModel;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;
import com.baijiayun.livecore.viewmodels.debug.DebugPublishModel;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.listener.LPAVListener;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;
import com.baijiayun.livecore.wrapper.util.PublishUrlBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LPRecorderImpl implements IDebugLink, LPRecorder {
    private final String TAG = LPRecorder.class.getName();

    public LPKVOSubject<Boolean> cameraOnSubject;
    public LPKVOSubject<Boolean> micOnSubject;
    public LPKVOSubject<Boolean> debugStateSubject;
    public LPKVOSubject<Boolean> beautyFilterSubject;
    public LPKVOSubject<byte[]> audioDataSubject;
    /**
     * Publish session from the room server; empty until the publish response arrives and set to
     * null on every unpublish. Attach calls are deferred while it is empty, and
     * publishOnTCP/publishOnUDP send a request instead of opening a stream.
     */
    public String session;
    private PublishSubject<LPResRoomMediaControlModel> remoteControlSubject;
    private PublishSubject<LPResRoomMediaControlModel> remoteControlDenySubject;
    private PublishSubject<DebugPublishModel> debugPublishSubject;
    private Disposable publishResSubscription;
    private Disposable remoteControlSubscription;
    private Disposable remoteControlDenySubscription;
    private Disposable reLoginSubscription;
    private Disposable debugPublishSubscription;
    /**
     * True from requestPublish until onMediaPublishRes, so repeated publish attempts in that
     * window do not send duplicate requests.
     */
    private boolean publishRequested = false;
    /**
     * True when detachAudioInternal muted the audio instead of detaching it because video was
     * attached; the player still reports audio attached, but isAudioAttached() returns false.
     */
    private boolean audioMuted;
    /**
     * Set when attachAudio or attachVideo ran with no session; onMediaPublishRes performs the
     * attach once the session exists.
     */
    private boolean audioAttachPending;
    private boolean videoAttachPending;
    private boolean frontCamera = true;
    private boolean linkTypeSwitchable;
    /**
     * Set by setLinkType after it stores the new type silently. While it is true,
     * notifyPublishStateChanged sends nothing, and onMediaPublishRes clears it and republishes the
     * link type.
     */
    private boolean linkTypeNotifyPending = false;
    private LPKVOSubject<LPConstants.LPLinkType> linkTypeSubject;
    private LPKVOSubject<LPConstants.LPResolutionType> videoDefinitionSubject;
    /**
     * -1 means no stream has been opened; getUpStreamInfo returns null for it.
     */
    private int streamId = -1;
    /**
     * Goes into stream names modulo 999; setLinkType increments it when the partner indexChange
     * setting is 0, so the republished stream gets a new name.
     */
    private int publishIndex;
    private String streamName = "";
    /**
     * Used in requestPublish only when non-empty; setLinkType(UDP) clears it and setTcpWithCdn
     * sets it.
     */
    private String preferredCdn;
    private String ip;
    private int port;
    private String tag;
    private View previewView;
    private LPMediaResolutionModel resolutionModel;
    private LPSDKContext sdkContext;
    private LivePlayer livePlayer;
    private LPCameraView cameraView;
    /**
     * Once set by a link-switch debug event, its link type, ip and port take precedence in
     * publish, getLinkType and getUpLinkServer, and setLinkType refuses changes.
     */
    private DebugPublishModel debugModel;
    private LPMediaServerInfoModel mediaServerInfo;
    /**
     * Three publish presets sent to the room server, sized 320x240, 640x480 and 1280x720;
     * currentDefinition is the one included in the next requestPublish.
     */
    private LPMediaPublishReqDefinitionModel stdDefinition;
    private LPMediaPublishReqDefinitionModel highDefinition;
    private LPMediaPublishReqDefinitionModel hd720Definition;
    private LPMediaPublishReqDefinitionModel currentDefinition;

    /**
     * The three presets all take the room's audio codec, so getRoomInfo() must be available at
     * construction time.
     */
    LPRecorderImpl(LivePlayer livePlayer, LPMediaServerInfoModel mediaServerInfo, LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
        this.livePlayer = livePlayer;
        this.mediaServerInfo = mediaServerInfo;
        publishIndex = 0;
        linkTypeSubject = new LPKVOSubject<>(mediaServerInfo.upLinkType);
        cameraOnSubject = new LPKVOSubject<>(false);
        micOnSubject = new LPKVOSubject<>(false);
        debugStateSubject = new LPKVOSubject<>(true);
        beautyFilterSubject = new LPKVOSubject<>(false);
        videoDefinitionSubject = new LPKVOSubject<>(LPConstants.LPResolutionType.LOW);
        audioDataSubject = new LPKVOSubject<>();
        linkTypeSubject.setParameter(mediaServerInfo.upLinkType);
        stdDefinition = new LPMediaPublishReqDefinitionModel(LPConstants.VideoDefinition.Std, 320, 240, 15, 196, sdkContext.getRoomInfo().audioCodec);
        highDefinition = new LPMediaPublishReqDefinitionModel(LPConstants.VideoDefinition.High, 640, 480, 15, 400, sdkContext.getRoomInfo().audioCodec);
        hd720Definition = new LPMediaPublishReqDefinitionModel(LPConstants.VideoDefinition._720P, 1280, 720, 25, 1000, sdkContext.getRoomInfo().audioCodec);
        // Starts at the standard preset to match LOW, the initial value of videoDefinitionSubject.
        currentDefinition = stdDefinition;
        initLinkTypeSwitchable();
        // Subscriptions come last, so the handlers they may trigger find every field above already
        // set.
        subscribeObservers();
    }

    private void onMediaPublishRes(LPResRoomMediaPublishResModel model) throws Exception {
        // Must be cleared before publish() below, since publishOnTCP/publishOnUDP return at once
        // while a request is still marked outstanding.
        publishRequested = false;
        LPLogger.d("******LPRecorderImpl", "getObservableOfMediaPublishRes : " + model.session);
        // 接收到session
        session = model.session;
        ip = model.ip;
        tag = model.tag;
        // With no tag in the response, the server ip serves as the tag reported by
        // getUpLinkServer.
        if (TextUtils.isEmpty(tag)) {
            tag = model.ip;
        }
        port = model.port;
        // 收到session就开始推流
        publish();
        // 收到session就开始带暂存操作
        if (audioAttachPending) {
            attachAudio();
            audioAttachPending = false;
        }
        if (videoAttachPending) {
            attachVideo();
            videoAttachPending = false;
        }

        // Pushes the value that setLinkType stored silently through setParameter, so link-type
        // subscribers hear about it only once the new session exists.
        if (linkTypeNotifyPending) {
            linkTypeNotifyPending = false;
            linkTypeSubject.setParameter(linkTypeSubject.getParameter());
        }
    }

    /**
     * With the partner consistency strategy 0, anyone may switch links. With any other value, only
     * a teacher may, and only if the login model's teacherSwitchable is 1; for example, with
     * strategy 1 an assistant gets false.
     */
    private void initLinkTypeSwitchable() {
        LPConstants.LPUserType userType = sdkContext.getCurrentUser().getType();
        int strategy = sdkContext.getPartnerConfig().liveLinkTypeConsistency;
        if (strategy == 0) {
            linkTypeSwitchable = true;
        } else {
            if (userType == LPConstants.LPUserType.Teacher) {
                linkTypeSwitchable = sdkContext.getRoomLoginModel().teacherSwitchable == 1;
            } else {
                linkTypeSwitchable = false;
            }
        }
    }

    /**
     * Sends only the current definition. The session field goes along as is, and it is null after
     * an unpublish. The outstanding flag is raised only after the request is handed to the room
     * server.
     */
    private void requestPublish() {
        LPMediaPublishReqModel req = new LPMediaPublishReqModel();
        req.definitions = new ArrayList<>();
        req.definitions.add(currentDefinition);
        req.classId = String.valueOf(sdkContext.getRoomInfo().roomId);
        req.userId = sdkContext.getCurrentUser().userId;
        req.linkType = getLinkType();
        req.session = session;
        req.specialCustomer = sdkContext.getPartnerConfig().specialCustomer;
        req.udpForeignProxy = sdkContext.getPartnerConfig().liveUDPForeignProxy;
        req.tcpForeignProxy = sdkContext.getPartnerConfig().liveTCPForeignProxy;
        req.msConfig = sdkContext.getPartnerConfig().msConfig;
        req.userNumber = sdkContext.getCurrentUser().number;
        if (!TextUtils.isEmpty(preferredCdn)) {
            req.preferredCDN = preferredCdn;
        }
        sdkContext.getRoomServer().requestMediaPublishReq(req);
        publishRequested = true;
    }

    /**
     * Reads the raw player flags, so muted audio also counts as attached here. Unpublish is sent
     * with the old session before it is cleared. The return value tells callers whether any track
     * was live, so they notify the media view model only when something changed.
     */
    private boolean stopPublishingInternal() {
        boolean isAudioAttached = livePlayer.isAudioAttached();
        boolean isVideoAttached = livePlayer.isVideoAttached();
        if (isAudioAttached) {
            livePlayer.detachAudio();
            micOnSubject.setParameter(false);
        }
        if (isVideoAttached) {
            livePlayer.detachVideo();
            cameraOnSubject.setParameter(false);
        }
        // The mute state does not survive a stop; the next attach starts from fully detached
        // audio.
        audioMuted = false;
        sdkContext.getRoomServer().requestMediaUnPublish(
                String.valueOf(sdkContext.getRoomInfo().roomId),
                sdkContext.getCurrentUser().userId, session);
        session = null;
        livePlayer.publishAVClose();
        LPLogger.d(TAG, "stopPublishingInternal : publishAVClose");
        AliYunLogHelper.getInstance().addDebugLog("stopPublishingInternal : publishAVClose");
        return isVideoAttached || isAudioAttached;
    }


    /**
     * TCP推流，没有session时先请求推流session
     */
    private void publishOnTCP(String roomId, String ip, int port) {
        // A request is already pending; the stream opens when the response calls publish() again.
        if (publishRequested) {
            return;
        }
        // Without a session the stream cannot open yet; onMediaPublishRes calls publish() once the
        // session arrives.
        if (TextUtils.isEmpty(session)) {
            requestPublish();
            return;
        }
        // Keeps the name index below 999; for example, a publishIndex of 1000 gives 1.
        int index = publishIndex % 999;
        streamName = PublishUrlBuilder.buildStreamName(roomId, sdkContext.getCurrentUser().getUserId(), index);
        String pUrlTCP = PublishUrlBuilder.buildTcpUrl(new LPIpAddress(ip, port).getAll(), streamName);
        // TCP carries the stream name in the URL and passes 0 and an empty name to publishAV; the
        // UDP path passes the numeric user id and the name instead.
        streamId = livePlayer.publishAV(pUrlTCP, 0, "");
        LPLogger.d(TAG, "publishOnTCP : roomId " + roomId + " : ip " + ip + " : port " + port + " : streamId " + streamId);
        AliYunLogHelper.getInstance().addDebugLog("publishOnTCP : roomId " + roomId + " : ip " + ip + " : port " + port + " : streamId " + streamId);
    }

    /**
     * UDP推流，没有session时先请求推流session
     */
    private void publishOnUDP(String roomId, String ip, int port) {
        if (publishRequested) {
            return;
        }
        if (TextUtils.isEmpty(session)) {
            requestPublish();
            return;
        }
        int index = publishIndex % 999;
        streamName = PublishUrlBuilder.buildStreamName(roomId, sdkContext.getCurrentUser().getUserId(), index);
        String publishUrl = PublishUrlBuilder.buildUdpUrl(ip, port);
        // Integer.parseInt throws NumberFormatException unless the user id is a decimal integer
        // string.
        streamId = livePlayer.publishAV(publishUrl, Integer.parseInt(sdkContext.getCurrentUser().getUserId()), streamName);
        LPLogger.d(TAG, "publishOnUDP : roomId " + roomId + " : ip " + ip + " : port " + port + " : streamId " + streamId);
        AliYunLogHelper.getInstance().addDebugLog("publishOnUDP : roomId " + roomId + " : ip " + ip + " : port " + port + " : streamId " + streamId);
    }

    /**
     * Restarts the stream after a re-login, but only while publishing.
     */
    private void onReLoginPublish(Integer retry) throws Exception {
        if (!isPublishing()) {
            return;
        }
        // States are captured before stopPublishingInternal detaches everything. Since
        // isAudioAttached() excludes muted audio, muted audio is not brought back.
        boolean isVideoAttached = isVideoAttached();
        boolean isAudioAttached = isAudioAttached();
        // Clears the session, so the publish call below only sends a new request; the attaches
        // after it find no session and become pending, and onMediaPublishRes replays them.
        stopPublishingInternal();
        if (getLinkType() == LPConstants.LPLinkType.TCP) {
            publishOnTCP(String.valueOf(mediaServerInfo.roomId), ip, port);
        } else {
            publishOnUDP(String.valueOf(mediaServerInfo.roomId), ip, port);
        }

        if (isAudioAttached) {
            attachAudio();
        }
        if (isVideoAttached) {
            attachVideo();
        }
        notifyPublishStateChanged(true);
    }

    private void onRemoteControlDeny(LPResRoomMediaControlModel mediaModel) throws Exception {
        remoteControlDenySubject.onNext(mediaModel);
    }

    /**
     * Handles a remote media control; the subscription delays it by 100 ms and delivers it on the
     * main thread.
     */
    private void onRemoteControl(LPResRoomMediaControlModel mediaModel) throws Exception {
        // Inside this branch forbid-all is already true, so forbidMe is simply the inverse of the
        // requested audio state.
        if (sdkContext.getGlobalVM().isForbidAll()) {
            boolean forbidMe = !mediaModel.isAudioOn() && sdkContext.getGlobalVM().isForbidAll();
            sdkContext.getGlobalVM().setForbidMe(forbidMe);
        }
        sdkContext.getRoomServer().sendRemoteControl(sdkContext.getCurrentUser().getUserId(), mediaModel.isAudioOn(), mediaModel.isVideoOn());

        // An agreed request publishes if needed and attaches audio when audio_on is set; video is
        // not attached here. Any other request stops publishing.
        if (mediaModel.isApplyAgreed()) {
            if (!isPublishing()) {
                publish();
                AliYunLogHelper.getInstance().addDebugLog("media remote control publish");
            }
            if (mediaModel.audio_on && !isAudioAttached()) {
                attachAudio();
                AliYunLogHelper.getInstance().addDebugLog("media remote control attachAudio");
            }
        } else {
            AliYunLogHelper.getInstance().addDebugLog("media remote control stopPublishing");
            stopPublishing();
        }
        // Forwarded after local handling, so UI subscribers see the state that follows the change.
        remoteControlSubject.onNext(mediaModel);
    }

    /**
     * Returns true only when video was actually detached. It returns false during audition, with
     * no player, or when no video is attached.
     */
    private boolean detachVideoInternal(boolean notifyState) {
        if (sdkContext.isAudition()) {
            return false;
        }
        boolean ret;
        if (livePlayer == null) {
            return false;
        }
        if (!livePlayer.isVideoAttached()) {
            return false;

        }
        AliYunLogHelper.getInstance().addDebugLog("detachVideo");
        livePlayer.detachVideo();
        videoAttachPending = false;
        ret = true;
        // Audio that detachAudioInternal had muted only because video was attached is now detached
        // outright, and its flags are reset.
        if (livePlayer.isAudioAttached()) {
            if (audioMuted) {
                livePlayer.detachAudio();
                audioMuted = false;
                audioAttachPending = false;
            }
        }
        cameraOnSubject.setParameter(false);
        // The media view model is told to reconfigure (true) only when no live audio remains; with
        // live audio still attached it gets false.
        if (notifyState) {
            if (isAudioAttached()) {
                notifyPublishStateChanged(false);
            } else {
                notifyPublishStateChanged(true);
            }
        }
        return ret;
    }

    /**
     * Checks run in a fixed order: class started, audition, forbidden, already live, then no
     * session. Each failing check returns false, and only a successful change returns true and
     * turns the mic subject on.
     */
    private boolean attachAudioInternal(boolean notifyState) {
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(-53L, "\u4e0a\u8bfe\u72b6\u6001\u624d\u80fd\u5f00\u59cb\u63a8\u6d41"));
            return false;
        }

        if (sdkContext.isAudition()) {
            return false;
        }

        // 非老师或助教被禁时，或全体禁音时，无法打开麦克风
        if ((!sdkContext.isTeacherOrAssistant() && sdkContext.getGlobalVM().isForbidMe()) || sdkContext.getGlobalVM().getForbidAllAudioStatus()) {
            sdkContext.getRoomErrorListener().onError(new LPError(-32L, "\u8001\u5e08\u7981\u6b62\u6253\u5f00\u9ea6\u514b\u98ce"));
            return false;
        }

        boolean ret;
        if (livePlayer == null) {
            return false;
        }
        // Live, unmuted audio is already on, so there is nothing to do.
        if (livePlayer.isAudioAttached() && !audioMuted) {
            return false;
        }

        // session空等待session返回attach音频
        if (TextUtils.isEmpty(session)) {
            audioAttachPending = true;
            return false;
        }

        // 设置 livePlayer 相关
        if (isVideoAttached() && audioMuted) {
            AliYunLogHelper.getInstance().addDebugLog("livePlayer unMuteAudio");
            livePlayer.unmuteAudio();
            audioMuted = false;
            if (notifyState) {
                notifyPublishStateChanged(false);
            }
        } else if (!livePlayer.isAudioAttached()) {
            AliYunLogHelper.getInstance().addDebugLog("livePlayer attachAudio");
            livePlayer.attachAudio();
            audioMuted = false;
            if (notifyState) {
                notifyPublishStateChanged(true);
            }
        } else if (!audioMuted) {
            return false;
        }
        ret = true;

        micOnSubject.setParameter(true);
        return ret;
    }

    /**
     * With video attached, audio is muted rather than detached, so the track stays and only
     * reConfig false is sent. Without video, the audio is detached and true is sent. Either way
     * the mic subject goes false.
     */
    private boolean detachAudioInternal(boolean notifyState) {
        if (sdkContext.isAudition()) {
            return false;
        }
        boolean ret;
        if (livePlayer == null) {
            return false;
        }
        if (!livePlayer.isAudioAttached()) {
            return false;

        }
        if (isVideoAttached()) {
            AliYunLogHelper.getInstance().addDebugLog("livePlayer muteAudio");
            livePlayer.muteAudio();
            audioMuted = true;
            if (notifyState) {
                notifyPublishStateChanged(false);
            }
        } else {
            AliYunLogHelper.getInstance().addDebugLog("livePlayer detachAudio");
            livePlayer.detachAudio();
            audioAttachPending = false;
            if (notifyState) {
                notifyPublishStateChanged(true);
            }
        }
        ret = true;

        micOnSubject.setParameter(false);
        return ret;
    }

    /**
     * Callers pass false for mute or unmute beside video and for dropping video while live audio
     * stays, and true for other changes. Nothing is sent while a link switch waits for its new
     * session.
     */
    private void notifyPublishStateChanged(boolean reConfig) {
        if (!linkTypeNotifyPending) {
            sdkContext.getMediaVM().requestPublish(reConfig);
        }
    }

    private void subscribeObservers() {

        // No observeOn here, so onReLoginPublish runs on the thread that emits on the re-login
        // subject.
        reLoginSubscription = sdkContext.getReLoginPublishSubject().subscribe(this::onReLoginPublish);

        // The outward subjects are created before anything subscribes, so their getters never
        // return null after construction.
        remoteControlSubject = PublishSubject.create();
        remoteControlSubscription = sdkContext.getRoomServer().getObservableOfMediaRemoteControl()
                .delay(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoteControl);

        remoteControlDenySubject = PublishSubject.create();
        remoteControlDenySubscription = sdkContext.getRoomServer().getObservableOfMediaRemoteControlDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoteControlDeny);

        publishResSubscription = sdkContext.getRoomServer().getObservableOfMediaPublishRes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaPublishRes);

        debugPublishSubject = PublishSubject.create();
        debugPublishSubscription = debugPublishSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(this::onDebugPublish);
    }

    /**
     * Completing the outward subjects first lets their downstream subscribers finish before the
     * inbound subscriptions are disposed.
     */
    private void unSubscribeObservers() {

        remoteControlSubject.onComplete();

        remoteControlDenySubject.onComplete();

        debugPublishSubject.onComplete();

        LPRxUtils.dispose(reLoginSubscription);
        LPRxUtils.dispose(remoteControlSubscription);
        LPRxUtils.dispose(remoteControlDenySubscription);
        LPRxUtils.dispose(publishResSubscription);
        LPRxUtils.dispose(debugPublishSubscription);
    }

    public PublishSubject<LPResRoomMediaControlModel> getRemoteControlDenySubject() {
        return remoteControlDenySubject;
    }

    /**
     * Both attaches run with notify off, then a single reconfigure is sent if either changed.
     * Video goes first, so a missing preview throws before audio is touched.
     */
    @Override
    public void attachAVideo() {
        boolean videoRestart = attachVideoInternal(false);
        boolean audioRestart = attachAudioInternal(false);
        if (audioRestart || videoRestart) {
            notifyPublishStateChanged(true);
        }
    }

    @Override
    public void attachAudio() {
        attachAudioInternal(true);
    }

    @Override
    public void attachVideo() {
        attachVideoInternal(true);
    }

    @Override
    public void closeBeautyFilter() {
        livePlayer.setBeautyLevel(0);
        beautyFilterSubject.setParameter(false);
    }

    @Override
    public void closeFlashLight() {
        livePlayer.setFlashLightStatus(false);
    }

    /**
     * Video is detached first, so detachAudioInternal then sees no video and fully detaches
     * instead of muting. If the audio was already muted, detachVideoInternal removes it, and the
     * audio call then returns false.
     */
    @Override
    public void detachAVideo() {
        boolean videoRestart = detachVideoInternal(false);
        boolean audioRestart = detachAudioInternal(false);
        if (audioRestart || videoRestart) {
            notifyPublishStateChanged(true);
        }
    }

    @Override
    public void detachAudio() {
        detachAudioInternal(true);
    }

    @Override
    public void detachVideo() {
        detachVideoInternal(true);
    }

    @Override
    public int enableDualStreamMode(boolean shouldEnable) {
        return -1;
    }

    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public boolean getCameraOrientation() {
        return frontCamera;
    }

    @Override
    public LPCameraView getCameraView() {
        return cameraView;
    }

    @Override
    public PublishSubject<DebugPublishModel> getDebugPublishSubject() {
        return debugPublishSubject;
    }

    /**
     * A stored debug model's link type takes precedence over the subject's value.
     */
    @Override
    public LPConstants.LPLinkType getLinkType() {
        if (debugModel != null) {
            return debugModel.linkType;
        }
        return linkTypeSubject.getParameter();
    }

    public LivePlayer getLivePlayer() {
        return livePlayer;
    }

    @Override
    public LPConstants.LPResolutionType getMaxVideoDefinition() {
        return LPConstants.LPResolutionType._720;
    }

    @Override
    public PublishSubject<LPResRoomMediaControlModel> getMediaControlModelPublishSubject() {
        return remoteControlSubject;
    }

    @Override
    public Flowable<Boolean> getObservableDebugStateUI() {
        return debugStateSubject.newObservableOfParameterChanged();
    }

    @Override
    public Observable<byte[]> getObservableOfAudioData() {
        return audioDataSubject.newObservableOfParameterChanged().toObservable();
    }

    @Override
    public Flowable<Boolean> getObservableOfBeautyFilterChange() {
        return beautyFilterSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<Boolean> getObservableOfCameraOn() {
        return cameraOnSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return linkTypeSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<Boolean> getObservableOfMicOn() {
        return micOnSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPConstants.MediaNetworkQuality> getObservableOfNetworkQuality() {
        return Flowable.empty();
    }

    @Override
    public Flowable<BJYRtcEventObserver.LocalStreamStats> getObservableOfUpPacketLossRate() {
        return Flowable.empty();
    }

    @Override
    public Flowable<LPConstants.LPResolutionType> getObservableOfVideoDefinition() {
        return videoDefinitionSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPVideoScreenshot> getObservableOfVideoScreenshot() {
        return Flowable.empty();
    }

    @Override
    public Flowable<LPConstants.VolumeLevel> getObservableOfVolume() {
        return sdkContext.getMediaVM().getVolumeLevelObservable();
    }

    @Override
    public View getPreview() {
        return previewView;
    }

    @Override
    public int getPublishIndex() {
        return publishIndex;
    }

    @Override
    public String getPublishSession() {
        return session;
    }

    /**
     * Reuses one model instance and refreshes width and height from the player on each call, so a
     * reference kept from an earlier call changes too.
     */
    @Override
    public LPMediaResolutionModel getResolution() {
        if (resolutionModel == null) {
            resolutionModel = new LPMediaResolutionModel(livePlayer.getVideoWidth(), livePlayer.getVideoHeight());
        } else {
            resolutionModel.height = livePlayer.getVideoHeight();
            resolutionModel.width = livePlayer.getVideoWidth();
        }
        return resolutionModel;
    }

    @Override
    public int getStreamId() {
        return streamId;
    }

    @Override
    public String getStreamName() {
        return streamName;
    }

    @Override
    public LPIpAddress getUpLinkServer() {
        LPIpAddress upLinkServer;
        if (debugModel != null) {
            upLinkServer = new LPIpAddress(debugModel.ip, debugModel.port);
        } else {
            upLinkServer = new LPIpAddress(ip, port);
        }
        upLinkServer.tag = tag;
        return upLinkServer;
    }

    /**
     * -1 is the value streamId holds before any publishAV call.
     */
    @Override
    public LivePlayerInfo getUpStreamInfo(int streamId) {
        if (streamId == -1) {
            return null;
        } else {
            return livePlayer.getStreamInfo(streamId);
        }
    }

    @Override
    public LPConstants.LPResolutionType getVideoDefinition() {
        return videoDefinitionSubject.getParameter();
    }

    /**
     * Restarts capture by detaching and reattaching the video. It does nothing when no video is
     * attached and leaves the camera subject unchanged.
     */
    @Override
    public void invalidVideo() {
        if (livePlayer == null) {
            return;
        }
        if (!livePlayer.isVideoAttached()) {
            return;
        }
        livePlayer.detachVideo();
        livePlayer.attachVideo();
    }

    /**
     * Muted audio counts as not attached, even though the player still has the audio track.
     */
    @Override
    public boolean isAudioAttached() {
        if (livePlayer == null) {
            return false;
        }
        return !audioMuted && livePlayer.isAudioAttached();
    }

    @Override
    public boolean isBeautyFilterOn() {
        return beautyFilterSubject.getParameter();
    }

    @Override
    public boolean isPublishing() {
        if (livePlayer == null) {
            return false;
        }
        return livePlayer.isPublishing();
    }

    @Override
    public boolean isVideoAttached() {
        if (livePlayer == null) {
            return false;
        }
        return livePlayer.isVideoAttached();
    }

    @Override
    public void openBeautyFilter() {
        livePlayer.setBeautyLevel(1);
        beautyFilterSubject.setParameter(true);
    }

    @Override
    public void openFlashLight() {
        livePlayer.setFlashLightStatus(true);
    }

    /**
     * Refuses to start before class starts or during audition. The debug path uses the debug ip,
     * port and link type and leaves linkTypeSubject alone; the normal path writes back the link
     * type it used.
     */
    @Override
    public void publish() {
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(-53L, "\u4e0a\u8bfe\u72b6\u6001\u624d\u80fd\u5f00\u59cb\u63a8\u6d41"));
            return;
        }

        if (sdkContext.isAudition()) {
            return;
        }

        if (debugModel != null) {
            String roomId = String.valueOf(mediaServerInfo.roomId);
            String debugIp = debugModel.ip;
            int debugPort = debugModel.port;
            if (debugModel.linkType == LPConstants.LPLinkType.TCP) {
                publishOnTCP(roomId, debugIp, debugPort);
            } else {
                publishOnUDP(roomId, debugIp, debugPort);
            }
        } else {
            if (linkTypeSubject.getParameter() == LPConstants.LPLinkType.TCP) {
                publishOnTCP(String.valueOf(mediaServerInfo.roomId), ip, port);
                linkTypeSubject.setParameter(LPConstants.LPLinkType.TCP);
            } else {
                publishOnUDP(String.valueOf(mediaServerInfo.roomId), ip, port);
                linkTypeSubject.setParameter(LPConstants.LPLinkType.UDP);
            }
        }
        // Reached right after a call that may only have sent a session request, in which case the
        // player is not yet publishing.
        if (sdkContext.getAVManager().getPlayer() instanceof LPPlayerImpl && !isPublishing()) {
            ((LPPlayerImpl) sdkContext.getAVManager().getPlayer()).fallbackToUdpForStudent();
        }
    }

    /**
     * Subscriptions go first, so no remote control or re-login event can restart publishing during
     * shutdown.
     */
    @Override
    public void release() {
        unSubscribeObservers();
        if (livePlayer.isPublishing()) {
            stopPublishing();
        }
    }

    @Override
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType lpResolutionType) {
        // Clamps by resolution height. Above 720 it sets _720 and returns error -38, below LOW it
        // sets LOW and returns -37, and in range it applies the value and returns null.
        if(lpResolutionType.getResolutionHeight()> LPConstants.LPResolutionType._720.getResolutionHeight()){
            switchResolution(LPConstants.LPResolutionType._720);
            return LPError.getNewError(-38,"\u8d85\u51fa\u53ef\u8bbe\u7f6e\u5206\u8fa8\u7387\u8303\u56f4\uff0c\u5df2\u8bbe\u7f6e\u6700\u9ad8\u5206\u8fa8\u7387");
        }else if(lpResolutionType.getResolutionHeight()<LPConstants.LPResolutionType.LOW.getResolutionHeight()){
            switchResolution(LPConstants.LPResolutionType.LOW);
            return LPError.getNewError(-37,"\u8d85\u51fa\u53ef\u8bbe\u7f6e\u5206\u8fa8\u7387\u8303\u56f4\uff0c\u5df2\u8bbe\u7f6e\u6700\u4f4e\u5206\u8fa8\u7387");
        }else{
            switchResolution(lpResolutionType);
        }
        return null;
    }

    @Override
    public void setLocalVideoMirror(boolean localVideoMirror) {
    }

    @Override
    public boolean setLinkType(LPConstants.LPLinkType linkType) {
        // Refused when the role or partner config forbids switching, or when a debug link is
        // active.
        if (!linkTypeSwitchable || debugModel != null) {
            LPLogger.d(TAG, "setLinkType : " + linkTypeSwitchable + " ; " + (debugModel != null));
            return false;
        }

        if (linkType == LPConstants.LPLinkType.UDP) {
            this.preferredCdn = null;
        }

        // Stored without notifying; onMediaPublishRes publishes the value once the new session
        // arrives.
        linkTypeSubject.setParameterWithoutNotify(linkType);
        linkTypeNotifyPending = true;
        AliYunLogHelper.getInstance().addDebugLog("setLinkType " + linkType);
        // When not publishing, only the stored type changes and it applies at the next publish();
        // true is returned either way.
        if (isPublishing()) {
            // Tears down like stopPublishingInternal, but leaves the mic and camera subjects and
            // audioMuted untouched, so the reattach below can restore them.
            boolean isAudioAttached = livePlayer.isAudioAttached();
            boolean isVideoAttached = livePlayer.isVideoAttached();
            if (isAudioAttached) {
                livePlayer.detachAudio();
            }
            if (isVideoAttached) {
                livePlayer.detachVideo();
            }
            sdkContext.getRoomServer().requestMediaUnPublish(String.valueOf(sdkContext.getRoomInfo().roomId), sdkContext.getCurrentUser().userId, session);
            // With the session cleared, the publishOnTCP/publishOnUDP call below sends a new
            // request and waits for onMediaPublishRes.
            session = null;

            livePlayer.publishAVClose();

            if (sdkContext.getPartnerConfig().avConfig.indexChange == 0) {
                publishIndex = publishIndex + 1;
            }
            if (linkType == LPConstants.LPLinkType.TCP) {
                publishOnTCP(String.valueOf(mediaServerInfo.roomId), ip, port);
            } else {
                publishOnUDP(String.valueOf(mediaServerInfo.roomId), ip, port);
            }

            // Muted audio was detached above and stays off, with only its flag reset. Live audio
            // is reattached, which becomes pending until the new session arrives.
            if (isAudioAttached) {
                if (audioMuted) {
                    audioMuted = false;
                } else {
                    attachAudio();
                }
            }
            if (isVideoAttached) {
                attachVideo();
            }
        }

        return true;
    }

    /**
     * Must be called before attachVideo, which throws when previewView is null and reads
     * cameraView's aspect ratio. A surface view is given media-overlay Z order; a texture view
     * needs no such setting.
     */
    @Override
    public void setPreview(LPCameraView lpCameraView) {
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(-53L, "\u4e0a\u8bfe\u72b6\u6001\u624d\u80fd\u5f00\u59cb\u63a8\u6d41"));
            return;
        }

        if (lpCameraView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW) {
            CameraGLSurfaceView camera = new CameraGLSurfaceView(lpCameraView.getContext());
            camera.setZOrderMediaOverlay(true);
            previewView = camera;
            livePlayer.setLocalPreview(camera);
        } else {
            CameraGLTextureView camera = new CameraGLTextureView(lpCameraView.getContext());
            previewView = camera;
            livePlayer.setLocalPreview(camera);
        }

        lpCameraView.setHolderView(previewView);
        this.cameraView = lpCameraView;
    }

    /**
     * The same CDN again returns false with no change; a new one is stored and then goes through
     * setLinkType(TCP), whose result is returned.
     */
    @Override
    public boolean setTcpWithCdn(String cdn) {
        if (cdn.equals(preferredCdn)) {
            return false;
        } else {
            this.preferredCdn = cdn;
            return setLinkType(LPConstants.LPLinkType.TCP);
        }
    }

    /**
     * A reconfigure is sent only when a track was actually attached before stopping; the player's
     * onStartHook runs in either case.
     */
    @Override
    public void stopPublishing() {
        if (!isPublishing()) {
            return;
        }
        LPLogger.d(TAG, "stopPublishing");
        AliYunLogHelper.getInstance().addDebugLog("stopPublishing");
        if (stopPublishingInternal()) {
            notifyPublishStateChanged(true);
        }
        if (sdkContext.getAVManager().getPlayer() instanceof LPPlayerImpl) {
            ((LPPlayerImpl) sdkContext.getAVManager().getPlayer()).onStartHook();
        }
    }

    /**
     * Flips the flag that getCameraOrientation returns; it starts true, and this method never
     * checks whether the switch succeeded.
     */
    @Override
    public void switchCamera() {
        if (sdkContext.isAudition()) {
            return;
        }
        livePlayer.switchCamera();
        frontCamera = !frontCamera;
    }

    /**
     * Opens a UDP stream to the new endpoint under the current session and index. The new ip, port
     * and tag are stored for getUpLinkServer and later republishes, and invalidVideo then restarts
     * the video capture.
     */
    @Override
    public void switchUDPLink(String ip, int port) {
        int index = publishIndex % 999;
        String name = PublishUrlBuilder.buildStreamName(
                String.valueOf(sdkContext.getRoomInfo().roomId),
                sdkContext.getCurrentUser().getUserId(),
                index);
        String url = PublishUrlBuilder.buildUdpUrl(ip, port);
        this.ip = ip;
        this.tag = ip;
        this.port = port;
        streamId = livePlayer.publishAV(url, Integer.parseInt(sdkContext.getCurrentUser().getUserId()), name);
        invalidVideo();
    }

    @Override
    public void takeVideoScreenshot(String size) {
    }

    /**
     * Returns true only after actually attaching. A missing preview throws; otherwise each
     * blocking condition returns false, and a missing session marks the attach pending.
     */
    private boolean attachVideoInternal(boolean notifyState) {
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(-53L, "\u4e0a\u8bfe\u72b6\u6001\u624d\u80fd\u5f00\u59cb\u63a8\u6d41"));
            return false;
        }

        if (sdkContext.isAudition()) {
            return false;
        }

        if (previewView == null) {
            throw new NullPointerException("cameraGLSurfaceView is null");
        }
        boolean ret = true;
        if (livePlayer == null) {
            return false;
        }
        if (livePlayer.isVideoAttached()) {
            return false;
        }
        // session空等待session返回attach视频
        if (TextUtils.isEmpty(session)) {
            videoAttachPending = true;
            return false;
        }

        // 设置livePlayer相关
        LPLogger.d(TAG, "attachVideo");
        AliYunLogHelper.getInstance().addDebugLog("attachVideo");
        livePlayer.attachVideo();
        // Fit aspect ratio maps to player display mode 0, and every other ratio maps to 1.
        livePlayer.setLocalDisplayMode(cameraView.getAspectRatio() == LPConstants.LPAspectRatio.Fit ? 0 : 1);

        cameraOnSubject.setParameter(true);
        if (notifyState) {
            notifyPublishStateChanged(true);
        }
        return ret;
    }

    /**
     * Handles debug events on the main thread. A link-switch event stores its model even when not
     * publishing, so the next publish() uses it; while publishing, it restarts the stream on the
     * debug endpoint.
     */
    private void onDebugPublish(DebugPublishModel transformedEntity) throws Exception {
        LPLogger.d(TAG, "mDebugPublishSubject : accept");
        DebugPublishModel.DebugSwitchType switchType = transformedEntity.switchType;
        if (switchType == DebugPublishModel.DebugSwitchType.TYPE_DEBUG_LINK_SWITCH) {
            // 应用测试链路
            debugModel = transformedEntity;
            if (!isPublishing()) {
                return;
            }
            boolean isAudioAttached = livePlayer.isAudioAttached();
            boolean isVideoAttached = livePlayer.isVideoAttached();
            // stopPublishingInternal resets audioMuted and clears the session, so publish() sends
            // a fresh request and the attaches below become pending.
            stopPublishingInternal();
            session = null;
            publish();

            if (isAudioAttached) {
                attachAudio();
                if (audioMuted) {
                    livePlayer.muteAudio();
                }
            }
            if (isVideoAttached) {
                attachVideo();
            }

        } else if (switchType == DebugPublishModel.DebugSwitchType.TYPE_DEBUG_AV_SWITCH) {
            // 应用切换音视频
            if (transformedEntity.videoEnabled) {
                if (!isVideoAttached()) {
                    debugStateSubject.setParameter(true);
                }
            } else {
                if (isVideoAttached()) {
                    debugStateSubject.setParameter(false);
                }
            }
            if (transformedEntity.audioEnabled) {
                if (!isAudioAttached()) {
                    attachAudio();
                }
            } else {
                if (isAudioAttached()) {
                    detachAudio();
                }
            }
        } else if (switchType == DebugPublishModel.DebugSwitchType.TYPE_DEBUG_SWITCH_UPLINK) {
            // setLinkType refuses this while a debug link model is stored.
            setLinkType(transformedEntity.linkType);
        }
    }

    /**
     * Applies a server-driven link change. Switchable is forced true first, so the role check in
     * setLinkType cannot refuse it (a stored debug model still can), and is then recomputed from
     * the model's teacherSwitchable instead of the login model's.
     */
    public void onLinkTypeChange(LPResRoomLinkTypeChangeModel model) {
        if (sdkContext == null) return;
        linkTypeSwitchable = true;
        setLinkType(model.linkType);
        int strategy = sdkContext.getPartnerConfig().liveLinkTypeConsistency;
        if (strategy == 0) {
            linkTypeSwitchable = true;
        } else {
            LPConstants.LPUserType userType = sdkContext.getCurrentUser().getType();
            if (userType == LPConstants.LPUserType.Teacher) {
                linkTypeSwitchable = model.teacherSwitchable == 1;
            } else {
                linkTypeSwitchable = false;
            }
        }
    }

    /**
     * Maps the type to player capture levels 1, 2 and 3 and to the matching preset, which reaches
     * the server only with the next requestPublish. Types other than HIGH and _720 use level 1 and
     * the standard preset, but the subject still receives the type as given.
     */
    private void switchResolution(LPConstants.LPResolutionType resolutionType) {
        switch (resolutionType) {
            case HIGH:// 480p
                livePlayer.setCaptureVideoDefinition(2);
                currentDefinition = highDefinition;
                break;
            case _720:
                livePlayer.setCaptureVideoDefinition(3);
                currentDefinition = hd720Definition;
                break;
            case LOW:
            default:
                livePlayer.setCaptureVideoDefinition(1);
                currentDefinition = stdDefinition;
                break;
        }
        AliYunLogHelper.getInstance().addDebugLog("switchResolution " + currentDefinition);
        // Attached video is restarted so the new capture level takes effect at once.
        if (livePlayer.isVideoAttached()) {
            livePlayer.detachVideo();
            livePlayer.attachVideo();
        }
        videoDefinitionSubject.setParameter(resolutionType);
    }

    /**
     * Reports the current user's id with the lag time; nothing happens without a listener.
     */
    void notifyPlayLag(int streamId, int playLagTime, LPAVListener moduleAVListener) {
        if (moduleAVListener != null) {
            moduleAVListener.onPlayLag(sdkContext.getCurrentUser().userId, playLagTime);
        }
    }
}
