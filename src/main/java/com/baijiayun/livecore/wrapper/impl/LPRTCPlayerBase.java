/*
 * Drives remote stream playback over a BJYRtcEngine, keeping one LPRTCStreamModel per media id (a
 * ref, or ref_streamIndex) that moves through PUBLISHED, SUBSCRIBING or SUBSCRIBING_AUDIO,
 * SUBSCRIBED and UNSUBSCRIBING. Caller requests (playVideo, playAudio, playAVClose) act at once
 * when the status allows, and otherwise queue an action on the model. Engine callbacks such as
 * handlePublishResult, handleSubscribeResult, handleUnsubscribeResult and the remote-available
 * hooks advance the status and run the next queued action through playNextAction. The id "-1"
 * stands for the room's mixed stream, which is pulled from the first CDN entry instead of being
 * subscribed. Video size reports pass through a subject, are deduplicated and are handled on the
 * main thread to resize the watermark, while subclasses decide which media plays, how it is
 * wrapped and when the mix stream opens.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.text.TextUtils;
import android.view.View;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.iPlayer.SurfaceRenderView;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPVideoSizeModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.wrapper.model.LPAVMediaModel;
import com.baijiayun.livecore.wrapper.model.LPRTCDownStreamStatus;
import com.baijiayun.livecore.wrapper.model.LPRTCStreamModel;
import com.baijiayun.livecore.wrapper.model.LPRTCUserAction;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

abstract class LPRTCPlayerBase extends LPPlayerBase {

    /**
     * Values of the stream index parsed from an id's "_" suffix; in this class only
     * STREAM_TYPE_DEFAULT and STREAM_TYPE_SUB are compared, in renderVideo, to pick the render
     * mode.
     */
    static final int STREAM_TYPE_DEFAULT = 0;
    static final int STREAM_TYPE_SUB = 1;
    static final int STREAM_TYPE_THIRD = 2;
    static final int STREAM_TYPE_FOURTH = 3;
    static final int STREAM_TYPE_FIFTH = 4;
    protected final String TAG = LPRTCPlayerBase.class.getSimpleName();
    BJYRtcEngine rtcEngine;
    /**
     * Keyed by media id as toMediaId builds it; entries are created by startVideo or
     * handlePublishResult and removed by handleUnPublish or release.
     */
    ConcurrentHashMap<String, LPRTCStreamModel> streamModels;
    /**
     * Set by playMixStream and cleared by closeMixStream; dispatchMedia reads it to avoid
     * reopening the mix stream.
     */
    protected boolean mixStreamPlaying = false;
    /**
     * Keyed by the raw userId given to handleSubscribeResult, not by media id; holds the play
     * address that subscription reported.
     */
    private ConcurrentHashMap<String, LPAVMediaModel> userStreamMap;
    private Disposable videoSizeSubscription;
    private PublishSubject<LPVideoSizeModel> videoSizeSubject;
    /**
     * One canvas per media id, created lazily in renderVideo and disposed on unsubscribe,
     * unpublish or release.
     */
    private ConcurrentHashMap<String, BJYRtcEngine.BJYVideoCanvas> videoCanvases;
    /**
     * Keyed by the ref passed to setVideoResolution, holding the raw value that getVideoDefinition
     * converts.
     */
    private ConcurrentHashMap<String, Integer> videoDefinitions;
    /**
     * Only compared against the Agora type, which switches the watermark off in applyWaterMark.
     */
    private BJYRtcCommon.BJYEngineType engineType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY;

    LPRTCPlayerBase(BJYRtcEngine rtcEngine, LPSDKContext sdkContext) {
        super(sdkContext);
        this.rtcEngine = rtcEngine;
        streamModels = new ConcurrentHashMap<>();
        videoCanvases = new ConcurrentHashMap<>();
        userStreamMap = new ConcurrentHashMap<>();
        videoDefinitions = new ConcurrentHashMap<>();
        videoSizeSubject = PublishSubject.create();
        // Subscribing after the subject exists lets size reports from the first engine callback
        // reach onVideoSizeChange.
        subscribeVideoSize();
    }

    protected abstract void openMixStream(LPMediaModel mediaModel);

    /**
     * 处理音视频流分发和渲染
     * @param mediaModel 音视频流
     */
    @Override
    void dispatchMedia(LPMediaModel mediaModel) {
        // guaranteed mix stream being presented
        if (mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.Media && !mixStreamPlaying) {
            // This runs before the shouldPlay filter, so a Media-type source can open the mix
            // stream even when its own model is not played; the flag stops repeat opens once the
            // mix stream is marked playing.
            openMixStream(mediaModel);
        }

        // Media rejected by the subclass is neither emitted nor re-emitted.
        if (!shouldPlay(mediaModel)) {
            return;
        }

        // With audio or video on, the cached model in mediaModelMap is re-emitted instead of the
        // incoming one. If nothing is cached for the id, nothing is emitted.
        if (mediaModel.videoOn || mediaModel.audioOn) {
            notifyMediaChanged(mediaModel.getMediaId());
        } else {
            // 拼装媒体流
            LPMediaModel wrapedMediaModel = wrapMedia(mediaModel);
            // 音视频消息分发并渲染UI
            sdkContext.getMediaVM().getMediaObservable().onNext(wrapedMediaModel);
        }
    }

    /**
     * Link-type controls do nothing on this RTC path: the switches report false, the type is fixed
     * at UDP and its observable completes without items.
     */
    @Override
    public boolean setLinkType(LPConstants.LPLinkType linkType) {
        return false;
    }

    @Override
    public boolean setLinkTypeTcpWithCdn(String url) {
        return false;
    }

    @Override
    public boolean switchUdpDownLinkServer() {
        return false;
    }

    @Override
    public LPConstants.LPLinkType getLinkType() {
        return LPConstants.LPLinkType.UDP;
    }

    @Override
    public Flowable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return Flowable.empty();
    }

    @Override
    public ConcurrentHashMap<String, LPAVMediaModel> getChmUserStream() {
        return userStreamMap;
    }

    @Override
    public LPConstants.VideoDefinition getVideoDefinition(String userId) {
        // Null until setVideoResolution has stored a value under exactly this key.
        Integer definition = videoDefinitions.get(userId);
        if (definition == null) return null;
        return LPConstants.VideoDefinition.from(definition);
    }

    @Override
    public void changeVideoDefinition(String id, LPConstants.VideoDefinition videoDefinition) {
    }

    @Override
    public boolean isRemoteAudioAvailable(String id) {
        // False when no model exists; the flag is set by onRemoteAudioAvailable and never reset
        // here, only dropped with the model.
        return streamModels.containsKey(id) && streamModels.get(id).publisherAudioAvailable;
    }

    @Override
    public boolean isRemoteVideoAvailable(String id) {
        return streamModels.containsKey(id) && streamModels.get(id).publisherVideoAvailable;
    }

    @Override
    public boolean isVideoPlaying(String userId) {
        return streamModels.containsKey(userId) && streamModels.get(userId).isVideoPlaying;
    }

    /**
     * 播放音频
     * @param id 音频id
     */
    @Override
    public void playAudio(String id) {
        LPLogger.d(TAG, "playAudio......uid=" + id);
        // "-1" plays the mix stream as audio only instead of subscribing a single stream.
        if (id.equals("-1")) {
            playMixStream(null, true);
            return;
        }
        LPRTCStreamModel streamModel = streamModels.get(id);
        // Unlike startVideo, no model is created here, so audio for a stream not yet published is
        // not queued.
        if (streamModel == null) return;
        switch (streamModel.status) {
            case PUBLISHED:
                // 订阅音频
                rtcEngine.subscribe(getStreamUid(id), true, false, getStreamIndex(id));
                // SUBSCRIBING_AUDIO marks the subscription as audio-only, which startVideo later
                // tears down and resubscribes with video.
                streamModel.isAudioPlaying = true;
                streamModel.status = LPRTCDownStreamStatus.SUBSCRIBING_AUDIO;
                break;
            case UNSUBSCRIBING:
                // 取消订阅完成后再播放音频
                enqueueAction(streamModel.actionQueue, LPRTCUserAction.PLAY_AUDIO);
                break;
            // Nothing is done while a subscription is pending or in place.
            case SUBSCRIBING:
            case SUBSCRIBED:
            case SUBSCRIBING_AUDIO:
            default:
                break;
        }
    }

    @Override
    public void playAVClose(String userId) {
        // "-1" closes the mix stream; any other id goes through the per-stream state machine.
        if (userId.equals("-1")) {
            closeMixStream();
            return;
        }
        closePlayback(userId);
    }

    /**
     * Only a SUBSCRIBED stream unsubscribes at once; a pending subscription gets PLAY_CLOSE queued
     * for handleSubscribeResult, and an UNSUBSCRIBING stream or a missing model is left unchanged.
     */
    protected final void closePlayback(String userId) {
        LPRTCStreamModel streamModel = streamModels.get(userId);
        if (streamModel == null) return;
        LPLogger.d(TAG, "playAVClose......uid=" + userId + " stat:" + streamModel.status.name());
        switch (streamModel.status) {
            case SUBSCRIBED:
                rtcEngine.unsubscribe(getStreamUid(userId), getStreamIndex(userId));
                streamModel.isVideoPlaying = false;
                streamModel.isAudioPlaying = false;
                streamModel.status = LPRTCDownStreamStatus.UNSUBSCRIBING;
                break;
            case PUBLISHED:
                streamModel.isVideoPlaying = false;
                streamModel.isAudioPlaying = false;
                break;
            case SUBSCRIBING:
            case SUBSCRIBING_AUDIO:
                // PLAY_CLOSE empties the queue first, so a queued PLAY_VIDEO or PLAY_AUDIO is
                // discarded; handleSubscribeResult then finds PLAY_CLOSE at the head and
                // unsubscribes as soon as the subscription lands.
                enqueueAction(streamModel.actionQueue, LPRTCUserAction.PLAY_CLOSE);
                streamModel.isVideoPlaying = false;
                streamModel.isAudioPlaying = false;
                break;
        }
    }

    @Override
    public void mute() {
        rtcEngine.muteAllRemoteAudio(true);
    }

    @Override
    public void unMute() {
        rtcEngine.muteAllRemoteAudio(false);
    }

    @Override
    public void enableSpeakerPhone(boolean enable) {
        rtcEngine.enableSpeakerphone(enable);
    }

    @Override
    public int setRemoteVideoStreamType(String userId, BJYRtcCommon.DualStreamType type) {
        // The userId is passed as given, not converted by getStreamUid, alongside the index parsed
        // from its suffix.
        return rtcEngine.setRemoteVideoStreamType(userId, getStreamIndex(userId), type);
    }

    @Override
    public void playVideo(String userId, LPVideoView view) {
        // "-1" renders the mix stream into the view; other ids go to startVideo.
        if (userId.equals("-1")) {
            playMixStream(view, false);
            return;
        }
        // 开始渲染视频
        startVideo(userId, view);
    }

    @Override
    public void playVideo(String id, LPVideoView videoView, LPConstants.VideoDefinition videoDefinition) {
        // The requested definition is ignored.
        playVideo(id, videoView);
    }

    @Override
    public void replay(String userId) {
        // An empty id is ignored while the view map exists, and "-1" is never replayed here.
        if (chmUserViewSurface != null && TextUtils.isEmpty(userId)) return;
        if (userId.equals("-1")) return;
        // Video is replayed when the stream was rendering, has PLAY_VIDEO waiting, or its cached
        // media has video on with a view registered; otherwise audio only. For a SUBSCRIBED stream
        // the close starts an unsubscribe, so the following play call meets UNSUBSCRIBING and is
        // queued until handleUnsubscribeResult runs it.
        if ((isVideoPlaying(userId) || (streamModels.containsKey(userId) && streamModels.get(userId).actionQueue.peek() == LPRTCUserAction.PLAY_VIDEO)
                || (mediaModelMap.containsKey(userId) && mediaModelMap.get(userId).videoOn && chmUserViewSurface.containsKey(userId)))) {
            // The view is read before closing so the same view is handed back to playVideo.
            LPVideoView videoView = chmUserViewSurface.get(userId);
            playAVClose(userId);
            playVideo(userId, videoView);
        } else {
            playAVClose(userId);
            playAudio(userId);
        }
    }

    @Override
    public void release() {
        super.release();
        // The subject completes before its subscription is disposed; models and canvases go next,
        // and rtcEngine is null from here on.
        videoSizeSubject.onComplete();
        LPRxUtils.dispose(videoSizeSubscription);
        streamModels.clear();
        for (BJYRtcEngine.BJYVideoCanvas videoCanvas : videoCanvases.values()) {
            videoCanvas.dispose();
        }
        videoCanvases.clear();
        rtcEngine = null;
    }

    @Override
    public Observable<LPVideoSizeModel> getObservableOfVideoSizeChange() {
        // A size event equal by LPVideoSizeModel.equals to the one just before it is dropped.
        return videoSizeSubject.distinctUntilChanged();
    }

    @Override
    public Map<Object, Object> getStreamInfo(int type) {
        return new HashMap<>();
    }

    abstract LPMediaModel wrapMedia(LPMediaModel liveMedia);

    /**
     * Only startVideo calls this, for a SUBSCRIBED model, so streamModels holds an entry for id
     * when the flag is set at the end.
     */
    private void renderVideo(String id) {
        LPVideoView videoView = chmUserViewSurface.get(id);
        if (videoView == null) return;
        BJYRtcEngine.BJYVideoCanvas videoCanvas;
        // A canvas is made once per id and reused until disposed; true is passed for a surface
        // view when webRTCType is 2 or the view prefers SURFACE_VIEW.
        if (!videoCanvases.containsKey(id)) {
            boolean isSurfaceView = false;
            if (sdkContext.getRoomInfo().webRTCType == 2 || videoView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW) {
                isSurfaceView = true;
            }
            videoCanvas = rtcEngine.createVideoCanvas(isSurfaceView);
            videoCanvases.put(id, videoCanvas);
        } else {
            videoCanvas = videoCanvases.get(id);
        }
        Objects.requireNonNull(videoCanvas);
        // Index 0 and 1 streams follow the view's aspect setting (Fit stays Fit, anything else
        // fills); higher indexes are always fitted.
        if (getStreamIndex(id) == STREAM_TYPE_DEFAULT || getStreamIndex(id) == STREAM_TYPE_SUB) {
            if (videoView.getAspectRatio() == LPConstants.LPAspectRatio.Fit) {
                videoCanvas.setRenderMode(BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit);
            } else {
                videoCanvas.setRenderMode(BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFill);
            }
        } else {
            videoCanvas.setRenderMode(BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit);
        }

        View anyView = videoCanvas.getCanvas();
        videoView.setHolderView(anyView);
        rtcEngine.play(getStreamUid(id), videoCanvas, getStreamIndex(id));

        // This flag keeps startVideo from rendering the same SUBSCRIBED stream twice.
        streamModels.get(id).isVideoPlaying = true;
        notifyVideoPlaySuccess(id);
    }

    /**
     * Runs at most one queued action per engine callback; the action re-enters the public methods,
     * which act or queue again depending on the status at that moment. Callers check or create the
     * model first, as get would otherwise return null here.
     */
    protected void playNextAction(String id) {
        LPRTCUserAction userAction = streamModels.get(id).actionQueue.poll();
        if (userAction == null) {
            return;
        }
        switch (userAction) {
            case PLAY_VIDEO:
                // Goes through playVideo, so subclass overrides apply, using the view stored by
                // startVideo.
                playVideo(id, chmUserViewSurface.get(id));
                break;
            case PLAY_AUDIO:
                playAudio(id);
                break;
            case PLAY_CLOSE:
                playAVClose(id);
                break;
            default:
                break;
        }
    }

    abstract boolean shouldPlay(LPMediaModel liveMedia);

    /**
     * Nothing is emitted when mediaModelMap has no model for the id.
     */
    void notifyMediaChanged(String id) {
        LPMediaModel mediaModel = mediaModelMap.get(id);
        if (mediaModel == null) return;
        sdkContext.getMediaVM().getMediaObservable().onNext(wrapMedia(mediaModel));
    }

    /**
     * Drops the "_index" suffix and, for index 1 or 3, sets the last character to "1": "abc0_1"
     * gives "abc1", "abc0_2" gives "abc0", and "abc0" stays "abc0".
     */
    String getStreamUid(String id) {
        int streamIndex = getStreamIndex(id);
        if (id.contains("_")) id = id.substring(0, id.indexOf("_"));
        if (streamIndex == 1 || streamIndex == 3) {
            // 当streamIndex=1时，streamUid=xxxx_10086,则希望获取id=xxxx1
            return id.substring(0, id.length() - 1).concat("1");
        }
        return id;

    }

    /**
     * "abc_3" gives 3 and an id without "_" gives 0; a non-numeric suffix makes parseInt throw
     * NumberFormatException.
     */
    int getStreamIndex(String id) {
        // streamIndex  id规定是ref_streamIndex
        return id.contains("_") ? Integer.parseInt(id.substring(id.indexOf("_") + 1)) : 0;
    }

    /**
     * PLAY_CLOSE replaces everything pending; PLAY_VIDEO drops a pending PLAY_AUDIO and is never
     * added twice; other actions are added once. For example [PLAY_AUDIO] plus PLAY_VIDEO gives
     * [PLAY_VIDEO], and [PLAY_CLOSE] plus PLAY_VIDEO gives [PLAY_CLOSE, PLAY_VIDEO].
     */
    private synchronized void enqueueAction(Queue<LPRTCUserAction> queue, LPRTCUserAction action) {
        if (action == null || queue == null) return;
        if (action == LPRTCUserAction.PLAY_CLOSE) {
            queue.clear();
            queue.offer(action);
        } else if (action == LPRTCUserAction.PLAY_VIDEO) {
            queue.remove(LPRTCUserAction.PLAY_AUDIO);
            if (!queue.contains(action)) {
                queue.offer(action);
            }
        } else {
            if (!queue.contains(action)) {
                queue.offer(action);
            }
        }
    }

    private void subscribeVideoSize() {
        // Size events are handled on the scheduler from io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), not on the thread that
        // called notifyVideoSize.
        videoSizeSubscription = getObservableOfVideoSizeChange()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onVideoSizeChange);
    }

    /**
     * For "-1", ready is reported for "-1" and then also for toMediaId("-1", i).
     */
    void notifyReadyToPlay(String ref, int i) {
        if ("-1".equals(ref)) notifyReady("-1");
        notifyReady(toMediaId(ref, i));
    }

    /**
     * ref to id
     * @param ref 前缀固定字符串（ref）
     * @param i 流索引
     * @return 媒体id
     */
    String toMediaId(String ref, int i) {
        //如果是双流辅流ref = xxxxx1
        //需要把xxxxx1去掉，和streamIndex拼装起来恢复默认流id = uid = xxxx_10086
        if (ref.endsWith("1")) {
            // Any trailing "1" becomes "0" whatever the index: ("abc1", 1) gives "abc0_1" and
            // ("xyz1", 0) gives "xyz0".
            ref = ref.substring(0, ref.length() - 1).concat("0");
        }
        // Index 0 keeps the bare ref; ("abc0", 2) gives "abc0_2", which getStreamUid maps back to
        // "abc0".
        return i != 0 ? ref.concat("_").concat(String.valueOf(i)) : ref;
    }

    /**
     * If no view is registered under the converted id and the reported userId has a "_", the id
     * from getRealUserIdFromMediaId is tried; with no view at all the report is dropped.
     */
    private void onVideoSizeChange(LPVideoSizeModel videoSizeModel) throws Exception {
        String id = toMediaId(videoSizeModel.userId, videoSizeModel.sessionType);
        LPVideoView videoView = chmUserViewSurface.get(id);

        if (videoView == null && videoSizeModel.userId.contains("_")) {
            id = LPMediaIdUtils.getRealUserIdFromMediaId(videoSizeModel.userId);
            videoView = chmUserViewSurface.get(id);
        }

        if (videoView != null) {
            videoView.resizeWaterMark(videoSizeModel.height, videoSizeModel.width);
        }
    }

    /**
     * Reports for unknown ids are ignored; audio success is announced before the next queued
     * action runs.
     */
    void onRemoteAudioAvailable(final String ref, final int streamIndex) {
        LPLogger.d(TAG, "onRemoteAudioAvailable......uid=" + ref + "_" + streamIndex);
        String id = toMediaId(ref, streamIndex);
        if (streamModels.get(id) == null) return;
        streamModels.get(id).publisherAudioAvailable = true;
        notifyAudioPlaySuccess(id);
        playNextAction(id);
    }

    void onRemoteVideoAvailable(final String ref, final int streamIndex) {
        handleRemoteVideo(ref, streamIndex);
    }

    /**
     * A waiting PLAY_VIDEO is run through startVideo directly, not playVideo, so subclass
     * playVideo overrides are skipped; on a SUBSCRIBED model with the flag now set, startVideo
     * renders. Any other queued action goes through playNextAction.
     */
    void handleRemoteVideo(final String ref, final int streamIndex) {
        LPLogger.d(TAG, "onRemoteVideoAvailable......uid=" + ref + "_" + streamIndex);
        String id = toMediaId(ref, streamIndex);
        if (streamModels.get(id) == null) return;
        streamModels.get(id).publisherVideoAvailable = true;
        if (streamModels.get(id).actionQueue.peek() == LPRTCUserAction.PLAY_VIDEO) {
            streamModels.get(id).actionQueue.poll();
            startVideo(id, chmUserViewSurface.get(id));
        } else {
            playNextAction(id);
        }
    }

    /**
     * A null view is ignored; otherwise the view is stored before any status check so later
     * callbacks find it. With no model yet, one is made holding PLAY_VIDEO, which
     * handlePublishResult keeps and runs.
     */
    void startVideo(String id, LPVideoView videoView) {
        if (videoView == null) return;
        applyWaterMark(id, videoView);
        chmUserViewSurface.put(id, videoView);
        LPRTCStreamModel streamModel = streamModels.get(id);
        if (streamModel == null) {
            streamModel = new LPRTCStreamModel();
            enqueueAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
            streamModels.put(id, streamModel);
        } else {
            LPLogger.d(TAG, "playVideo......uid=" + id + " stat:" + streamModel.status.name() + ", " + toString());
            switch (streamModel.status) {
                case SUBSCRIBED:
                    // Renders only when remote video has been reported and is not already on
                    // screen; otherwise PLAY_VIDEO waits for handleRemoteVideo.
                    if (streamModel.publisherVideoAvailable && !streamModel.isVideoPlaying) {
                        renderVideo(id);
                    } else {
                        enqueueAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                    }
                    break;
                case UNSUBSCRIBING:
                case SUBSCRIBING:
                    // Only PLAY_VIDEO is kept, dropping a queued close or audio request; it runs
                    // when the engine's later callbacks arrive.
                    streamModel.actionQueue.clear();
                    enqueueAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                    break;
                case PUBLISHED:
                    // 订阅视频
                    rtcEngine.subscribe(getStreamUid(id), true, true, getStreamIndex(id));
                    // handleRemoteVideo picks up this PLAY_VIDEO to render once the subscription
                    // delivers video.
                    streamModel.status = LPRTCDownStreamStatus.SUBSCRIBING;
                    enqueueAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                    break;
                case SUBSCRIBING_AUDIO:
                    // An audio-only subscription is closed and redone: handleSubscribeResult sees
                    // PLAY_CLOSE and unsubscribes, then handleUnsubscribeResult runs PLAY_VIDEO
                    // from PUBLISHED, which subscribes with video.
                    enqueueAction(streamModel.actionQueue, LPRTCUserAction.PLAY_CLOSE);
                    enqueueAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                    break;
            }
        }
    }

    /**
     * Skipped for the Agora engine and NewSmallGroup rooms; otherwise the watermark shows only
     * when the presenter parameter equals the id or the part before "_" of its converted media id,
     * and is INVISIBLE (keeping layout space) elsewhere.
     */
    private void applyWaterMark(String id, LPVideoView videoView) {
        if (engineType == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA) return;
        if (sdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) return;
        videoView.setWaterMark(sdkContext.getPartnerConfig().waterMark);
        String mediaId = LPMediaIdUtils.getMediaIdFromFakeUserId(id);
        String userId = mediaId.contains("_") ? mediaId.substring(0, mediaId.indexOf("_")) : mediaId;
        if (sdkContext.getGlobalVM()
                .getSubjectObjectOfPresenter()
                .getParameter()
                .equals(id)
                || sdkContext.getGlobalVM()
                .getSubjectObjectOfPresenter()
                .getParameter()
                .equals(userId)) {
            videoView.setWaterMarkVisibility(View.VISIBLE);
        } else {
            videoView.setWaterMarkVisibility(View.INVISIBLE);
        }
    }

    void onFirstFrameAvailable(String ref, int i) {
        notifyReadyToPlay(ref, i);
    }

    /**
     * Lifts the remote-audio mute that playMixStream applies for webRTCType 2; clearing the flag
     * lets dispatchMedia open the mix stream again.
     */
    private void closeMixStream() {
        rtcEngine.playAVClose("-1", 0);
        if (sdkContext.getRoomInfo().webRTCType == 2) {
            rtcEngine.muteAllRemoteAudio(false);
        }
        mixStreamPlaying = false;
        LPLogger.d(TAG, "playClose......uid=" + "-1");
    }

    void setVideoResolution(final String ref, final int resolution) {
        LPLogger.d(TAG, "onVideoResolution......uid=" + ref + "_" + resolution);
        // Stored under the ref as received, not converted by toMediaId.
        videoDefinitions.put(ref, resolution);
    }

    void onUnPublish(final int streamIndex, final String ref) {
        handleUnPublish(ref, streamIndex);
    }

    /**
     * The model goes with any queued actions, so a later startVideo starts from a fresh model.
     */
    void handleUnPublish(final String ref, final int streamIndex) {
        LPLogger.d(TAG, "onUnPublishResult......uid=" + ref + "_" + streamIndex);
        final String id = toMediaId(ref, streamIndex);
        streamModels.remove(id);
        BJYRtcEngine.BJYVideoCanvas videoCanvas = videoCanvases.remove(id);
        if (videoCanvas != null)
            videoCanvas.dispose();
    }

    void setEngineType(BJYRtcCommon.BJYEngineType engineType) {
        this.engineType = engineType;
    }

    /**
     * The play address is recorded before the model check, so it is kept even for ids with no
     * model. A waiting PLAY_CLOSE is acted on at once; other queued actions wait for the
     * remote-available callbacks.
     */
    void handleSubscribeResult(String userId, int streamIndex, String playAddr) {
        LPLogger.d(TAG, "onSubscribeResult......uid=" + userId + "_" + streamIndex + " serverAddress:" + playAddr);
        LPAVMediaModel mediaModel = new LPAVMediaModel();
        mediaModel.tag = playAddr;
        mediaModel.userIpAddr = playAddr;
        mediaModel.playUrl = playAddr;
        userStreamMap.put(userId, mediaModel);

        String id = toMediaId(userId, streamIndex);
        LPRTCStreamModel streamModel = streamModels.get(id);
        if (streamModel == null) return;
        streamModel.status = LPRTCDownStreamStatus.SUBSCRIBED;
        if (streamModel.actionQueue.peek() == LPRTCUserAction.PLAY_CLOSE) {
            streamModel.actionQueue.poll();
            // The engine is addressed with the callback's own userId and index.
            rtcEngine.unsubscribe(userId, streamIndex);
            streamModel.status = LPRTCDownStreamStatus.UNSUBSCRIBING;
        }
    }

    /**
     * Only UNSUBSCRIBING returns to PUBLISHED. The canvas is disposed whenever a model exists, so
     * the next render builds a new one, and then one queued action runs, such as a PLAY_VIDEO
     * queued by replay.
     */
    void handleUnsubscribeResult(final String ref, final int streamIndex) {
        LPLogger.d(TAG, "onUnsubscribeResult......uid=" + ref + "_" + streamIndex);
        String id = toMediaId(ref, streamIndex);
        LPRTCStreamModel streamModel = streamModels.get(id);
        if (streamModel == null) return;
        switch (streamModel.status) {
            case UNSUBSCRIBING:
                streamModel.status = LPRTCDownStreamStatus.PUBLISHED;
                break;
            case SUBSCRIBING_AUDIO:
            case SUBSCRIBING:
            case PUBLISHED:
            case SUBSCRIBED:
                break;
        }
        BJYRtcEngine.BJYVideoCanvas videoCanvas = videoCanvases.remove(id);
        if (videoCanvas != null)
            videoCanvas.dispose();
        playNextAction(id);
    }

    /**
     * An existing model is reused so actions queued by startVideo before publishing survive; its
     * status is reset to PUBLISHED either way.
     */
    void handlePublishResult(final String ref, final int streamIndex) {
        LPLogger.d(TAG, "onPublishResult......uid=" + ref + "_" + streamIndex);
        String id = toMediaId(ref, streamIndex);
        LPRTCStreamModel stream = streamModels.get(id);
        if (stream == null) {
            stream = new LPRTCStreamModel();
        }
        stream.status = LPRTCDownStreamStatus.PUBLISHED;
        streamModels.put(id, stream);
        playNextAction(toMediaId(ref, streamIndex));
    }

    /**
     * Null or empty refs are dropped; a repeat of the previous size is filtered by the subject's
     * subscriber.
     */
    void notifyVideoSize(String ref, int width, int height, int streamIndex) {
        if (TextUtils.isEmpty(ref)) return;
        videoSizeSubject.onNext(new LPVideoSizeModel(String.valueOf(ref), width, height, streamIndex));
    }

    /**
     * Takes the index first, the reverse of handlePublishResult.
     */
    void onPublishResult(final int streamIndex, final String ref) {
        handlePublishResult(ref, streamIndex);
    }

    /**
     * With room id 42 the URL path is /mgclient/42-webrtc-mixstreams on the first CDN entry's pull
     * host; without a CDN entry nothing happens and the flag is left as it was.
     */
    private void playMixStream(LPVideoView videoView, boolean audioOnly) {
        Map.Entry<Integer, LPLoginModel.LPNetworkCDN> cdnDomainEntry = sdkContext.getMasterInfo().cdnDomains.firstEntry();
        if (cdnDomainEntry == null) return;
        String url = "rtmp://"
                .concat(cdnDomainEntry.getValue().pull)
                .concat("/mgclient/")
                .concat(String.valueOf(sdkContext.getRoomInfo().roomId))
                .concat("-webrtc-mixstreams");
        // Only a view without a holder gets a new SurfaceRenderView, z-order and display mode; an
        // existing holder is kept.
        if (videoView != null) {
            if (videoView.holderView == null) {
                videoView.setHolderView(new SurfaceRenderView(sdkContext.getContext()));
                videoView.setZOrderMediaOverlay(false);
                rtcEngine.setDisplayMode(0);
            }
        }
        // 播放混流时静音所有远端音频
        if (sdkContext.getRoomInfo().webRTCType == 2) {
            rtcEngine.muteAllRemoteAudio(true);
        }
        // Audio-only passes no render view; video is started only when the holder is a
        // SurfaceRenderView.
        if (audioOnly) {
            rtcEngine.playAV("-1", url, true, false, null, 0);
        } else if (videoView != null && videoView.holderView instanceof SurfaceRenderView) {
            rtcEngine.playAV("-1", url, true, true, (SurfaceRenderView) videoView.holderView, 0);
        }
        mixStreamPlaying = true;
        LPLogger.d(TAG, "playVideo......uid=" + "-1" + " addr=" + url);
    }
}
