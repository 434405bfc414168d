/*
 * Wraps one video engine, either IjkPlayer or LegacyPlayer, behind the public player API and fans
 * its callbacks out to the host's listener lists. An online video is set up in steps:
 * `setupOnlineVideoWithId` resets the engine, `loadVideoItem` fetches the item on an IO thread,
 * and the main thread stores it in `dataSourceHelper` and calls `loadDataSourceAndPlay`, which
 * hands the source to the engine and calls `play`. A one-second counter reads the position in
 * whole seconds, holds back stale values while a seek is pending through `seekTarget`, and saves
 * break points. The error callback recovers on its own by switching CDN, refetching on HTTP 403 or
 * hot-switching to the other engine. `bindPlayerView` must be called before `play`, `pause` or
 * `stop`, because they call `setKeepScreenOn`, which throws without a view.
 */
package com.baijiayun.videoplayer;

import app.playback.memory.BreakPointMemory;
import app.playback.log.LogReporter;
import app.player.Counter;
import app.player.LegacyPlayer;
import app.player.ijk.IjkPlayer;
import app.playback.stats.PlayerStatisticsHelper;
import app.player.subtitle.SubtitleEngine;
import app.offline.PlayerDataLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.MediaPlayerDebugInfo;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.bean.PartnerConfig;
import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.event.OnCounterListener;
import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerReportListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnSeekCompleteListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.player.PlayerType;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.util.Utils;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 点播播放器的实现
 */

public class BJYVideoPlayerImpl implements IBJYVideoPlayer {
    /**
     * Kept so that `switchPlayerType` can build a LegacyPlayer later; the no-argument constructor
     * leaves it null.
     */
    public Context context;
    /**
     * Handle of the latest video-info request; `release` disposes it.
     */
    public Disposable subscription;
    /**
     * The active engine. `switchPlayerType` replaces it and `release` sets it to null, while most
     * methods read it without a null check.
     */
    public IPlayer player;
    public BJYPlayerView playerView;
    /**
     * When true, `onPause` and `onResume` leave playback alone, so audio keeps running in the
     * background.
     */
    public boolean backgroundAudio = true;
    /**
     * Set by `onPause` and read by `onResume`, so that only a video that was playing when the host
     * paused gets restarted.
     */
    public boolean wasPlayingBeforePause = false;
    /**
     * Wanted looping state, kept here so that `applyPlayerConfig` can push it to the engine again
     * after a reset.
     */
    public boolean looping = false;
    /**
     * Set by `resetPlayer` and cleared on the next STATE_STARTED, where `applyPlayerConfig`
     * restores looping and speed.
     */
    public boolean needsConfigSync = false;
    /**
     * Read when the engine reports it is prepared; when false, playback is paused right away.
     */
    public boolean autoPlay = true;
    /**
     * Last rate accepted by `setPlayRate`, always between 0.5 and 2.0; `applyPlayerConfig`
     * reapplies it after a reset.
     */
    public float playRate = 1;
    /**
     * Main-looper handler for the delayed CDN reload and hot switch; its pending callbacks are
     * dropped on each -88011 and in `release`.
     */
    public Handler mainHandler;
    public PlayerStatisticsHelper reporter;
    /**
     * Last valid second seen by the counter. After a CDN switch it is the restart point in place
     * of a fresh `getCurrentPosition`.
     */
    public int lastPosition;
    /**
     * Created lazily in `loadDataSourceAndPlay`, and only when the item has subtitles;
     * `changeSubtitlePath` uses it without a null check.
     */
    public SubtitleEngine subtitleEngine;
    // 起始播放位置,默认为0开始播放
    public int startOffset = 0;

    // 当前seek到的位置。seek后，由于seek未完成，position长时间不能更新
    // 这里标记seek的位置，等seek_complete后清除。如果能获取到更新后的有效值，也提前清除
    public int seekTarget = -1;

    /**
     * Null until `enableBreakPointMemory`. While it is set, `play()` resumes from its saved
     * position instead of `startOffset`.
     */
    public BreakPointMemory breakPointMemory;

    /**
     * Token and extra of the last online setup, reused for the 403 refetch and by `rePlay`.
     */
    public String token, extra;
    /**
     * Persists the log endpoint from the last online load, so that local playback, which has no
     * partner config, can reuse it in `loadDataSourceAndPlay`.
     */
    public MMKV logStore = MMKV.mmkvWithID("aliLog");

    // 视频相关
    // region
    public OnTokenInvalidListener tokenInvalidListener;
    /**
     * Fetches the VideoItem for an id and token; `release` cancels its requests and sets it to
     * null.
     */
    public PlayerDataLoader videoInfoLoader;
    /**
     * Holds the current item, selected definition, CDN and URI; `loadDataSourceAndPlay` and
     * `changeDefinition` hand this same object to `player.setDataSource`.
     */
    public VideoDataSourceHelper dataSourceHelper;
    // endregion

