package com.baijiayun.livecore.wrapper.impl;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Flowable;

/**
 * What the native and the WebRTC players share: the streams of the users on stage and the views
 * they play into (both by media id), the listeners told how playing goes, and each user's volume
 * and network quality.
 */
public abstract class LPPlayerBase implements LPPlayer {

    protected LPSDKContext sdkContext;
    /**
     * Keyed by media id. The map is handed out live by getChmUserMediaModel, so callers see and
     * share every change.
     */
    protected ConcurrentHashMap<String, LPMediaModel> mediaModelMap = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, LPVideoView> chmUserViewSurface = new ConcurrentHashMap<>();
    protected List<LPPlayerListener> playerListeners = new CopyOnWriteArrayList<>();
    /**
     * Volume and quality subjects are created on first use per user id and are never removed here.
     */
    private final ConcurrentHashMap<String, LPKVOSubject<LPConstants.VolumeLevel>> volumes = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, LPKVOSubject<LPConstants.MediaNetworkQuality>> qualities = new ConcurrentHashMap<>();
    /**
     * Holds only the latest stats per uid. Each report publishes a copy of all of them.
     */
    private final ConcurrentHashMap<String, BJYRtcEventObserver.RemoteStreamStats> downLinkStats = new ConcurrentHashMap<>();
    /**
     * A PublishSubject replays nothing: a new subscriber gets only lists reported after it
     * subscribes.
     */
    private final io.reactivex.subjects.PublishSubject<List<BJYRtcEventObserver.RemoteStreamStats>> downLinkLossRate = io.reactivex.subjects.PublishSubject.create();

    private final io.reactivex.disposables.Disposable mediaSubscription;

    LPPlayerBase(LPSDKContext sdkContext) {
        // The filter below drops media with no user, and the current user's own streams, before
        // onRemoteMedia. An error from the room's stream is only printed, and it ends the
        // subscription.
        this.sdkContext = sdkContext;
        // The streams other users publish later, as the room announces them.
        mediaSubscription = sdkContext.getRoomServer().getObservableOfMedia()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(media -> media.getUser() != null && !media.getUser().getUserId().equals(sdkContext.getCurrentUser().getUserId()))
                .subscribe(this::onRemoteMedia, Throwable::printStackTrace);
    }

    /** A stream with audio or video is on stage; one with neither leaves it, unless kept alive:
     * that seat stays until the user leaves the room (the speak queue's onUserOut closes it). */
    private void onRemoteMedia(LPMediaModel mediaModel) {
        // Audio or video on counts as on stage, and the model goes into the map.
        if (mediaModel.audioOn || mediaModel.videoOn) {
            onActiveUserMedia(mediaModel);
        } else {
            // A kept-alive seat stays in the map with both audio and video off.
            if (!mediaModel.keepAlive) {
                mediaModelMap.remove(mediaModel.getMediaId());
            }
            // Called whether or not the entry was removed, so subclasses also hear about streams
            // that went off.
            onMediaModelUpdated(mediaModel);
            dispatchMedia(mediaModel);
        }
    }

    /**
     * Room media stop first, then listeners and views are dropped. Media models and the per-user
     * subjects stay.
     */
    public void release() {
        mediaSubscription.dispose();
        playerListeners.clear();
        chmUserViewSurface.clear();
    }

    public ConcurrentHashMap<String, LPMediaModel> getChmUserMediaModel() {
        return mediaModelMap;
    }

    /**
     * The list is copy-on-write, so a listener may add or remove listeners during a notify loop.
     * The running loop keeps its old snapshot.
     */
    public void addPlayerListener(LPPlayerListener listener) {
        playerListeners.add(listener);
    }

    public void removePlayerListener(LPPlayerListener listener) {
        playerListeners.remove(listener);
    }

    /**
     * If the user has no subject yet, one is made starting at NONE. Asking before any report is
     * allowed, and later reports reach the same subject.
     */
    public Flowable<LPConstants.VolumeLevel> getObservableOfVolume(String userId) {
        return subject(volumes, userId, LPConstants.VolumeLevel.NONE).newObservableOfParameterChanged();
    }

    public Flowable<LPConstants.MediaNetworkQuality> getObservableOfNetworkQuality(String userId) {
        return subject(qualities, userId, LPConstants.MediaNetworkQuality.EXCELLENT).newObservableOfParameterChanged();
    }

    @Override
    public io.reactivex.Observable<List<BJYRtcEventObserver.RemoteStreamStats>> getObservableOfDownLinkLossRate() {
        return downLinkLossRate;
    }

