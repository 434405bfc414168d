/*
 * Drives local audio and video publishing through an RTC engine and exposes it through the
 * recorder interface used by the rest of the live SDK. Attach and detach requests mute or unmute
 * the engine's local camera and mic, mirror the result into observable camera and mic subjects,
 * and report the publish state to the media view model. Publishing needs class to have started and
 * the engine channel to be joined: publish() only records the request until onJoinRoomResult
 * arrives, and attach calls made before the engine is published are held in pending flags that
 * onPublishResult replays. Remote media-control commands, debug commands and relogin events arrive
 * through Rx subscriptions set up in the constructor and are handled on the main thread. Error
 * 20004 triggers up to three delayed republish attempts, and release() tears down the
 * subscriptions, the retry callback and the canvas.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baijia.baijiashilian.liveplayer.LivePlayerInfo;
import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPMediaResolutionModel;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.debug.DebugLinkModel;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;
import com.baijiayun.livecore.wrapper.LPRecorder;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LPRTCRecorderImpl implements IDebugLink, LPRecorder {

    private final String TAG = LPRTCRecorderImpl.class.getCanonicalName();


    /**
     * Runs on the main looper 2000 ms after onOccurError unpublishes, rebinding the last camera
     * view, publishing again and re-attaching video; the count it increments is what stops
     * onOccurError after three tries.
     */
    class RetryRunnable implements Runnable {
        @Override
        public void run() {
            if (rtcEngine == null)
                return;
            setPreview(cameraView);
            rtcEngine.publish(false, false);
            attachVideo();
            retryCount++;
            LPLogger.d(TAG, "onOccurError: publish failed,try again count=" + retryCount);
        }
    }

    private BJYRtcEngine rtcEngine;
    private LPSDKContext sdkContext;
    /**
     * Number of publish retries after error 20004; onOccurError gives up once it reaches 3.
     */
    private int retryCount;
    private RetryRunnable retryRunnable;
    private Handler handler;
    /**
     * Render target created by setPreview; each new preview disposes the previous canvas first.
     */
    private BJYRtcEngine.BJYVideoCanvas videoCanvas;
    /**
     * Last known facing, refreshed when video is attached and flipped by switchCamera; returned by
     * getCameraOrientation.
     */
    private boolean frontCamera;
    /**
     * Last definition passed to applyResolution, returned by getVideoDefinition; starts at LOW
     * until a capture definition is set.
     */
    private LPConstants.LPResolutionType videoDefinition = LPConstants.LPResolutionType.LOW;

    private LPCameraView cameraView;

    /**
     * Holds a single host name written into tag, ipAddr and url alike by setUpLinkServerInfo.
     */
    private LPIpAddress upLinkServer;

    private LPKVOSubject<Boolean> cameraOnSubject;
    private LPKVOSubject<Boolean> micOnSubject;
    private LPKVOSubject<LPConstants.VolumeLevel> volumeLevelSubject;
    private LPKVOSubject<BJYRtcEventObserver.LocalStreamStats> upPacketLossRateSubject;
    private LPKVOSubject<LPConstants.MediaNetworkQuality> networkQualitySubject;
    private LPKVOSubject<LPVideoScreenshot> screenshotSubject;
    private PublishSubject<LPResRoomMediaControlModel> mediaControlSubject;
    private PublishSubject<LPResRoomMediaControlModel> mediaControlDenySubject;
    private PublishSubject<DebugLinkModel> debugPublishSubject;
    public LPKVOSubject<Boolean> debugStateSubject;

    private Disposable reLoginSubscription,
            mediaControlSubscription,
            mediaControlDenySubscription,
            debugSubscription,
            previewRebindSubscription;

    /**
     * Set when a debug link-switch command moves the engine to another media server, so the next
     * join result rebinds the preview.
     */
    private boolean mediaServerSwitched = false;
    /**
     * Setting this to true makes rebindPreview call setPreview again on the main thread with the
     * current camera view.
     */
    private LPKVOSubject<Boolean> previewRebindSubject;

    /**
     * Set by onJoinRoomResult; publish() calls into the engine only after this is true, otherwise
     * onJoinRoomResult does it.
     */
    private boolean joinedRoom;
    /**
     * Records that publish() was accepted, so a join that completes later still publishes.
     */
    private boolean publishRequested;
    // 是否已发起推流，避免重复调用 publish
    private boolean publishing = false;
    /**
     * True when attachVideo was asked for before the engine was published; onPublishResult replays
     * the attach and the flag is cleared on attach or detach.
     */
    private boolean attachVideoPending;
    private boolean attachAudioPending;
    /**
     * Upper bound on capture height; defaults to the _720 height and is replaced by the partner's
     * small-course height in NewSmallGroup rooms.
     */
    private int maxResolutionHeight = LPConstants.LPResolutionType._720.getResolutionHeight();

    /**
     * Camera and mic subjects start false and the debug UI state starts true; the handler is bound
     * to the main looper so the publish retry runs on the UI thread.
     */
    LPRTCRecorderImpl(BJYRtcEngine rtcEngine, LPSDKContext sdkContext) {
        this.rtcEngine = rtcEngine;
        this.sdkContext = sdkContext;
        cameraOnSubject = new LPKVOSubject<>(false);
        micOnSubject = new LPKVOSubject<>(false);
        volumeLevelSubject = new LPKVOSubject<>();
        upPacketLossRateSubject = new LPKVOSubject<>();
        networkQualitySubject = new LPKVOSubject<>();
        screenshotSubject = new LPKVOSubject<>();
        debugStateSubject = new LPKVOSubject<>(true);
        handler = new Handler(Looper.getMainLooper());
        retryRunnable = new RetryRunnable();
        upLinkServer = new LPIpAddress();

        // Only NewSmallGroup rooms with a configured small-course resolution override the default
        // cap, and that value can still be limited to the _1080 height by the min in
        // getMaxVideoDefinition and setCaptureVideoDefinition.
        if (sdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup && sdkContext.getPartnerConfig().smallCourseResolution != null) {
            maxResolutionHeight = sdkContext.getPartnerConfig().smallCourseResolution.height;
        }

        LPLogger.d(TAG, "resolutionType:" + maxResolutionHeight);
        // Subscriptions start immediately, so remote-control, relogin and debug events are handled
        // as soon as the recorder exists.
        subscribeObservers();
    }

    /**
     * Forwards a denied media-control command to its subject unchanged.
     */
    private void onMediaControlDenied(LPResRoomMediaControlModel modelData) throws Exception {
        mediaControlDenySubject.onNext(modelData);
    }

    /**
     * Answers the room server with this user's id and the audio and video flags from the command,
     * then re-emits the command so observers of getMediaControlModelPublishSubject can act on it.
     */
    private void handleMediaControl(final LPResRoomMediaControlModel modelData) throws Exception {
        sdkContext.getRoomServer().sendRemoteControl(sdkContext.getCurrentUser().getUserId(), modelData.isAudioOn(), modelData.isVideoOn());
        mediaControlSubject.onNext(modelData);
    }

    /**
     * Mutes the camera without needing a published stream and drops any pending video attach; with
     * enableNotify it calls requestPublish(false) if audio is still attached and
     * requestPublish(true) if not.
     */
    private boolean tryDetachVideo(boolean enableNotify) {
        if (rtcEngine == null)
            return false;
        attachVideoPending = false;
        cameraOnSubject.setParameter(false);
        rtcEngine.muteLocalCamera(true);
        LPLogger.d(TAG, "mute local camera true");
        AliYunLogHelper.getInstance().addDebugLog("关闭视频成功");
        if (enableNotify) {
            if (isAudioAttached()) {
                notifyMediaState(false);
            } else {
                notifyMediaState(true);
            }
        }
        return true;
    }

    private boolean tryAttachAudio(boolean enableNotify) {
        // Before class starts, attaching is refused with error -53 and nothing is made pending.
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(-53L,"上课状态才能开始推流"));
            return false;
        }
        LPLogger.d(TAG, "attach audio");
        AliYunLogHelper.getInstance().addDebugLog("打开音频开始");

        // Not yet published: remember the request and return false so onPublishResult can attach
        // once publishing succeeds.
        if (!rtcEngine.isPublished()) {
            attachAudioPending = true;
            return false;
        }

        attachAudioPending = false;
        micOnSubject.setParameter(true);
        rtcEngine.muteLocalMic(false);
        LPLogger.d(TAG, "mute local mic false");
        AliYunLogHelper.getInstance().addDebugLog("打开音频成功");
        if (enableNotify)
            notifyMediaState(true);
        return true;
    }

    /**
     * Mirror of tryDetachVideo for the mic: it calls requestPublish(false) when video is still
     * attached and requestPublish(true) when nothing remains.
     */
    private boolean tryDetachAudio(boolean enableNotify) {
        if (rtcEngine == null)
            return false;
        attachAudioPending = false;
        micOnSubject.setParameter(false);
        rtcEngine.muteLocalMic(true);
        LPLogger.d(TAG, "mute local mic true");
        AliYunLogHelper.getInstance().addDebugLog("关闭音频成功");
        if (enableNotify) {
            if (isVideoAttached()) {
                notifyMediaState(false);
            } else {
                notifyMediaState(true);
            }
        }
        return true;
    }

    /**
     * Single path by which attach, detach, stop and relogin handling report to the media view
     * model.
     */
    private void notifyMediaState(boolean isMediaProduce) {
        sdkContext.getMediaVM().requestPublish(isMediaProduce);
    }

    /**
     * Each subject is created before its subscription so the getters never hand out null while the
     * constructor runs.
     */
    private void subscribeObservers() {
        reLoginSubscription = sdkContext.getReLoginPublishSubject().subscribe(this::republishAfterRelogin);
        mediaControlSubject = PublishSubject.create();
        // Remote-control commands are delayed 100 ms and moved to the main thread before the reply
        // is sent and the command is re-emitted.
        mediaControlSubscription = sdkContext.getRoomServer()
                .getObservableOfMediaRemoteControl()
                .delay(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMediaControl);

        mediaControlDenySubject = PublishSubject.create();
        mediaControlDenySubscription = sdkContext.getRoomServer()
                .getObservableOfMediaRemoteControlDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaControlDenied);

        debugPublishSubject = PublishSubject.create();
        debugSubscription = debugPublishSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleDebugMessage((DebugLinkModel) o);
                    }

                    // An AV switch toggles video only through debugStateSubject, so whoever
                    // observes getObservableDebugStateUI does the camera work, while audio is
                    // attached or detached here directly; each side acts only when the current
                    // engine state differs from the request.
                    public void handleDebugMessage(DebugLinkModel modelData) throws Exception {
                        DebugLinkModel.DebugType type = modelData.type;
                        if (type == DebugLinkModel.DebugType.TYPE_DEBUG_AV_SWITCH) {
                            if (modelData.videoOn) {
                                if (!isVideoAttached()) {
                                    debugStateSubject.setParameter(true);
                                }
                            } else {
                                if (isVideoAttached()) {
                                    debugStateSubject.setParameter(false);
                                }
                            }

                            if (modelData.audioOn) {
                                if (!isAudioAttached()) {
                                    attachAudio();
                                }
                            } else {
                                if (isAudioAttached()) {
                                    detachAudio();
                                }
                            }
                        } else if (type == DebugLinkModel.DebugType.TYPE_DEBUG_LINK_SWITCH) {
                            String mediaServers = rtcEngine.getMediaServers();
                            LPLogger.d(TAG, "mediaServers : " + mediaServers);
                            // The flag is set before switching so that onJoinRoomResult, after the
                            // reconnect, knows to rebind the preview.
                            mediaServerSwitched = true;
                            if (rtcEngine != null) {
                                rtcEngine.switchMediaServer(modelData.name);
                            }
                        }
                    }
                });
        previewRebindSubject = new LPKVOSubject<>(false);
        // Only parameter changes are delivered, and they are moved to the main thread before the
        // preview is rebuilt.
        previewRebindSubscription = previewRebindSubject.newObservableOfParameterChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) this::rebindPreview);
    }


    /**
     * Completes the locally owned subjects so their downstream observers finish, then disposes
     * every subscription made in subscribeObservers.
     */
    private void unSubscribeObservers() {
        mediaControlSubject.onComplete();
        mediaControlDenySubject.onComplete();
        LPRxUtils.dispose(reLoginSubscription);
        LPRxUtils.dispose(mediaControlSubscription);
        LPRxUtils.dispose(mediaControlDenySubscription);
        debugPublishSubject.onComplete();
        LPRxUtils.dispose(debugSubscription);
        LPRxUtils.dispose(previewRebindSubscription);
    }

    void setUpLinkServerInfo(String hostName) {
        upLinkServer.tag = hostName;
        upLinkServer.ipAddr = hostName;
        upLinkServer.url = hostName;
    }

    LPKVOSubject<LPConstants.VolumeLevel> getVolumeLevelSubject() {
        return volumeLevelSubject;
    }

    LPKVOSubject<LPConstants.MediaNetworkQuality> getNetworkQualitySubject() {
        return networkQualitySubject;
    }

    public LPKVOSubject<BJYRtcEventObserver.LocalStreamStats> getUpPacketLossRateSubject() {
        return upPacketLossRateSubject;
    }

    LPKVOSubject<LPVideoScreenshot> getVideoScreenshotSubject() {
        return screenshotSubject;
    }

    @Override
    public void attachAVideo() {
        // Both tries run even if the first fails, and requestPublish(true) is sent once if either
        // succeeded; if class has not started, each try reports error -53 on its own.
        boolean videoAttachEnable = tryAttachVideo(false);
        boolean audioAttachEnable = tryAttachAudio(false);
        if (videoAttachEnable || audioAttachEnable)
            notifyMediaState(true);
    }

    @Override
    public void attachAudio() {
        tryAttachAudio(true);
    }

    @Override
    public void attachVideo() {
        tryAttachVideo(true);
    }


    @Override
    public void detachAVideo() {
        // Detaches both tracks without per-track notification, then sends requestPublish(true)
        // once if either detach ran, which fails only when the engine is already released.
        boolean videoDetachEnable = tryDetachVideo(false);
        boolean audioDetachEnable = tryDetachAudio(false);
        if (videoDetachEnable || audioDetachEnable)
            notifyMediaState(true);
    }


    @Override
    public void detachAudio() {
        tryDetachAudio(true);
    }

    @Override
    public void detachVideo() {
        tryDetachVideo(true);
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        // Returns -1 after release; otherwise the engine's own result is passed back.
        if (rtcEngine == null) return -1;
        return rtcEngine.enableDualStreamMode(enabled);
    }

    @Override
    public boolean setTcpWithCdn(String host) {
        // Always reports false; this recorder has no TCP or CDN switching.
        return false;
    }

    @Override
    public int getCameraCount() {
        // Counts cameras through the Android camera API, independent of the engine.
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
    public PublishSubject<DebugLinkModel> getDebugPublishSubject() {
        return debugPublishSubject;
    }

    @Override
    public LPConstants.LPLinkType getLinkType() {
        // Reported as UDP regardless of any setLinkType call, which does nothing here.
        return LPConstants.LPLinkType.UDP;
    }

    @Override
    public LPConstants.LPResolutionType getMaxVideoDefinition() {
        // Cap is the smaller of maxResolutionHeight and the _1080 height; with the default cap
        // this yields the _720 height.
        int maxCaptureDefinition = LPConstants.LPResolutionType._1080.getResolutionHeight();
        maxCaptureDefinition = Math.min(maxResolutionHeight, maxCaptureDefinition);
        LPConstants.LPRoomType roomType = sdkContext.getRoomInfo().roomType;
        // Only NewSmallGroup rooms derive the maximum from the cap; all other room types report
        // _720.
        if (roomType == LPConstants.LPRoomType.Multi) {
            return LPConstants.LPResolutionType._720;
        } else if (roomType == LPConstants.LPRoomType.NewSmallGroup) {
            return LPConstants.LPResolutionType.from(LPConstants.LPResolutionType.getTypeValue(maxCaptureDefinition));
        } else {
            return LPConstants.LPResolutionType._720;
        }
    }

    @Override
    public PublishSubject<LPResRoomMediaControlModel> getMediaControlModelPublishSubject() {
        return mediaControlSubject;
    }

    @Override
    public Flowable<Boolean> getObservableDebugStateUI() {
        return debugStateSubject.newObservableOfParameterChanged();
    }

    @Override
    public Observable<byte[]> getObservableOfAudioData() {
        // No raw audio frames are exposed, so this stream completes at once without items, as do
        // the other empty observables below.
        return Observable.empty();
    }

    @Override
    public Flowable<Boolean> getObservableOfBeautyFilterChange() {
        return Flowable.empty();
    }

    @Override
    public Flowable<Boolean> getObservableOfCameraOn() {
        return cameraOnSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return Flowable.empty();
    }

    @Override
    public Flowable<Boolean> getObservableOfMicOn() {
        return micOnSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPConstants.MediaNetworkQuality> getObservableOfNetworkQuality() {
        return networkQualitySubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<BJYRtcEventObserver.LocalStreamStats> getObservableOfUpPacketLossRate() {
        return upPacketLossRateSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPConstants.LPResolutionType> getObservableOfVideoDefinition() {
        return Flowable.empty();
    }

    @Override
    public Flowable<LPVideoScreenshot> getObservableOfVideoScreenshot() {
        return screenshotSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPConstants.VolumeLevel> getObservableOfVolume() {
        return volumeLevelSubject.newObservableOfParameterChanged();
    }

    @Override
    public <T extends View> T getPreview() {
        // The holder view is the canvas that setPreview installed, so this returns null before a
        // preview is set or after stopPublishing.
        return cameraView != null ? (T) cameraView.getHolderView() : null;
    }

    @Override
    public int getPublishIndex() {
        // Stream identity values are fixed here: index 0, session null, id 0 and an empty name.
        return 0;
    }

    @Override
    public String getPublishSession() {
        return null;
    }

    @Override
    public LPMediaResolutionModel getResolution() {
        // A released engine or an unknown engine resolution both give a 0 by 0 model rather than
        // null.
        if (rtcEngine == null) {
            return new LPMediaResolutionModel(0, 0);
        }
        BJYRtcEngine.BJYVideoResolution videoResolution = rtcEngine.getVideoResolution();
        if (videoResolution == null) {
            return new LPMediaResolutionModel(0, 0);
        }
        return new LPMediaResolutionModel(videoResolution.width, videoResolution.height);
    }

    @Override
    public int getStreamId() {
        return 0;
    }

    @Override
    public String getStreamName() {
        return "";
    }

    @Override
    public LPIpAddress getUpLinkServer() {
        return upLinkServer;
    }

    @Override
    public LivePlayerInfo getUpStreamInfo(int index) {
        // Returns a new empty info object for any index.
        return new LivePlayerInfo();
    }

    @Override
    public LPConstants.LPResolutionType getVideoDefinition() {
        return videoDefinition;
    }

    @Override
    public boolean isAudioAttached() {
        if (rtcEngine == null) return false;
        return rtcEngine.isAudioAttached();
    }

    @Override
    public boolean isBeautyFilterOn() {
        return false;
    }

    @Override
    public boolean isPublishing() {
        if (rtcEngine == null) return false;
        // Reports the engine's published state, not the local publishing flag.
        return rtcEngine.isPublished();
    }

    @Override
    public boolean isVideoAttached() {
        if (rtcEngine == null) return false;
        return rtcEngine.isVideoAttached();
    }

    /**
     * Beauty filter, flashlight and video invalidation are no-ops for this engine.
     */
    @Override
    public void invalidVideo() {

    }

    @Override
    public void closeBeautyFilter() {

    }

    @Override
    public void closeFlashLight() {

    }

    @Override
    public boolean setLinkType(LPConstants.LPLinkType linkType) {
        return false;
    }

    @Override
    public void openBeautyFilter() {

    }

    @Override
    public void openFlashLight() {

    }

    /**
     * If publish() was accepted before the channel was joined, the deferred publish happens here;
     * when the media server was switched and a camera view exists, the preview is rebound as well.
     */
    void onJoinRoomResult(int code) {
        LPLogger.d(TAG, "join WebRTC channel success......");
        joinedRoom = true;
        if (!rtcEngine.isPublished() && publishRequested) {
            rtcEngine.publish(false, false);
            LPLogger.d(TAG, "rtcEngine publishing...");
            if (mediaServerSwitched && cameraView != null) {
                previewRebindSubject.setParameter(true);
            }
        }
    }

    void onOccurError(BJYRtcErrors error) {
        LPLogger.e(TAG, "onOccurError: " + error.toString());
        // 20004：视频采集源创建失败，重试推流
        if (error.getErrCode() == 20004) {
            // With retryCount at 3 the error is only logged, so three retries in all happen after
            // the first failure.
            if (retryCount >= 3) {
                LPLogger.e(TAG,"publish again three times,camera may be used.....");
                return;
            }
            // Camera and mic subjects are cleared before unpublishing so observers see the stream
            // as off during the 2000 ms wait.
            micOnSubject.setParameter(false);
            cameraOnSubject.setParameter(false);
            if (rtcEngine == null) return;
            rtcEngine.unpublish();
            handler.postDelayed(retryRunnable, 2000);
        }
    }

    /**
     * The result code is not inspected; any pending attaches are replayed, and when both are
     * pending attachAVideo runs so the media state is reported once.
     */
    void onPublishResult(int result, String rtcSdkImpl) {
        LPLogger.d(TAG, "on publish result......uid=" + rtcSdkImpl);
        if (attachAudioPending && attachVideoPending) {
            attachAVideo();
        } else if (attachVideoPending) {
            attachVideo();
        } else if (attachAudioPending) {
            attachAudio();
        }
    }

    /**
     * Only logs each key and value of the stream info.
     */
    void onStreamInfo(HashMap<String, String> map) {
        for (String key : map.keySet()) {
            LPLogger.d(TAG, "onStreamInfo: " + key + " = " + map.get(key));
        }
    }

    void onUnpublishResult(int result, String rtcSdkImpl) {
        LPLogger.d(TAG, "unpublish result......uid=" + rtcSdkImpl);
    }

    @Override
    public void publish() {
        // Before class starts the request is rejected with error -53 and not remembered, so a
        // later join will not publish.
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(-53L,"上课状态才能开始推流"));
            return;
        }
        publishRequested = true;
        // The engine is called only when joined, not already published and not already started by
        // this method; publishing is reset by stopPublishing.
        if (!rtcEngine.isPublished() && joinedRoom && !publishing) {
            publishing = true;
            rtcEngine.publish(false, false);
            LPLogger.d(TAG, "rtcEngine publishing");
        }
    }

    @Override
    public void release() {
        // Unsubscribing first stops remote-control, debug and relogin events from reaching a
        // half-released object.
        unSubscribeObservers();
        if (handler != null) {
            // The pending retry is removed so it cannot publish after release; afterwards the
            // methods that check rtcEngine for null return early.
            handler.removeCallbacks(retryRunnable);
            handler = null;
            retryRunnable = null;
        }
        if (videoCanvas != null) {
            videoCanvas.dispose();
            videoCanvas = null;
        }
        if (rtcEngine != null) {
            rtcEngine = null;
        }
        sdkContext = null;
        cameraView = null;
    }

    @Override
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
        // Example: with the default cap (the _720 height), any request taller than that height is
        // replaced by the _720 type, applied, and error -38 is returned.
        int maxCaptureDefinition = LPConstants.LPResolutionType._1080.getResolutionHeight();
        maxCaptureDefinition = Math.min(maxResolutionHeight, maxCaptureDefinition);
        LPError rs = null;
        if (definition.getResolutionHeight() > maxCaptureDefinition) {
            definition = LPConstants.LPResolutionType.from(LPConstants.LPResolutionType.getTypeValue(maxCaptureDefinition));
            applyResolution(definition);
            return LPError.getNewError(-38L,"超出可设置分辨率范围，已设置最高分辨率");
        } else if (definition.getResolutionHeight() < LPConstants.LPResolutionType.LOW.getResolutionHeight()) {
            definition = LPConstants.LPResolutionType.LOW;
            applyResolution(definition);
            return LPError.getNewError(-37L,"超出可设置分辨率范围，已设置最低分辨率");
        } else {
            applyResolution(definition);
        }
        return rs;
    }

    @Override
    public void setLocalVideoMirror(boolean enabled) {
        if (rtcEngine != null) {
            rtcEngine.setLocalVideoMirror(enabled);
        }
    }

    @Override
    public void setPreview(LPCameraView cameraView) {
        // Outside class the view is not stored and no canvas is created, so a later rebind has
        // nothing to restore.
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(-53L,"上课状态才能开始推流"));
            return;
        }
        this.cameraView = cameraView;
        if (videoCanvas != null) {
            videoCanvas.dispose();
        }

        if (rtcEngine != null && cameraView != null) {
            // A surface-view canvas is requested when the room's webRTCType is 2 or the camera
            // view prefers SURFACE_VIEW; Fit aspect maps to the Fit render mode and every other
            // aspect to Fill.
            videoCanvas = rtcEngine.createVideoCanvas(sdkContext.getRoomInfo().webRTCType == 2 || cameraView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW);
            videoCanvas.setRenderMode(cameraView.getAspectRatio() == LPConstants.LPAspectRatio.Fit ?
                    BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit : BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFill);

            // The canvas becomes the camera view's holder, which is what getPreview returns, and
            // preview starts on it.
            cameraView.setHolderView(videoCanvas.getCanvas());
            rtcEngine.startPreview(videoCanvas);
        }
    }

    @Override
    public void stopPublishing() {
        // Cleared first so a later publish() can call the engine again even if the engine is
        // already released.
        publishing = false;
        if (rtcEngine == null)
            return;
        // Subjects are changed only when currently true, so observers get no change event for a
        // track that was already off.
        if (micOnSubject.getParameter()) {
            micOnSubject.setParameter(false);
        }
        if (cameraOnSubject.getParameter()) {
            cameraOnSubject.setParameter(false);
        }
        rtcEngine.unpublish();
        rtcEngine.stopPreview();
        notifyMediaState(true);
        // The camera view is dropped, so setPreview must be called again before a rebind or retry
        // can show a preview.
        cameraView = null;
        LPLogger.d(TAG, "stop publishing");
    }

    @Override
    public void switchCamera() {
        if (rtcEngine == null)
            return;
        // Reads the facing before the switch and stores the opposite, so getCameraOrientation
        // reflects the camera after switching.
        frontCamera = rtcEngine.isFrontCamera();
        rtcEngine.switchCamera();
        frontCamera = !frontCamera;
    }

    @Override
    public void switchUDPLink(String key, int value) {

    }

    @Override
    public void takeVideoScreenshot(String path) {
        if (rtcEngine != null) {
            // Passes the path to the engine with a fixed second argument of 0; the image is not
            // delivered here, and screenshotSubject is not written in this class.
            rtcEngine.saveScreenshot(path, 0);
        }
    }

    /**
     * Runs on each relogin event but only while the engine is published; the attach state is read
     * before unpublishing so the same tracks are restored, and if the engine is not yet published
     * again the attaches become pending until onPublishResult.
     */
    private void republishAfterRelogin(Integer integer) throws Exception {
        if (isPublishing()) {
            boolean hasVideo = isVideoAttached();
            boolean hasAudio = isAudioAttached();
            rtcEngine.unpublish();
            rtcEngine.publish(false, false);

            if (hasAudio) {
                attachAudio();
            }
            if (hasVideo) {
                attachVideo();
            }
            notifyMediaState(true);
        }
    }

    /**
     * Rebinds only on a true value and only while a camera view is still held.
     */
    private void rebindPreview(Boolean shouldRebind) throws Exception {
        if (shouldRebind && cameraView != null) {
            setPreview(cameraView);
        }
    }

    /**
     * The definition is stored before the engine call; the engine receives the index for its type,
     * and any unlisted type gets the same index as LOW.
     */
    private void applyResolution(LPConstants.LPResolutionType definition) {
        videoDefinition = definition;
        switch (definition) {
            case LOW:
                rtcEngine.setVideoResolution(0);
                break;
            case HIGH:
                rtcEngine.setVideoResolution(1);
                break;
            case _720:
                rtcEngine.setVideoResolution(2);
                break;
            case _1080:
                rtcEngine.setVideoResolution(3);
                break;
            case _360:
                rtcEngine.setVideoResolution(4);
                break;
            default:
                rtcEngine.setVideoResolution(0);
                break;
        }
    }

    private boolean tryAttachVideo(boolean enableNotify) {
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(-53L,"上课状态才能开始推流"));
            return false;
        }
        LPLogger.d(TAG, "attach video");
        AliYunLogHelper.getInstance().addDebugLog("打开视频开始");

        // Not yet published: remember the request and return false so onPublishResult can attach
        // video later.
        if (!rtcEngine.isPublished()) {
            attachVideoPending = true;
            return false;
        }

        attachVideoPending = false;
        // The camera is unmuted only if video is not already attached, but the camera subject is
        // set true either way.
        if (!isVideoAttached()) {
            rtcEngine.muteLocalCamera(false);
            frontCamera = rtcEngine.isFrontCamera();
            LPLogger.d(TAG, "mute local camera false");
            AliYunLogHelper.getInstance().addDebugLog("打开视频成功");
        }
        cameraOnSubject.setParameter(true);
        if (enableNotify)
            notifyMediaState(true);
        return true;
    }

}