    public Counter positionCounter = new Counter(1000);
    /**
     * Runs on every counter tick. It forwards position, duration and buffer to the listeners and
     * records break points.
     */
    public OnCounterListener counterListener = new OnCounterListener() {
        @Override
        public void onCounterUpdated() {
            // All three values are whole seconds or percent, because the getters divide engine
            // milliseconds by 1000.
            int position = getCurrentPosition();
            int duration = getDuration();
            int bufferPercentage = getBufferPercentage();

            // Skips ticks while the duration is not positive or the position is negative, so
            // listeners never get a zero duration.
            if (duration <= 0 || position < 0) {
                return;
            }

            lastPosition = position;

            // `seekTarget` is -1 when no seek is pending, so every tick passes. With a target of
            // 120, a tick reading 100 is suppressed so the UI does not jump back. A tick of 120 is
            // reported but the target is kept, and 121 clears it. `position == duration` also
            // clears it when the target is the last second.
            if (position >= seekTarget) {
                if (position > seekTarget || position == duration) {
                    seekTarget = -1;
                }
                for (OnPlayingTimeChangeListener listener : playingTimeListeners) {
                    listener.onPlayingTimeChange(position, duration);
                }
            }

            // The buffer percentage is reported on every valid tick, even while time updates are
            // held back by a pending seek.
            for (OnBufferedUpdateListener listener : bufferedUpdateListeners) {
                listener.onBufferedPercentageChange(bufferPercentage);
            }

            // Progress is recorded only while the state is STATE_STARTED and the video id is
            // positive, so ticks while paused or buffering save nothing.
            if (breakPointMemory != null && getVideoInfo() != null && getVideoInfo().getVideoId() > 0
                    && getPlayerStatus() == PlayerStatus.STATE_STARTED) {
                breakPointMemory.saveProgress(getVideoInfo().getVideoId(), position, duration);
            }
            // Logs only on positions that are multiples of 5 seconds, which keeps the file log
            // small.
            if (position % 5 == 0) {
                BJFileLog.d(BJYVideoPlayerImpl.class, "onCounterUpdated " + position + ", buffer=" + bufferPercentage);
            }
        }
    };
    /**
     * Passes each engine state to the reporter first and then to every registered status listener.
     */
    public OnPlayerStatusChangeListener statusListener = new OnPlayerStatusChangeListener() {
        @Override
        public void onStatusChange(PlayerStatus statusEvent) {
            reporter.onStatusChanged(statusEvent);
            // The flag is cleared before the config is applied, so looping and speed are restored
            // only once after each reset.
            if (needsConfigSync && statusEvent == PlayerStatus.STATE_STARTED) {
                needsConfigSync = false;
                applyPlayerConfig();
            }

            for (OnPlayerStatusChangeListener listener : statusChangeListeners) {
                listener.onStatusChange(statusEvent);
            }
        }
    };
    /**
     * Handles engine errors. It first tries to recover by switching CDN, refetching or changing
     * engine, and only then reports to the host's error listeners.
     */
    public OnErrorEventListener errorListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int errorCode, Bundle bundle) {
            BJLog.e("BJYVideoPlayerImpl", "onError : code = " + errorCode + ", Message = " + (bundle == null ? "no message" : bundle.toString()));
            BJFileLog.e(BJYVideoPlayerImpl.class, "onErrorEvent : code = " + errorCode + ", Message = " + (bundle == null ? "no message" : bundle.toString()));
            // The counter and the reporter see every error code before the switch chooses how to
            // handle it.
            positionCounter.handlePlayerEvent(errorCode, bundle);
            reporter.onPlayerEvent(errorCode, bundle);
                /*
                -88011  先尝试切换CDN，没有可切换的CDN时按 int_arg1 处理：
                        -10000 且当前为ijk播放器  -->  热切换到bjy解码器
                        其它  报错
                -88019  http错误，403 时重新拉取视频信息
                 */
            switch (errorCode) {
                case -88019:
                    // Stays 0 when there is no bundle, so a -88019 without a bundle never triggers
                    // the refetch.
                    int httpCode = 0;
                    if (bundle != null) {
                        httpCode = bundle.getInt("int_arg1", 0);
                    }
                    if (httpCode == 403) {
                        // The position is read before reloading, so play resumes from the same
                        // second once the new source is loaded.
                        long videoId = dataSourceHelper.getRuntimeVideoInfo().getVideoId();
                        startOffset = getCurrentPosition();
                        // Resetting clears `seekTarget` and sets `needsConfigSync` before the
                        // refetch, so looping and rate come back once the new source starts.
                        resetPlayer();
                        // 再请求一次视频信息
                        loadVideoItem(videoId, token, extra);

                    }
                    // Every -88019, including 403, is only logged here; none of them reach the
                    // player error listeners.
                    LogReporter.getInstance().logError("播放器报错，http error " + httpCode);
                    break;
                case -88011:
                    // Drops any reload or hot switch already queued by an earlier error, so
                    // repeated -88011 events do not stack callbacks.
                    mainHandler.removeCallbacksAndMessages(null);
                    // When another CDN can be used, the engine is reset and the reporter is given
                    // the new URL and CDN. The source is reloaded one second later on the main
                    // thread.
                    if (dataSourceHelper.switchCDN()) {
                        BJLog.e("BJYVideoPlayerImpl", "switchCDN=" + dataSourceHelper.getVideoUri());
                        // Uses the last position the counter accepted, not a new read from the
                        // engine that just failed.
                        startOffset = lastPosition;
                        resetPlayer();
                        reporter.setUrlAndCdn(dataSourceHelper.getVideoUri(), dataSourceHelper.getVideoCDN());
                        mainHandler.postDelayed(this::reloadDataSource, 1000);
                    } else {
                        // When there is no bundle this sentinel is what the listeners receive.
                        // `Bundle.getInt` without a default returns 0 when the key is missing.
                        int interalErrorCode = Integer.MAX_VALUE;
                        if (bundle != null) {
                            interalErrorCode = bundle.getInt("int_arg1");
                        }
                        // Only an unknown error from an IjkPlayer hot-switches. After the switch
                        // the engine is a LegacyPlayer, so a later unknown error goes to the error
                        // branch.
                        if (interalErrorCode == BJYPlayerSDK.Error.IJK_UNKNOWN_ERROR && player instanceof IjkPlayer) {
                            // 热切换到bjyPlayer
                            mainHandler.postDelayed(this::switchToBjyPlayer, 1000);
                        } else {
                            // 报错
                            notifyPlayerError(interalErrorCode, getErrorMessage(interalErrorCode));
                            BJLog.e("BJYVideoPlayerImpl", "showError " + errorCode + ", msg=" + getErrorMessage(interalErrorCode));
                            LogReporter.getInstance().logError(("播放器报错，是否为ijk=" + (player instanceof IjkPlayer) + ", errorCode=" + errorCode + ", msg=" + getErrorMessage(interalErrorCode)));
                        }
                    }
                    break;
                default:
                    // Any other code goes to the listeners as is, with the bundle's text as the
                    // message.
                    notifyPlayerError(errorCode, bundle == null ? "no message" : bundle.toString());
                    LogReporter.getInstance().logError("播放器报错，eventCode=" + errorCode + ", msg=" + (bundle == null ? "no message" : bundle.toString()));
            }
            // Handled bundles are emptied at the end, after every consumer above has read them.
            if (bundle != null) {
                bundle.clear();
            }
        }

        // Replaces the engine with a LegacyPlayer and reloads the same `dataSourceHelper`.
        // `switchPlayerType` needs a bound player view.
        private void switchToBjyPlayer() {
            BJLog.e("BJYVideoPlayerImpl", "-10000 hotSwitch");
            LogReporter.getInstance().logInfo("-10000 hot switch to bjyPlayer");
            switchPlayerType(PlayerType.BJYPlayer);
            loadDataSourceAndPlay();
        }

        // Target of the delayed CDN reload; it restarts from `startOffset`, or from the break
        // point when memory is enabled.
        private void reloadDataSource() {
            loadDataSourceAndPlay();
        }
    };
    /**
     * Forwards engine events to the counter and the reporter, then turns selected codes into
     * listener calls and state changes.
     */
    public OnPlayerEventListener eventListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            positionCounter.handlePlayerEvent(eventCode, bundle);
            reporter.onPlayerEvent(eventCode, bundle);

            switch (eventCode) {
                case -99017: // 视频尺寸变化
                    if (bundle != null) {
                        // Width, height and sample aspect ratio numerator and denominator are
                        // passed on so the view can fit the picture.
                        int videoWidth = bundle.getInt("int_arg1");
                        int videoHeight = bundle.getInt("int_arg2");
                        int videoSarNum = bundle.getInt("int_arg3");
                        int videoSarDen = bundle.getInt("int_arg4");

                        if (playerView != null) {
                            playerView.onVideoSizeChange(videoWidth, videoHeight, videoSarNum, videoSarDen);
                        }
                    }
                    break;
                case -99010: // 开始缓冲
                    // Listeners are called in the order they were added.
                    for (OnBufferingListener listener : bufferingListeners) {
                        listener.onBufferingStart();
                    }
                    BJFileLog.d(BJYVideoPlayerImpl.class, "buffer start");
                    break;
                case -99011: // 缓冲结束
                    for (OnBufferingListener listener : bufferingListeners) {
                        listener.onBufferingEnd();
                    }
                    BJFileLog.d(BJYVideoPlayerImpl.class, "buffer end");
                    break;
                case -99018: // 准备完成
                    /*
                    处理绑定渲染，处理水印
                     */
                    if (playerView != null) {

                        // The render target and the watermark from the data source are set up once
                        // the engine reports it is prepared.
                        playerView.bindRender();
                        playerView.showWaterMark(dataSourceHelper.getWatermark());
                    }
                    // This local copy only feeds the log line; the check below reads the field
                    // again.
                    boolean autoPlay = BJYVideoPlayerImpl.this.autoPlay;
                    BJFileLog.d(BJYVideoPlayerImpl.class, "onPrepared autoPlay=" + autoPlay);
                    // Preparing starts playback, so without autoPlay it is paused at once.
                    // pauseWithoutBreakPoint does not save a break point.
                    if (!BJYVideoPlayerImpl.this.autoPlay) {
                        pauseWithoutBreakPoint();
                    }
                    break;
                case -99014: // seek 完成
                    for (OnSeekCompleteListener listener : seekCompleteListeners) {
                        listener.onSeekComplete();
                    }
                    // The break point is saved at the seek destination, then `seekTarget` is
                    // cleared so the counter reports every tick again.
                    saveBreakPoint();
                    seekTarget = -1;
                    BJLog.d("seek complete " + getCurrentPosition());
                    int currentPosition = getCurrentPosition();
                    BJFileLog.d(BJYVideoPlayerImpl.class, "seek complete " + currentPosition);
                    break;
                case -99016: // 播放完成
                    for (OnPlayingTimeChangeListener listener : playingTimeListeners) {
                        // Both arguments are the engine duration in seconds, so listeners see
                        // position equal to duration when playback completes.
                        listener.onPlayingTimeChange(player.getDuration() / 1000, player.getDuration() / 1000);
                    }
                    seekTarget = -1;
                    BJFileLog.d(BJYVideoPlayerImpl.class, "play complete");
                    break;
                case -99013: // seek 请求
                    // seek 还没开始
                    seekTarget = bundle.getInt("int_data") / 1000;
                    int fintint = seekTarget;
                    BJFileLog.d(BJYVideoPlayerImpl.class, "seekTo " + fintint);
                    break;
            }

            if (bundle != null) {
                bundle.clear();
            }
        }
    };
    /**
     * Copy-on-write lists let a callback add or remove listeners while a loop above is iterating,
     * without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<OnPlayerErrorListener> playerErrorListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnPlayerStatusChangeListener> statusChangeListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnPlayingTimeChangeListener> playingTimeListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnBufferedUpdateListener> bufferedUpdateListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnBufferingListener> bufferingListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnSeekCompleteListener> seekCompleteListeners = new CopyOnWriteArrayList<>();
    /**
     * Single listener, handed to the subtitle engine only when that engine is first created.
     */
    public OnCubChangeListener cubChangeListener;

    /**
     * Defaults to the ijk engine with a null context.
     */
    public BJYVideoPlayerImpl() {
        this(null, PlayerType.IJKPlayer);
    }

    /**
     * The loader and helper are created before `initPlayer`, and the handler after it; the user
     * agent is taken from the given context.
     */
    public BJYVideoPlayerImpl(Context context, PlayerType type) {
        videoInfoLoader = new PlayerDataLoader();
        dataSourceHelper = new VideoDataSourceHelper();

        initPlayer(context, type);

        mainHandler = new Handler(Looper.getMainLooper());
        LogReporter.getInstance().setUserAgent(PBUtils.getUAString(context));
    }

    // 初始化播放器
    public final void initPlayer(Context context, PlayerType playerType) {

        // Stored for later engine switches, which build a LegacyPlayer from it.
        this.context = context;

        // 判断播放器类型
        if (playerType == PlayerType.IJKPlayer) {
            // IJK播放器
            player = new IjkPlayer();
        } else {
            // bjy播放器
            player = new LegacyPlayer(context);
        }

        // Engine callbacks are wired to this object's listeners before the reporter is created for
        // the same engine.
        addPlayerCallbackListeners();

        // A new statistics reporter bound to the engine just created.
        reporter = new PlayerStatisticsHelper();
        reporter.setPlayer(player);

    }

    /**
     * Pauses the engine and lets the screen sleep without saving progress. It throws if no player
     * view is bound.
     */
    public final void pauseWithoutBreakPoint() {
        BJLog.d("pause");
        BJFileLog.d(BJYVideoPlayerImpl.class, "pause");
        player.pause();
        setKeepScreenOn(false);
    }

    // 重置播放器
    public final void resetPlayer() {
        // `seekTarget` is cleared even when there is no engine, so stale seek suppression never
        // outlives a reset.
        seekTarget = -1;
        if (this.player == null) {
            return;
        }
        player.reset();
        // Marks that looping and rate must be applied again when the engine next reaches
        // STATE_STARTED.
        needsConfigSync = true;
    }

    // 移除监听
    public final void removePlayerCallbackListeners() {
        // Detaches the counter and the engine callbacks; `switchPlayerType` and `release` do this
        // before tearing down an engine.
        positionCounter.setCounterListener(null);
        if (player != null) {
            player.setOnPlayerStatusChangeListener(null);
            player.setOnPlayerEventListener(null);
            player.setOnErrorEventListener(null);
        }
    }

    /**
     * Empties every host listener list and the token listener; `cubChangeListener` is cleared only
     * by `release`.
     */
    public final void clearListeners() {
        tokenInvalidListener = null;
        playerErrorListeners.clear();
        playingTimeListeners.clear();
        bufferedUpdateListeners.clear();
        bufferingListeners.clear();
        seekCompleteListeners.clear();
        statusChangeListeners.clear();
    }

    // 设置数据源 开始 视频播放
    public final void loadDataSourceAndPlay() {

        BJLog.d("loadDataSourceAndTryToPlay");

        // The source is set before `play`, which reports error -8 if the helper has no video item.
        player.setDataSource(dataSourceHelper);

        // Playback starts before subtitles are configured, and the subtitle step is skipped when
        // no item is loaded.
        play();

        if (dataSourceHelper.getVideoItem() == null)
            return;

        /*
        设置字幕源
         */

        List<SubtitleItem> items = dataSourceHelper.getVideoItem().subtitleItems;

        // One engine is created and reused across videos. Only the first item flagged as default
        // is loaded; if none is flagged, the engine keeps its previous source.
        if (!Utils.isEmptyList(items)) {
            if (subtitleEngine == null) {
                subtitleEngine = new SubtitleEngine(this);
                subtitleEngine.setListener(cubChangeListener);
            }
            for (SubtitleItem item :
                    items) {
                if (item.isDefault) {
                    subtitleEngine.setSource(item.url);
                    break;
                }
            }
        }


        // 本地视频
        if (!dataSourceHelper.isOnlineVideo()) {
            // Local playback reuses the log endpoint persisted by the last online load.
            LogReporter.getInstance().setEndpoint(logStore.decodeString("ali_log_url"), logStore.decodeInt("ali_log_level"));
        }
    }

    // 添加播放器回调
    public final void addPlayerCallbackListeners() {
        // The counter listener is set even without an engine, while engine callbacks need a
        // non-null player.
        positionCounter.setCounterListener(counterListener);
        if (player != null) {
            player.setOnPlayerStatusChangeListener(statusListener);
            player.setOnPlayerEventListener(eventListener);
            player.setOnErrorEventListener(errorListener);
        }
    }

    /**
     * Each listener gets its own new PlayerError with the same code and message.
     */
    public final void notifyPlayerError(int code, String message) {
        for (OnPlayerErrorListener listener : playerErrorListeners) {
            listener.onError(new PlayerError(code, message));
        }
    }

    // 加载视频
    public final void loadVideoItem(final long videoId, String token, final String extra) {
        BJLog.d("load video item");
        BJFileLog.d(BJYVideoPlayerImpl.class, "loadVideoItem" + "videoId" + videoId);


        // The fetch runs on the IO scheduler and its result on the main thread, so both lambdas
        // change this object's state on the main thread.
        subscription = videoInfoLoader.fetchVideoInfo(videoId, token, extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((videoItem) -> {

                    // The item is stored first, so that the URI, definition, CDN and play item
                    // read below describe the new video.
                    dataSourceHelper.setVideoItem(videoItem);
                    dataSourceHelper.makeOnlineVideoItem();
                    PartnerConfig tempPartnerConfig = videoItem.partnerConfig;
                    // When a partner config is present, it is merged and its log endpoint is
                    // applied and persisted to `logStore` for later local playback.
                    if (tempPartnerConfig != null) {
                        tempPartnerConfig.mergeConfig();
                        LogReporter.getInstance().setEndpoint(videoItem.partnerConfig.getStringConfig("ali_log_url"), videoItem.partnerConfig.getIntConfig("ali_log_level"));

                        logStore.encode("ali_log_url", videoItem.partnerConfig.getStringConfig("ali_log_url"));
                        logStore.encode("ali_log_level", videoItem.partnerConfig.getIntConfig("ali_log_level"));
                    }
                    BJLog.d("load video success " + dataSourceHelper.getVideoUri());
                    String videoUri = dataSourceHelper.getVideoUri();
                    BJFileLog.d(BJYVideoPlayerImpl.class, "load video success " + videoUri);
                    // The reported size is 0 when there is no play item.
                    reporter.setVideo(dataSourceHelper.getVideoUri(), videoItem, dataSourceHelper.getSelectedDefinition(), dataSourceHelper.getVideoCDN(), dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);
                    LogReporter.getInstance().logInfo("加载完成，准备播放 url=" + dataSourceHelper.getVideoUri());
                    loadDataSourceAndPlay();
                }, (throwable) -> {
                    BJLog.d("load video item fail: " + throwable.getMessage());
                    BJFileLog.e(BJYVideoPlayerImpl.class, "load video item fail: " + throwable.getMessage());
                    LogReporter.getInstance().logError("load video item fail: " + throwable.getMessage());
                    LPError lpError = PBUtils.convertException(throwable);
                    // token过期或者token不合法，重新请求
                    if (lpError.getCode() >= 5101 && lpError.getCode() <= 5103) {
                        if (tokenInvalidListener == null) {
                            notifyPlayerError(lpError.getCode(), lpError.getMessage());
                        } else {
                            tokenInvalidListener.onTokenInvalid(dataSourceHelper.getRuntimeVideoInfo().getVideoId(), newToken -> {
                                // 更新token后再次尝试加载
                                reloadWithNewToken(videoId, extra, newToken);
                            });
                        }
                    } else {
                        // 直接报错
                        notifyPlayerError(lpError.getCode(), lpError.getMessage());
                    }
                });
    }

    /**
     * Restarts the fetch with the replacement token.
     */
    private void reloadWithNewToken(long videoId, String extra, String newToken) {
        loadVideoItem(videoId, newToken, extra);
    }

    // 设置是否使用系统屏幕常亮
    public final void setKeepScreenOn(boolean value) {
        // Precondition: `bindPlayerView` must have been called first.
        if (playerView == null) {
            throw new IllegalStateException("playerView is null, call bindPlayerView first!");
        }
        // Only an Activity's window is changed; any other context leaves the screen flag alone.
        if (playerView.getContext() instanceof Activity) {
            if (value) {
                ((Activity) playerView.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                ((Activity) playerView.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    // 切换播放器类型
    public final void switchPlayerType(PlayerType playerType) {
        // Callbacks are detached before stop and destroy, so the old engine's final events never
        // reach this object's listeners.
        removePlayerCallbackListeners();
        // destroy
        if (player != null) {
            player.stop();
            player.destroy();
            player = null;
        }

        if (playerType == PlayerType.IJKPlayer) {
            // IJK播放器
            player = new IjkPlayer();
        } else {
            // Uses the context saved by `initPlayer`.
            player = new LegacyPlayer(this.context);
        }
        addPlayerCallbackListeners();

        // Rebinds the view to the new engine; this needs a bound view.
        playerView.setVideoPlayer(player);
        playerView.setRenderType(0, true);
    }

    // 根据错误码返回错误信息
    public final String getErrorMessage(int errorCode) {
        // Codes not listed below give an empty message.
        String message = "";
        switch (errorCode) {
            case BJYPlayerSDK.Error.BJY_OPEN_PATH_ERR:
                message = "视频文件路径错误";
                break;

            case BJYPlayerSDK.Error.BJY_NETWORK_ERR:
                message = "网络错误";
                break;

            case BJYPlayerSDK.Error.IJK_UNKNOWN_ERROR:
                message = "播放器内部错误";
                break;
            case BJYPlayerSDK.Error.IJK_PREPARE_ERROR:
            // Both codes fall through to the same message.
            case BJYPlayerSDK.Error.IJK_OPEN_VIDEO_ERROR:
                message = "播放错误";
                break;
        }
        return message;
    }

    @Override
    public void addCubChangeListener(OnCubChangeListener listener) {
        // Replaces any earlier listener instead of adding one.
        cubChangeListener = listener;
    }

    @Override
    public void addOnBufferUpdateListener(OnBufferedUpdateListener listener) {
        bufferedUpdateListeners.add(listener);
    }

    @Override
    public void addOnBufferingListener(OnBufferingListener listener) {
        bufferingListeners.add(listener);
    }

    @Override
    public void addOnPlayerErrorListener(OnPlayerErrorListener listener) {
        playerErrorListeners.add(listener);
    }

    @Override
    public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusChangeListeners.add(listener);
    }

    @Override
    public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
        playingTimeListeners.add(listener);
    }

    @Override
    public void addOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListeners.add(listener);
    }

    @Override
    public void addReportListener(OnPlayerReportListener listener) {
        // The report listener is passed to the reporter, which `release` sets to null.
        reporter.setReportListener(listener);
    }

    @Override
    public void bindPlayerView(BJYPlayerView targetPlayerView) {

        // Binds the view to the engine, attaches the reporter to the view's context and starts the
        // file log.
        playerView = targetPlayerView;
        playerView.setVideoPlayer(player);
        reporter.attach(playerView.getContext());
        BJLog.d("bindPlayerView");
        BJFileLog.start(playerView.getContext());
        BJFileLog.d(BJYVideoPlayerImpl.class, "-----------------------------------------------bindPlayerView-----------------------------------------------");
    }

    @Override
    public boolean changeDefinition(VideoDefinition definition) {
        BJLog.d("changeDefinition : " + definition);
        BJFileLog.d(BJYVideoPlayerImpl.class, "changeDefinition : " + definition);
        // Returns false when the definition is already selected, or when an online video lacks it.
        // Local videos skip the availability check.
        if (definition == dataSourceHelper.getSelectedDefinition()) {
            return false;
        }
        if (!dataSourceHelper.hasDefinition(definition) && dataSourceHelper.isOnlineVideo()) {
            return false;
        }
        dataSourceHelper.changeSelectedDefinition(definition);
        reporter.setDefinitionAndSize(definition.getType(), dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);
        // The current second is kept in `startOffset` before the reset. `play()` restarts from it
        // unless break-point memory supplies a saved position.
        startOffset = getCurrentPosition();
        resetPlayer();
        player.setDataSource(dataSourceHelper);
        play();
        return true;
    }

    /**
     * 改变字幕源
     * @param path 字幕路径
     */
    @Override
    public void changeSubtitlePath(String path) {

        // Requires a loaded item. Only the matching track is flagged as default, so a later
        // `loadDataSourceAndPlay` picks this same subtitle.
        List<SubtitleItem> items = dataSourceHelper.getVideoItem().subtitleItems;
        if (!Utils.isEmptyList(items)) {
            for (SubtitleItem item :
                    items) {
                item.isDefault = item.url.equals(path);
            }
        }
        // Requires that `loadDataSourceAndPlay` has already created the subtitle engine.
        subtitleEngine.setSource(path);
    }

    @Override
    public void enableBreakPointMemory(Context context) {
        BJLog.d("enable break point memory");
        BJFileLog.d(BJYVideoPlayerImpl.class, "enable break point memory");
        // Created only once; later calls with another context keep the first instance.
        if (breakPointMemory == null) {
            breakPointMemory = new BreakPointMemory(context);
        }
    }

    @Override
    public int getBufferPercentage() {
        // Returns 0 when there is no engine.
        return player != null ? player.getBufferedPercentage() : 0;
    }

    @Override
    public int getCurrentPosition() {
        // Integer division turns milliseconds into whole seconds, so 65999 ms gives 65.
        return player != null ? player.getCurrentPosition() / 1000 : 0;
    }

    @Override
    public int getDuration() {
        // Whole seconds, truncated like the position; 0 without an engine.
        return player != null ? player.getDuration() / 1000 : 0;
    }

    @Override
    public MediaPlayerDebugInfo getMediaPlayerDebugInfo() {
        // Wraps the engine's underlying media player; requires a non-null engine.
        return new MediaPlayerDebugInfo(player.getMediaPlayer());
    }

    @Override
    public float getPlayRate() {
        return playRate;
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        // Requires a non-null engine.
        return player.getPlayerState();
    }

    @Override
    @Nullable
    public BJYVideoInfo getVideoInfo() {
        // Null when the helper has no runtime info.
        return dataSourceHelper.getRuntimeVideoInfo();
    }

    /**
     * 判断是否播放本地视频
     */
    @Override
    public boolean isPlayLocalVideo() {
        return !dataSourceHelper.isOnlineVideo();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    // region 生命周期管理
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        BJFileLog.d(BJYVideoPlayerImpl.class, "onDestroy");
        LogReporter.getInstance().logInfo("BJYVideoPlayerImpl onDestroy");
        release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // The state is recorded before any pause, so `onResume` knows whether to restart.
        wasPlayingBeforePause = getPlayerStatus() == PlayerStatus.STATE_STARTED;
        // Pauses only a playing video, and only when background audio is disabled.
        if (getPlayerStatus() == PlayerStatus.STATE_STARTED && !backgroundAudio) {
            pauseWithoutBreakPoint();

            LogReporter.getInstance().logInfo("BJYVideoPlayerImpl onPause");
            BJFileLog.d(BJYVideoPlayerImpl.class, "onPause");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Resumes only when background audio is off and this object paused a video that was
        // playing.
        if (getPlayerStatus() == PlayerStatus.STATE_PAUSED && !backgroundAudio && wasPlayingBeforePause) {
            play();
            LogReporter.getInstance().logInfo("BJYVideoPlayerImpl onResume");
            BJFileLog.d(BJYVideoPlayerImpl.class, "onResume");
        }
    }

    //endregion

    // region 播放控制

    /**
     * 暂停
     */
    @Override
    public void pause() {
        // Pauses first, so the saved break point is the position at which playback stopped.
        pauseWithoutBreakPoint();
        // Unlike pauseWithoutBreakPoint, this also saves the break point at the paused position.
        saveBreakPoint();
    }

    @Override
    public void play() {

        // A saved break point wins over `startOffset` when memory is enabled and video info
        // exists.
        if (breakPointMemory != null && getVideoInfo() != null) {
            play(breakPointMemory.getSavedPosition(getVideoInfo().getVideoId()));
        } else {
            play(startOffset);
        }
    }

    @Override
    public void rePlay() {
        // For online videos, setup is redone from the cached item, or by a new fetch when only a
        // token is known; local videos just call `play`.
        if (!isPlayLocalVideo()) {
            if (dataSourceHelper.getVideoItem() != null) {
                setupOnlineVideoWithVideoItem(dataSourceHelper.getVideoItem());
            } else if (!TextUtils.isEmpty(token)) {
                setupOnlineVideoWithId(dataSourceHelper.getRuntimeVideoInfo().getVideoId(), token);
            }
        }
        play();

    }

    @Override
    public void release() {
        // Callbacks and listeners are removed first so teardown events reach no host code.
        // Afterwards the engine and helper are null, so this object cannot play again.
        this.removePlayerCallbackListeners();
        this.clearListeners();
        if (videoInfoLoader != null) {
            videoInfoLoader.cancelRequests();
            videoInfoLoader = null;
        }
        if (reporter != null) {
            reporter.release();
            reporter = null;
        }
        if (breakPointMemory != null) {
            breakPointMemory.release();
            breakPointMemory = null;
        }
        if (dataSourceHelper != null) {
            dataSourceHelper.release();
            dataSourceHelper = null;
        }
        if (player != null) {
            player.stop();
            player.destroy();
            player = null;
        }

        if (subtitleEngine != null) {
            subtitleEngine.release();
            subtitleEngine = null;
        }
        cubChangeListener = null;

        // Disposes any outstanding video-info request.
        LPRxUtils.dispose(subscription);
        BJFileLog.stop();
        if (mainHandler != null) {
            // Drops any pending CDN reload or hot switch.
            mainHandler.removeCallbacksAndMessages(null);
        }

        // The log reporter is released only when a view was bound.
        if (playerView != null) {
            LogReporter.getInstance().release();
        }
        playerView = null;
    }


    /**
     * 跳到视频的某一个位置
     *
     * @param position 单位秒
     */
    @Override
    public void seek(int position) {

        // Before the engine is prepared, a seek means starting at that position, and the position
        // is also kept in `startOffset`.
        if (getPlayerStatus() == PlayerStatus.STATE_IDLE
                || getPlayerStatus() == PlayerStatus.STATE_INITIALIZED) {// 视频没初始化好，先存起来
            startOffset = position;
            player.start(startOffset * 1000);
        } else {
            // The reporter is told a seek is pending, then the engine seeks in milliseconds, so 30
            // seconds becomes 30000.
            reporter.markSeekPending();
            player.seekTo(position * 1000);
        }

    }

    /*
    设置是否自动播放
     */
    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setOnTokenInvalidListener(OnTokenInvalidListener listener) {
        tokenInvalidListener = listener;
    }

    @Override
    public void setPlayRate(float rate) {
        BJLog.d("setPlayRate : " + rate);
        BJFileLog.d(BJYVideoPlayerImpl.class, "setPlayRate : " + rate);
        // Out-of-range rates are ignored without notice, and `playRate` keeps its old value.
        if (rate < 0.5f || rate > 2.0f) {
            return;
        }

        player.setSpeed(rate);
        playRate = rate;
        // The counter interval follows the rate so each tick is about one second of media: 2.0
        // gives 500 ms and 0.5 gives 2000 ms.
        positionCounter.setInterval((int) (1000f / rate));
    }

    @Override
    public void setPreferredDefinitions(Iterable<VideoDefinition> definitions) {
        // The preferred order is stored in the helper for later definition choice.
        dataSourceHelper.setPreferredDefinitions(definitions);
    }

    /**
     * 上报时，设置用户信息
     *
     * @param userName     用户昵称
     * @param userIdentity 用户身份
     */
    @Override
    public void setUserInfo(String userName, String userIdentity) {
        // The same user info goes to the log reporter and the statistics reporter.
        LogReporter.getInstance().setUserInfo(userName, userIdentity);
        reporter.setUser(userName, userIdentity);
        BJFileLog.d(BJYVideoPlayerImpl.class, "setUserInfo userName=" + userName + ", userIdentity=" + userIdentity);
    }

    @Override
    public void setupLocalVideoWithDownloadModel(DownloadModel downloadModel) {
        BJLog.d("setupLocalVideoWithDownloadModel");
        BJFileLog.d(BJYVideoPlayerImpl.class, "setupLocalVideoWithDownloadModel " + downloadModel.toString());
        LogReporter.getInstance().logInfo("setupLocalVideoWithDownloadModel " + downloadModel.toString());
        // Resets the engine, builds a local item from the download, and reports it with an empty
        // CDN and the download's total length.
        resetPlayer();
        dataSourceHelper.makeLocalVideoItem(downloadModel);
        reporter.setVideo(dataSourceHelper.getVideoUri(), dataSourceHelper.makeVideoItem(downloadModel), downloadModel.definition, "", downloadModel.totalLength);
        // Marks the statistics as offline playback.
        reporter.isOnline = false;
        loadDataSourceAndPlay();
    }

    /**
     * 播放本地视频
     *
     * @param filePath 本地视频文件路径
     */
    @Deprecated
    @Override
    public void setupLocalVideoWithFilePath(String filePath) {
        BJLog.d("setupLocalVideoWithFilePath");
        BJFileLog.d(BJYVideoPlayerImpl.class, "setupLocalVideoWithFilePath " + filePath);
        LogReporter.getInstance().logInfo("setupLocalVideoWithFilePath" + filePath);
        // Empty or http paths fail with -6, and missing files fail with -7, before the engine is
        // touched.
        if (TextUtils.isEmpty(filePath) || filePath.startsWith("http")) {
            notifyPlayerError(-6, "invalid path:" + filePath);
            return;
        }
        if (!new File(filePath).exists()) {
            notifyPlayerError(-7, "file not exist:" + filePath);
            return;
        }
        resetPlayer();
        dataSourceHelper.makeLocalVideoItem(filePath);
        loadDataSourceAndPlay();

    }

    @Override
    public void setupOnlineVideoWithId(long videoId, String token) {
        BJLog.d("setupOnlineVideoWithId");
        // Logs the offset and delegates with an empty extra.
        int fianl = startOffset;
        BJFileLog.d(BJYVideoPlayerImpl.class, "play offset : " + fianl);
        setupOnlineVideoWithId(videoId, token, "");
    }

    // region 私有方法

    /**
     * 配置信息同步，循环播放、播放速率
     */
    public final void applyPlayerConfig() {
        // Pushes the stored looping and rate to the engine; it runs on the first start after a
        // reset.
        player.setLooping(looping);
        player.setSpeed(playRate);
    }

    /**
     * 保存进度
     */
    public final void saveBreakPoint() {
        // Same guards as the counter's save, except that any state is accepted; this path uses
        // `saveProgressNow`.
        if (breakPointMemory != null && getVideoInfo() != null && getVideoInfo().getVideoId() > 0) {
            breakPointMemory.saveProgressNow(getVideoInfo().getVideoId(), getCurrentPosition(), getDuration());
        }
    }

    @Override
    public void setupOnlineVideoWithVideoItem(VideoItem videoItem) {
        // Same steps as the fetch callback in `loadVideoItem`, without a network request or
        // partner config.
        resetPlayer();
        dataSourceHelper.setVideoItem(videoItem);
        dataSourceHelper.makeOnlineVideoItem();
        reporter.setVideo(dataSourceHelper.getVideoUri(), videoItem, dataSourceHelper.getSelectedDefinition(), dataSourceHelper.getVideoCDN(),
                dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);
        loadDataSourceAndPlay();
        String videoUri = dataSourceHelper.getVideoUri();
        BJFileLog.d(BJYVideoPlayerImpl.class, "setupOnlineVideoWithVideoItem videoItem: url=" + videoUri);
    }

    @Override
    public void stop() {
        BJLog.d("stop");
        BJFileLog.d(BJYVideoPlayerImpl.class, "stop");
        // Stops the engine and clears keep-screen-on; throws if no view is bound.
        player.stop();
        setKeepScreenOn(false);
    }

    /**
     * 是否支持后台播放
     *
     * @param backgroundAudio true 支持后台播放，退到后台时音频不被停止
     */
    @Override
    public void supportBackgroundAudio(boolean backgroundAudio) {
        // Read by `onPause` and `onResume`.
        this.backgroundAudio = backgroundAudio;
    }

    @Override
    public void supportLooping(boolean looping) {
        BJLog.d("set support looping : " + looping);
        BJFileLog.d(BJYVideoPlayerImpl.class, "set support looping : " + looping);
        // The engine is called only on a change; the field is always updated so a later reset can
        // restore it.
        if (looping != player.isLooping()) {
            player.setLooping(looping);
        }
        this.looping = looping;
    }

    @Override
    public void toggleSubtitleEngine(boolean enable) {
        // Does nothing until the subtitle engine exists.
        if (subtitleEngine != null) {
            subtitleEngine.setSuspended(!enable);
        }
    }

    /**
     * 广告
     */
    @Override
    public void supportAdvertisement(boolean enabled) {

    }

    /**
     * 加载在线视频
     * @param videoId 平台视频 id
     * @param token 视频 token
     * @param extra 拓展
     */
    @Override
    public void setupOnlineVideoWithId(long videoId, String token, @Deprecated String extra) {
        BJFileLog.d(BJYVideoPlayerImpl.class, "setupOnlineVideoWithId videoId=" + videoId);
        LogReporter.getInstance().logInfo("setupOnlineVideoWithId videoId=" + videoId);
        // Resets, records the id for the runtime info and the logs, and keeps the token and extra
        // for the 403 refetch and `rePlay` before fetching.
        resetPlayer();
        dataSourceHelper.setRuntimeVideoId(videoId);
        LogReporter logReporter = LogReporter.getInstance();
        logReporter.setVideoId(String.valueOf(videoId));
        logReporter.setTopic("点播");

        this.token = token;
        this.extra = extra;
        // fetch video data
        loadVideoItem(videoId, token, extra);
    }


    /**
     * 恢复播放
     *
     * @param offset 视频的某一时刻开始播放
     */
    @Override
    public void play(final int offset) {
        BJLog.d("play offset : " + offset);
        BJFileLog.d(BJYVideoPlayerImpl.class, "play offset" + " : " + offset);
        // Reports -8 and returns when no item is loaded, leaving `startOffset` unchanged.
        if (dataSourceHelper.getVideoItem() == null) {
            BJLog.e("videoItem == null. 视频未初始化");
            BJFileLog.d(BJYVideoPlayerImpl.class, "videoItem == null. 视频未初始化");
            notifyPlayerError(-8, "视频未初始化");
            return;
        }

        // Progress of the current position is saved before `startOffset` is overwritten.
        saveBreakPoint();
        startOffset = offset;
        // When prepared, the engine starts at the offset in milliseconds, and a positive offset
        // also calls `seek`, which chooses between start and seekTo from the state then reached.
        switch (getPlayerStatus()) {
            case STATE_PREPARED:
                BJLog.d("STATE_PREPARED start : " + offset);
                player.start(offset * 1000);
                if (offset > 0) {
                    seek(offset);
                }

                break;
            // Already playing, so only a seek is needed.
            case STATE_STARTED:
                BJLog.d("STATE_STARTED start : " + offset);
                seek(offset);
                break;
            // Any other state starts the engine at the offset; play(15) calls start(15000).
            default:
                BJLog.d("default start : " + offset);
                player.start(offset * 1000);
                break;
        }
        // Keeps the screen on during playback; this requires a bound view.
        setKeepScreenOn(true);
    }

    // endregion

}