    /**
     * A null userId throws, because ConcurrentHashMap takes no null keys.
     */
    private static <T> LPKVOSubject<T> subject(ConcurrentHashMap<String, LPKVOSubject<T>> map, String userId, T initial) {
        LPKVOSubject<T> subject = map.get(userId);
        if (subject == null) {
            subject = new LPKVOSubject<>(initial);
            map.put(userId, subject);
        }
        return subject;
    }

    /** A user's main stream on stage: kept by its media id, then handed to the player. */
    public void onActiveUserMedia(LPMediaModel mediaModel) {
        // Stored before the hooks run, so subclasses find it in the map. It replaces any earlier
        // model with the same media id.
        mediaModelMap.put(mediaModel.getMediaId(), mediaModel);
        onMediaModelUpdated(mediaModel);
        dispatchMedia(mediaModel);
    }

    /** A user's second stream (screen share, media file) on stage. */
    public void onActiveUserExtraMedia(LPMediaModel mediaModel) {
        // Here a second stream takes the same path as a main stream and is keyed by its own media
        // id.
        onActiveUserMedia(mediaModel);
    }

    /**
     * Hook for subclasses. It does nothing here.
     */
    void onMediaModelUpdated(LPMediaModel mediaModel) {
    }

    void dispatchMedia(LPMediaModel mediaModel) {
    }

    /** A media id "user_n" names stream n of the user; the main stream is 0. */
    int getStreamIndex(String id) {
        return 0;
    }

    void onVolumeLevelChanged(String userId, LPConstants.VolumeLevel volumeLevel) {
        subject(volumes, userId, LPConstants.VolumeLevel.NONE).setParameter(volumeLevel);
    }

    /** The video loss rate (0~100) as a quality: under 5 % excellent, 10 % good, 20 % bad. */
    void onRemoteStreamStats(BJYRtcEventObserver.RemoteStreamStats stats) {
        double rate = stats.receivedVideoLostRate;
        // Each bound belongs to the next level up: 4.9 is EXCELLENT, 5 is GOOD, 10 is BAD, and 20
        // is TERRIBLE.
        LPConstants.MediaNetworkQuality quality = rate < 5 ? LPConstants.MediaNetworkQuality.EXCELLENT
                : rate < 10 ? LPConstants.MediaNetworkQuality.GOOD
                : rate < 20 ? LPConstants.MediaNetworkQuality.BAD : LPConstants.MediaNetworkQuality.TERRIBLE;
        subject(qualities, stats.uid, LPConstants.MediaNetworkQuality.EXCELLENT).setParameter(quality);
        downLinkStats.put(stats.uid, stats);
        // A fresh list each time, so subscribers may keep or change it.
        downLinkLossRate.onNext(new java.util.ArrayList<>(downLinkStats.values()));
    }

    void notifyRemoteStreamStats(BJYRtcEventObserver.RemoteStreamStats stats) {
        onRemoteStreamStats(stats);
    }

    /** A frame of another height arrived: the video of that user changed size. */
    void onFrameResolutionChanged(String userId, int oldHeight, int width, int height) {
        // Only a change of height is reported. A new width with the same height is not.
        if (oldHeight != height) {
            notifyVideoSize(userId, width, height, getStreamIndex(userId));
        }
    }

    void notifyVideoSize(String ref, int width, int height, int streamIndex) {
    }

    void notifyReady(String userId) {
        // Listeners run in the order they were added, on the thread that reports the event.
        for (LPPlayerListener listener : playerListeners) listener.onReadyToPlay(userId);
    }

    void notifyVideoPlaySuccess(String userId) {
        for (LPPlayerListener listener : playerListeners) listener.onPlayVideoSuccess(userId);
    }

    void notifyAudioPlaySuccess(String userId) {
        for (LPPlayerListener listener : playerListeners) listener.onPlayAudioSuccess(userId);
    }

    void notifyPlayClose(String userId) {
        for (LPPlayerListener listener : playerListeners) listener.onPlayClose(userId);
    }

    /**
     * A stream that starts playing is reported to listeners as ready to play.
     */
    void notifyStreamPlaying(String userId) {
        notifyReady(userId);
    }

    void notifyVideoStreamChanged(String userId) {
        notifyReady(userId);
    }

    /**
     * Reaches only the video callback. Audio success goes through notifyAudioPlaySuccess.
     */
    void notifyPlaySuccess(String userId) {
        notifyVideoPlaySuccess(userId);
    }

    void notifyStreamClosed(String userId) {
        notifyPlayClose(userId);
    }
}
