/*
 * Plays remote users' audio and video through a LivePlayer and keeps one record per open stream in
 * playingStreams, keyed by user id. A play request takes one of two paths. If the user's media
 * model has no session, the stream is played directly from the model's publish address. Otherwise
 * a subscribe request goes to the room server, and the matching response, handled on the main
 * thread, decides between a UDP media server and a TCP CDN pull. A non-zero response code falls
 * back to direct play. Player callbacks map stream ids back to users through playingStreams, then
 * notify listeners, rotate CDNs or resubscribe, while changes of link type, downlink server or
 * debug address reopen streams via replayAll or the UDP switch helpers.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.baijia.baijiashilian.liveplayer.LivePlayer;
import com.baijia.baijiashilian.liveplayer.LivePlayerInfo;
import com.baijia.baijiashilian.liveplayer.render.ViESurfaceViewRenderer;
import com.baijia.baijiashilian.liveplayer.render.ViETextureViewRenderer;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPVideoSizeModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLinkTypeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaSubscribeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaSubscribeResModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomVideoResolutionChangeModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LimitedQueue;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;
import com.baijiayun.livecore.viewmodels.debug.DebugPublishModel;
import com.baijiayun.livecore.viewmodels.debug.DebugPublishModel.DebugSwitchType;
import com.baijiayun.livecore.wrapper.exception.CalledFromWrongThreadException;
import com.baijiayun.livecore.wrapper.exception.InvalidMediaStatusException;
import com.baijiayun.livecore.wrapper.listener.LPAVListener;
import com.baijiayun.livecore.wrapper.model.LPAVMediaModel;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;
import com.baijiayun.livecore.wrapper.model.LPMediaSubscribeCacheModel;
import com.baijiayun.livecore.wrapper.model.LPSwitchModel;
import com.baijiayun.livecore.wrapper.util.PublishUrlBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements IDebugLink by exposing debugPublishSubject; messages pushed into it are handled on
 * the main thread by onDebugMessage, which can re-point UDP streams to a debug address or change
 * the downlink type.
 */
public class LPPlayerImpl extends LPPlayerBase implements IDebugLink {
    private final String TAG = LPPlayerImpl.class.getName();

    /**
     * Handles for the room-server, media-VM, video-size and debug subscriptions opened in
     * subscribeObservers; all are disposed together in unSubscribeObservers, while
     * lossRateSubscription is replaced each time startLossRateTimer runs.
     */
    private Disposable mediaVMSubscription;
    /**
     * Relays every media-subscribe response from the room server; each pending subscribeMedia call
     * filters it by playUserId, so one subject serves all users at once.
     */
    private PublishSubject<LPResRoomMediaSubscribeResModel> mediaSubscribeSubject;
    private Disposable subscriptionOfMediaSubscribe;
    private Disposable videoResolutionSubscription;
    private Disposable videoSizeSubscription;
    private Disposable lossRateSubscription;
    private LPMediaServerInfoModel serverInfo;
    private LivePlayer livePlayer;
    /**
     * Maps a user id to the record of its open livePlayer stream. stopStream only closes a stream
     * that has an entry here, and replayAll swaps in a fresh map while it reopens everything.
     */
    private ConcurrentHashMap<String, LPAVMediaModel> playingStreams;
    private PublishSubject<IMediaModel> mediaModelSubject;
    private PublishSubject<LPConstants.LPLinkType> linkTypeSubject;
    private PublishSubject<LPVideoSizeModel> videoSizeSubject;
    /**
     * Position in serverInfo.downLinkServerList used for UDP play URLs; switchUdpDownLinkServer
     * advances it cyclically and buildStreamUrl checks it against the list size before use.
     */
    private int downLinkServerIndex = 0;
    /**
     * Per-user state of the latest subscribe request: the session, the media type asked for and
     * the pending response subscription, which is disposed before each new request.
     */
    private ConcurrentHashMap<String, LPMediaSubscribeCacheModel> subscribeCacheMap;
    /**
     * Per-user video offset chosen by playVideoWithDefinition: 0 for the first definition, 8 and 9
     * for the second and third. The subscribe-path play helpers read it back when the response
     * arrives.
     */
    private ConcurrentHashMap<String, Integer> videoOffsetMap;
    /**
     * Per-user CDN or downlink index; getNextCdnPush advances tcpIndex to rotate through the CDN
     * domains on a TCP play switch.
     */
    private ConcurrentHashMap<String, LPSwitchModel> switchModelMap;
    /**
     * Used as a set of user ids whose stream disconnected. While a user is in it, the next UDP
     * play ignores the debug address and uses the server's, then removes the mark.
     */
    private ConcurrentHashMap<String, String> failedStreams;
    private LPConstants.LPLinkType downLinkType;
    /**
     * CDN pull domain from setLinkTypeTcpWithCdn; while it is empty no preferred CDN is added to
     * subscribe requests.
     */
    private String preferredCdn = "";
    private PublishSubject<DebugPublishModel> debugPublishSubject;
    private Disposable debugSubscription;
    /**
     * Last debug link switch message, or null. While set, UDP plays from subscribe responses
     * overwrite the server address with its ip and port.
     */
    private DebugPublishModel debugSwitchModel;
    /**
     * Gate for setLinkType and setLinkTypeTcpWithCdn; true only while partner config
     * liveLinkTypeConsistency is 0, except that onLinkTypeChange forces it true for one call.
     */
    private boolean linkTypeSwitchable = true;
    /**
     * Definition currently shown for each user's video, filled by the video play helpers when the
     * offset falls within the model's definition list and removed per user in stopStream.
     */
    private Map<String, LPConstants.VideoDefinition> videoDefinitionMap = new HashMap<>();
    /**
     * Per-user window of recent loss rates, a LimitedQueue created with capacity
     * packetLossDuration on the first sample; reportPacketLoss averages it.
     */
    private Map<String, Queue<Integer>> packetLossQueues = new ConcurrentHashMap<>();

    /**
     * All maps and subjects are created before setLinkType runs, because setLinkType emits on
     * linkTypeSubject and may call replayAll, which reads playingStreams.
     */
    LPPlayerImpl(LivePlayer livePlayer, LPMediaServerInfoModel serverInfo, LPSDKContext sdkContext) {
        super(sdkContext);
        this.livePlayer = livePlayer;
        this.serverInfo = serverInfo;
        this.sdkContext = sdkContext;
        playingStreams = new ConcurrentHashMap<>();
        mediaModelMap = new ConcurrentHashMap<>();
        subscribeCacheMap = new ConcurrentHashMap<>();
        videoOffsetMap = new ConcurrentHashMap<>(  );
        switchModelMap = new ConcurrentHashMap<>();
        failedStreams = new ConcurrentHashMap<>();
        linkTypeSubject = PublishSubject.create();
        videoSizeSubject = PublishSubject.create();
        mediaModelSubject = PublishSubject.create();
        mediaSubscribeSubject = PublishSubject.create();

        // linkTypeSwitchable starts true, so the server's initial downlink type is always applied;
        // only afterwards does updateLinkTypeSwitchable read the partner config and possibly lock
        // it.
        setLinkType(serverInfo.downLinkType);
        updateLinkTypeSwitchable();
        subscribeObservers();

        LPLogger.d("******LPPlayerImpl","LPPlayerImpl");
    }

    /**
     * Returns the tag of the user's current stream record, or an empty string when there is no
     * record or its tag is empty; callers then fall back to the address they play from.
     */
    private String getMediaTag( String currentId ){
        String tag = "";
        if( playingStreams.get(currentId) != null
                && !TextUtils.isEmpty(playingStreams.get(currentId).tag) ) {
            tag = playingStreams.get(currentId).tag;
        }
        return tag;
    }

    /**
     * Closes the user's livePlayer stream and forgets it: the playingStreams record, the
     * registered view and the shown definition, then notifies listeners. A user with no record is
     * ignored, so a second call does nothing. Callers that replay into the same view read
     * chmUserViewSurface before calling this, because the view entry is removed here.
     */
    private void stopStream(String userId){

        if(!playingStreams.containsKey(userId)){
            return;
        }

        LPLogger.d("******LPPlayerImpl2","playAVCloseInternal : " + userId + " : "
                + playingStreams.get(userId).streamId);
        AliYunLogHelper.getInstance().addDebugLog("playAVCloseInternal : " + userId + " : "
                + playingStreams.get(userId).streamId);
        livePlayer.playAVClose(playingStreams.get(userId).streamId);
        playingStreams.remove(userId);
        if (chmUserViewSurface.get( userId ) != null ){
            chmUserViewSurface.remove(userId);
        }
        videoDefinitionMap.remove(userId);
        notifyStreamClosed(userId);
    }


    /**
     * Picks the push domain of the next CDN for a TCP play switch. tcpIndex keeps the unwrapped
     * count and only the lookup is taken modulo the map size: with three domains and tcpIndex 2,
     * the stored value becomes 3 and 3 % 3 = 0 selects the first entry in key order. A user
     * without a switch model gets the first domain and nothing is stored. An empty cdnDomains map
     * makes the modulo throw ArithmeticException.
     */
    private String getNextCdnPush(String userId){
        String push = "";
        TreeMap<Integer, LPLoginModel.LPNetworkCDN> cdnDomains = serverInfo.cdnDomains;
        LPSwitchModel model = null;

        int index = 0;

        if( switchModelMap.get(userId) == null ){
            index = 0;
        } else {
            model = switchModelMap.get(userId);
            index = model.tcpIndex + 1;
            model.tcpIndex = index;
        }

        index = index % cdnDomains.size();
        int present = 0;
        for(Map.Entry<Integer, LPLoginModel.LPNetworkCDN> entry : cdnDomains.entrySet()){
            if(present == index){
                push = entry.getValue().push;
                break;
            }
            present++;
        }

        return push;
    }

    /**
     * Returns true, leaving the current stream running, when the user already has a stream and the
     * media model's skipRelease is 1. Otherwise any existing stream is closed through stopStream
     * so the caller can open a new one. The media model must exist whenever a stream is recorded,
     * since its skipRelease is read without a null check.
     */
    private boolean shouldSkipPlayAudio(String userId){
        if(playingStreams.containsKey(userId)) {
            if (mediaModelMap.get(userId).skipRelease == 1) {
                LPLogger.d("******LPPlayerImpl", "shouldSkipPlayAudio " + userId + " : true");
                return true;
            } else {
                stopStream(userId);
            }
        }

        LPLogger.d("******LPPlayerImpl","shouldSkipPlayAudio " + userId + " : false");
        return false;
    }

    public String buildPlayUrl(String userId, int index) {
        String publishUrl = PublishUrlBuilder.buildStreamPath(String.valueOf(serverInfo.roomId),
                String.valueOf(userId),index);
        return publishUrl;

    }

    /**
     * Plays the user's audio directly from the publish address in the media model, with no
     * subscribe round trip. The effective link type comes from resolveLinkType: TCP plays pull
     * from the matching CDN and record its key, UDP plays use the current downlink server. The new
     * record replaces any earlier one in playingStreams and listeners are told the stream is
     * playing.
     */
    private void playAudioInternal(final String userId) {
        if(shouldSkipPlayAudio(userId))
            return;

        LPMediaModel mediaModel = mediaModelMap.get(userId);
        if (mediaModel==null)
            return;
        LPConstants.LPLinkType linkType = resolveLinkType(mediaModel.link_type);

        int publishIndex = mediaModel.publishIndex;
        LPIpAddress publish = mediaModel.publishServer;
        String ipAdd = publish.ipAddr;
        int port = publish.port;

        if(linkType == LPConstants.LPLinkType.TCP) {
            // the user publishes over udp but is pulled over tcp: use the first cdn push domain
            if(mediaModel.link_type == LPConstants.LPLinkType.UDP) {
                // firstEntry takes the CDN with the lowest key; an empty push domain keeps the
                // publish address.
                String push = serverInfo.cdnDomains.firstEntry().getValue().push;
                if (!TextUtils.isEmpty(push)) {
                    ipAdd = push;
                }
            }
            LPSwitchModel model = new LPSwitchModel();
            // tcpIndex records the key of the CDN whose push domain equals the address, or 0 if
            // none matches.
            model.tcpIndex = findCdnIndex(ipAdd, serverInfo.cdnDomains);
            model.udpIndex = -1;
            switchModelMap.put(userId, model);
        } else if(linkType == LPConstants.LPLinkType.UDP) {
            // udp
            LPSwitchModel model = new LPSwitchModel();
            model.tcpIndex = -1;
            model.udpIndex = findDownLinkIndex(ipAdd, serverInfo.downLinkServerList);
            switchModelMap.put(userId, model);
        }
        String playUrl = buildStreamUrl( linkType, userId, publishIndex, ipAdd );
        LPLogger.d("******LPPLayerImpl", "playAudioInternal : " + playUrl + " : ipAddr " + ipAdd);
        AliYunLogHelper.getInstance().addDebugLog("playAudioInternal : " + playUrl + " : ipAddr " + ipAdd);
        int streamId;
        // TCP passes an empty address and port 0 along with the URL, while UDP passes the
        // publisher's address and port from the media model. userId must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        if (linkType == LPConstants.LPLinkType.TCP) {
            streamId = livePlayer.playAV(playUrl, true, Integer.parseInt(userId),"",0, null);
        } else {
            streamId = livePlayer.playAV(playUrl, true, Integer.parseInt(userId),ipAdd,port, null);
        }

        LPAVMediaModel avMediaModel = new LPAVMediaModel();
        avMediaModel.streamId = streamId;
        avMediaModel.userLinkType = linkType;
        avMediaModel.mediaType = LPConstants.LPMediaType.Audio;
        avMediaModel.userPublishIndex = publishIndex;
        avMediaModel.userIpAddr = ipAdd;
        avMediaModel.tag = !TextUtils.isEmpty(getMediaTag( userId)) ? getMediaTag( userId) : ipAdd;
        avMediaModel.userPort = port;
        avMediaModel.playUrl = playUrl;

        playingStreams.put(userId, avMediaModel);
        notifyStreamPlaying(userId);
    }

    /**
     * Any liveLinkTypeConsistency other than 0 locks the downlink type against later setLinkType
     * and setLinkTypeTcpWithCdn calls.
     */
    private void updateLinkTypeSwitchable() {
        this.linkTypeSwitchable = sdkContext.getPartnerConfig().liveLinkTypeConsistency == 0;
    }

    /**
     * Closes and reopens every playing stream so a new link type, downlink server or CDN takes
     * effect. The old map is swapped out first, so the plays started inside the loop write into a
     * fresh playingStreams while the loop still iterates the old one. Video is replayed only when
     * a view is registered; everything else, including video without a view, is replayed as audio.
     * Being synchronized, overlapping triggers run one after another.
     */
    private synchronized void replayAll() {
        if (playingStreams.size() == 0) return;
        ConcurrentHashMap<String, LPAVMediaModel> tempMap = playingStreams;
        playingStreams = new ConcurrentHashMap<>();
        for (Map.Entry<String, LPAVMediaModel> entry : tempMap.entrySet()) {
            String userId = entry.getKey();
            LPAVMediaModel model = entry.getValue();
            // The record is put back into the new map only so stopStream below finds it and closes
            // the livePlayer stream; stopStream returns early for users without a record.
            playingStreams.put(userId, model);
            // The view and offset are read before stopStream, which removes the view entry.
            LPVideoView videoView = chmUserViewSurface.get(userId);
            int videoDefinitionOffset = model.videoOffset;

            stopStream(userId);
            if (model.mediaType == LPConstants.LPMediaType.Video && videoView != null) {
                LPMediaModel mediaModel = mediaModelMap.get(userId);
                if (mediaModel != null) {
                    LPLogger.d(TAG, "replayAll : ip " + mediaModel.publishServer.ipAddr
                            + " : port " + mediaModel.publishServer.port);
                    AliYunLogHelper.getInstance().addDebugLog("replayAll : ip " + mediaModel.publishServer.ipAddr
                            + " : port " + mediaModel.publishServer.port);
                    // Offsets 8 and 9 stand for definition indexes 1 and 2.
                    int definitionIndex = videoDefinitionOffset > 7 ? videoDefinitionOffset - 7 : videoDefinitionOffset;
                    // The definition is looked up by the decoded index: a stream at offset 9
                    // replays with videoDefinitions.get(2), one at offset 0 with the first
                    // definition. Without definitions the user is replayed with no definition.
                    if (mediaModel.videoDefinitions != null && mediaModel.videoDefinitions.size() > 0) {
                        playVideo(userId, videoView, mediaModel.videoDefinitions.get(definitionIndex));
                    } else {
                        playVideo(userId, videoView, null);
                    }
                }
            } else {
                playAudio(userId);
            }
        }
        // The live records are the ones in the new map; clearing the old one leaves any holder of
        // the previous getChmUserStream result with an empty map.
        tempMap.clear();
    }

    private void logCurrentPlaying() {
        Iterator<String> iterator = playingStreams.keySet().iterator();
        while (iterator.hasNext()) {
            LPLogger.i("current playing:" + iterator.next());
        }
    }

    /**
     * Disposing the previous timer first keeps a single loss-rate timer running however many plays
     * start it. Observable.interval emits on RxJava's computation scheduler, so reportPacketLoss
     * runs off the main thread.
     */
    private void startLossRateTimer() {
        LPRxUtils.dispose(lossRateSubscription);
        lossRateSubscription = Observable.interval(1, TimeUnit.SECONDS).subscribe(this::reportPacketLoss);
    }

    /**
     * Forwards each room-server subscribe response into mediaSubscribeSubject, where the per-user
     * filters set up in subscribeMedia pick it up.
     */
    private void dispatchMediaSubscribe(LPResRoomMediaSubscribeResModel resModel) throws Exception {
        mediaSubscribeSubject.onNext(resModel);
    }

    /**
     * Each tick, for every open stream whose link type is not TCP, reads the player's stats map,
     * takes the video loss rate for video streams and the audio loss rate otherwise, and reports
     * the average over that user's recent samples. Streams for which getStreamInfo returns null or
     * whose map lacks a stream entry are skipped for that tick.
     */
    private void reportPacketLoss(Long aLong) throws Exception {
        for (Map.Entry<String, LPAVMediaModel> entry : getChmUserStream().entrySet()) {
            if (entry.getValue().userLinkType != LPConstants.LPLinkType.TCP && entry.getValue() != null) {
                Map<Object, Object> infoMap = getStreamInfo(entry.getValue().streamId);
                if (infoMap != null && infoMap.containsKey("stream")) {
                    Map streamMap = (Map) infoMap.get("stream");
                    int videoLossRate = (int) streamMap.get("videoLossRate");
                    int audioLossRate = (int) streamMap.get("audioLossRate");
                    int receivedLossRate = (entry.getValue().mediaType == LPConstants.LPMediaType.Video) ?
                            (int) streamMap.get("videoLossRate")
                            : (int) streamMap.get("audioLossRate");

                    Queue<Integer> lossQueue;
                    if (packetLossQueues.containsKey(entry.getKey())) {
                        lossQueue = packetLossQueues.get(entry.getKey());
                        lossQueue.add(receivedLossRate);
                    } else {
                        // First sample for this user: the queue is sized by the partner config's
                        // packetLossDuration at that moment and reused on later ticks.
                        lossQueue = new LimitedQueue<>(sdkContext.getPartnerConfig().packetLossDuration);
                        lossQueue.add(receivedLossRate);
                        packetLossQueues.put(entry.getKey(), lossQueue);
                    }

                    // The average uses the samples the queue holds now: with samples 2, 4 and 6
                    // the reported rate is 12 / 3 = 4.0. Video sets receivedVideoLostRate and
                    // audio sets receivedAudioLossRate; the other field is left as constructed.
                    double sum = 0;
                    for (int rate : lossQueue) {
                        sum += (double) rate;
                    }

                    BJYRtcEventObserver.RemoteStreamStats stats = new BJYRtcEventObserver.RemoteStreamStats();
                    stats.uid = entry.getKey();
                    if (entry.getValue().mediaType == LPConstants.LPMediaType.Video) {
                        stats.receivedVideoLostRate = sum / lossQueue.size();
                    } else {
                        stats.receivedAudioLossRate = sum / lossQueue.size();
                    }
                    notifyRemoteStreamStats(stats);
                }
            }

        }
    }

    /**
     * Linear scan of playingStreams for the stream id, returning the key converted by
     * getMediaIdFromFakeUserId. Throws InvalidMediaStatusException when no open stream has that
     * id, for example after the stream was closed; the player callbacks catch it and stop.
     */
    private String getMediaIdByStreamId(int streamId) {
        for (Map.Entry<String, LPAVMediaModel> user2Stream : playingStreams.entrySet()) {
            if (user2Stream.getValue().streamId == streamId) {
                return LPMediaIdUtils.getMediaIdFromFakeUserId(user2Stream.getKey());
            }
        }
        throw new InvalidMediaStatusException("INVALID_STREAM_ID " + streamId);
    }

    /**
     * Same scan as getMediaIdByStreamId but returns the playingStreams key unchanged.
     */
    private String getUserIdByStreamId(int streamId) {
        for (Map.Entry<String, LPAVMediaModel> user2Stream : playingStreams.entrySet()) {
            if (user2Stream.getValue().streamId == streamId) {
                return user2Stream.getKey();
            }
        }
        throw new InvalidMediaStatusException("INVALID_STREAM_ID " + streamId);
    }

    /**
     * Hooks the player to definition changes, subscribe responses and republish requests from the
     * room, to its own video-size changes and to debug messages. Every chain observes on the
     * Android main thread, so the handlers may call the play methods that throw
     * CalledFromWrongThreadException elsewhere.
     */
    private void subscribeObservers() {
        videoResolutionSubscription = sdkContext.getRoomServer().getObservableOfVideoResolutionChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoDefinitionChange);

        subscriptionOfMediaSubscribe = sdkContext.getRoomServer().getObservableOfMediaSubscribe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( this::dispatchMediaSubscribe);

        videoSizeSubscription = getObservableOfVideoSizeChange().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoSizeChange);

        // A republish from the media view model replays that user with whatever media is currently
        // shown; only the user id of the model is used.
        mediaVMSubscription = sdkContext.getMediaVM().getMediaRepublishObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::replayUser);

        debugPublishSubject = PublishSubject.create();
        debugSubscription = debugPublishSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDebugMessage);
    }

    /**
     * Disposes every subscription and completes the subjects, so external subscribers of the
     * link-type and video-size observables receive onComplete. A completed PublishSubject ignores
     * later onNext calls, so setLinkType emits nothing after this.
     */
    private void unSubscribeObservers() {
        LPRxUtils.dispose(videoResolutionSubscription);
        LPRxUtils.dispose(subscriptionOfMediaSubscribe);
        LPRxUtils.dispose(videoSizeSubscription);
        LPRxUtils.dispose(lossRateSubscription);
        LPRxUtils.dispose(mediaVMSubscription);
        mediaSubscribeSubject.onComplete();
        linkTypeSubject.onComplete();
        videoSizeSubject.onComplete();
        LPRxUtils.dispose(debugSubscription);
        debugPublishSubject.onComplete();
    }

    private void replayUser(LPMediaModel lpMediaModel) throws Exception {
        replay(lpMediaModel.user.userId);
    }

    void onStartHook() {
    }

    /**
     * Server-driven link type change: the switchable flag is forced true so setLinkType cannot
     * refuse it, then recomputed from the partner config, so a locked config stays locked for
     * local calls.
     */
    public void onLinkTypeChange(LPResRoomLinkTypeChangeModel resModel) {
        if (sdkContext == null) return;

        linkTypeSwitchable = true;
        setLinkType(resModel.linkType);
        updateLinkTypeSwitchable();
    }

    /**
     * Switches the downlink to UDP only when it is currently TCP and the local user is a student
     * or assistant; other roles keep TCP. setLinkType may still refuse when the link type is
     * locked.
     */
    void fallbackToUdpForStudent() {
        if (this.getLinkType() == LPConstants.LPLinkType.TCP &&
                (sdkContext.getCurrentUser().getType() == LPConstants.LPUserType.Student
                        || sdkContext.getCurrentUser().getType() == LPConstants.LPUserType.Assistant)) {
            setLinkType(LPConstants.LPLinkType.UDP);
        }
    }

    @Override
    void onMediaModelUpdated(LPMediaModel mediaModel) {
    }

    /**
     * Resolves the stream to its user, marks the user in failedStreams so the next UDP play
     * ignores any debug address, and tells the listener. Unknown stream ids are only printed, with
     * no listener call and no error log.
     */
    void onAVDisconnect(int streamId, LPAVListener listener) {
        String userId = "";
        try {
            userId = getUserIdByStreamId(streamId);
            failedStreams.put( userId, userId );
        } catch ( InvalidMediaStatusException e ) {
            e.printStackTrace();
            return;
        }
        if( listener != null ) {
            listener.onAVDownDisconnect( userId );
        }
        AliYunLogHelper.getInstance().addErrorLog("onAVPlayDisconnect " + streamId);
    }

    /**
     * Ignored when the user has no registered view, since only a shown video can change
     * definition; otherwise the video is replayed into the same view with the new definition.
     */
    @Override
    public void changeVideoDefinition(String targetUserId, LPConstants.VideoDefinition videoDefinition) {
        if (chmUserViewSurface.get(targetUserId) == null) return;
        playVideo(targetUserId, chmUserViewSurface.get(targetUserId), videoDefinition);
    }

    /**
     * Unknown stream ids end the method before the listener or the error log is reached.
     */
    void onAVConnectFailed(int streamId, LPAVListener listener) {
        String userId = "";
        try {
            userId = getUserIdByStreamId(streamId);
        } catch ( InvalidMediaStatusException e ) {
            e.printStackTrace();
            return;
        }
        if( listener != null ) {
            listener.onAVConnectFailed( userId );
        }
        AliYunLogHelper.getInstance().addErrorLog("onAVConnectFailed " + streamId);
    }

    /**
     * Play success is reported under the media id, not the raw playingStreams key; an unknown
     * stream id still writes the debug log.
     */
    void onAVPlaySuccess(int streamId) {
        try {
            notifyPlaySuccess(getMediaIdByStreamId(streamId));
        } catch ( InvalidMediaStatusException e ) {
            e.printStackTrace();
        }
        AliYunLogHelper.getInstance().addDebugLog("onAVPlaySuccess " + streamId);
    }

    /**
     * Emits the media id. getObservableOfVideoSizeChange uses distinctUntilChanged(), which drops a
     * model equal to the one just before it.
     */
    void onStreamVideoSizeChanged(int streamId, int width, int height) {
        String userId;
        try {
            userId = getMediaIdByStreamId(streamId);
        } catch ( InvalidMediaStatusException e ) {
            e.printStackTrace();
            userId = null;
        }
        // An unknown stream id leaves null here and the size change is dropped.
        if (TextUtils.isEmpty(userId)) return;
        videoSizeSubject.onNext(new LPVideoSizeModel(String.valueOf(userId), width, height));
    }

    @Override
    public void enableSpeakerPhone(boolean enable) {
        AudioManager audioManager = (AudioManager) sdkContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // 使用扬声器播放
            audioManager.setSpeakerphoneOn(enable);
        }
    }

    /**
     * Returns the live map rather than a copy; replayAll replaces the field and empties the old
     * map, so a reference kept across a replay ends up empty.
     */
    @Override
    public ConcurrentHashMap<String, LPAVMediaModel> getChmUserStream() {
        return playingStreams;
    }

    @Override
    public PublishSubject<DebugPublishModel> getDebugPublishSubject() {
        return debugPublishSubject;
    }

    @Override
    public LPConstants.LPLinkType getLinkType() {
        return downLinkType;
    }

    @Override
    public Flowable<Boolean> getObservableDebugStateUI() {
        return Flowable.empty();
    }

    /**
     * With BackpressureStrategy.DROP, link types emitted while a downstream is not requesting are
     * discarded rather than buffered.
     */
    @Override
    public Flowable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return linkTypeSubject.toFlowable(BackpressureStrategy.DROP);
    }

    @Override
    public Observable<LPVideoSizeModel> getObservableOfVideoSizeChange() {
        return videoSizeSubject.distinctUntilChanged();
    }

    /**
     * A stream id of -1 is treated as no stream; a null player or a null info object also yields
     * null, which reportPacketLoss skips.
     */
    @Override
    public Map<Object, Object> getStreamInfo(int streamId) {
        if ((streamId != -1) && livePlayer != null) {
            LivePlayerInfo info = livePlayer.getStreamInfo(streamId);
            if (info == null) {
                return null;
            }
            return info.getPlayInfoObject();
        }
        return null;
    }

    @Override
    public LPConstants.VideoDefinition getVideoDefinition(String userId) {
        return videoDefinitionMap.get(userId);
    }

    @Override
    public boolean isRemoteAudioAvailable(String userId) {
        return playingStreams.get(userId) != null && playingStreams.get(userId).isAudioOn;
    }

    @Override
    public boolean isRemoteVideoAvailable(String userId) {
        return playingStreams.get(userId) != null && playingStreams.get(userId).isVideoOn;
    }

    /**
     * Empty ids throw NullPointerException. The result only reflects whether a view is registered,
     * which playVideoWithDefinition does before a subscribe response arrives, so it can be true
     * before any stream is open.
     */
    @Override
    public boolean isVideoPlaying(String userId) {
        if (TextUtils.isEmpty(userId)) throw new NullPointerException("userId == null");
        return chmUserViewSurface.get(userId) != null;
    }

    @Override
    public void mute() {
        livePlayer.setOutputMute(true);
    }

    /**
     * Returns false without change while the link type is locked. A real change is logged and,
     * unless liveLinkTypeConsistency is 1, replays every stream under the new type. The type is
     * emitted on linkTypeSubject even when it did not change, so observers also see repeated
     * values.
     */
    @Override
    public boolean setLinkType(LPConstants.LPLinkType linkType) {
        if (!linkTypeSwitchable) return false;

        if (this.downLinkType != linkType) {
            this.downLinkType = linkType;
            AliYunLogHelper.getInstance().addDebugLog("setLinkType " + this.downLinkType);

            // With liveLinkTypeConsistency 1 each stream keeps its publisher's link type through
            // resolveLinkType, so changing the local type has nothing to replay.
            if( this.sdkContext.getPartnerConfig().liveLinkTypeConsistency != 1 ) {
                replayAll();
            }

        }
        linkTypeSubject.onNext(linkType);
        return true;
    }

    /**
     * Forces TCP and stores the preferred CDN pull domain for later subscribe requests. Unlike
     * setLinkType it replays even when the type is already TCP, so choosing another CDN also
     * reopens open streams; the replay is again skipped when liveLinkTypeConsistency is 1.
     */
    @Override
    public boolean setLinkTypeTcpWithCdn(String cdnPullDomain) {
        if (!linkTypeSwitchable) return false;

        this.preferredCdn = cdnPullDomain;
        this.downLinkType = LPConstants.LPLinkType.TCP;
        AliYunLogHelper.getInstance().addDebugLog("setLinkTypeTcpWithCdn preferredCdn " + cdnPullDomain);
        if( this.sdkContext.getPartnerConfig().liveLinkTypeConsistency != 1 ) {
            replayAll();
        }
        linkTypeSubject.onNext(LPConstants.LPLinkType.TCP);
        return true;
    }

    /**
     * Moves UDP plays to the next downlink server, wrapping around: with three servers and index 2
     * the index becomes 3 % 3 = 0, then every stream is replayed. With one server or none it
     * returns false and nothing is replayed.
     */
    @Override
    public boolean switchUdpDownLinkServer() {
        ArrayList<LPIpAddress> downLinkServerList = serverInfo.downLinkServerList;
        if(downLinkServerList != null && downLinkServerList.size() > 1) {

            downLinkServerIndex++;
            downLinkServerIndex %= serverInfo.downLinkServerList.size();
            replayAll();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void unMute() {
        livePlayer.setOutputMute(false);
    }

    /**
     * Decides the link type a stream is played with. With liveLinkTypeConsistency 1 the
     * publisher's own type is used as is; otherwise a TCP publisher is always pulled over TCP and
     * any other publisher follows the local downLinkType.
     */
    private LPConstants.LPLinkType resolveLinkType(LPConstants.LPLinkType linkType) {
        if( this.sdkContext.getPartnerConfig().liveLinkTypeConsistency == 1 ) {
            return linkType;
        }

        if( linkType == LPConstants.LPLinkType.TCP ) {
            return LPConstants.LPLinkType.TCP;
        }
        return downLinkType;
    }

    /**
     * Plays the first definition of the user, or none when the model lists no definitions, as a
     * first attempt rather than a retry.
     */
    @Override
    public void playVideo(final String userId, final LPVideoView videoView) {
        playMediaVideo(userId, videoView, false);
    }

    /**
     * Handles a new definition list from the room: the media model's list is replaced and
     * republished on mediaModelSubject, then an open video stream is either announced as changed
     * or, if its current definition fell out of the list, reopened at offset 0.
     */
    private void onVideoDefinitionChange(LPResRoomVideoResolutionChangeModel resModel) throws Exception {
        if (resModel == null || TextUtils.isEmpty(resModel.userId)) {
            return;
        }

        String userId = resModel.userId;
        if (mediaModelMap.containsKey(userId)) {
            LPMediaModel mediaModel = mediaModelMap.get(userId);
            if (mediaModel.videoDefinitions == null) {
                // When the model has no list yet, the response's list object itself becomes the
                // model's list; the cast requires it to be an ArrayList.
                mediaModel.videoDefinitions = (ArrayList<LPConstants.VideoDefinition>) resModel.definitions;
            } else {
                mediaModel.videoDefinitions.clear();
                mediaModel.videoDefinitions.addAll(resModel.definitions);
            }
            mediaModelSubject.onNext(mediaModel);

            LPAVMediaModel model = playingStreams.get(userId);
            if (model == null) return;

            if (model.mediaType == LPConstants.LPMediaType.Audio) return;

            // Offset 0 is the base stream, which stays valid whatever definitions are listed, so
            // listeners are only told the stream changed.
            if (model.videoOffset == 0) {
                notifyVideoStreamChanged(userId);
            } else {
                // the current definition no longer exists: fall back to the original stream
                if (mediaModel.videoDefinitions.size() <= model.videoOffset - 7) {
                    LPVideoView videoView = chmUserViewSurface.get(userId);
                    stopStream(userId);
                    playVideoWithOffset(userId, videoView, 0);
                }
            }
        }
    }

    /**
     * Reacts to a UDP play switch by closing the stream and asking the room server for a new
     * subscription, flagged as a retry, for the same media type.
     */
    private void switchUdp(String userId, boolean isAudio) {
        LPLogger.d("******LPPlayerImpl", "switchUdp");
        AliYunLogHelper.getInstance().addDebugLog("switchUdp");

        LPMediaModel mediaModel = mediaModelMap.get(userId);
        if (mediaModel == null) return;

        LPVideoView videoView = chmUserViewSurface.get(userId);
        stopStream(userId);

        // stopStream removed the view, put it back for the resubscribe
        if (videoView != null) {
            chmUserViewSurface.put(userId, videoView);
        }
        subscribeMedia(userId, isAudio ? LPConstants.LPMediaType.Audio : LPConstants.LPMediaType.Video, null, true);
    }


    /**
     * Opens audio from a UDP subscribe response and fills the caller's record with stream id,
     * publish index and URL; the caller stores the record afterwards. The URL targets the server
     * address from the response, while the publisher's address from the media model is passed
     * alongside. A skipped play returns before any field of the record is set.
     */
    private void playAudioInternalUdp(String userId, LPIpAddress publishServer, LPAVMediaModel avMediaModel) {
        if(shouldSkipPlayAudio(userId))
            return;

        // The debug override writes into the response object itself, so onMediaSubscribed, which
        // reads resModel.udp after this call, records the debug address too. A user marked in
        // failedStreams bypasses the override once and has the mark removed.
        if( TextUtils.isEmpty( failedStreams.get( userId ) ) && debugSwitchModel != null ) {
            publishServer.ipAddr = debugSwitchModel.ip;
            publishServer.port = debugSwitchModel.port;
            LPLogger.d("******LPPlayerImpl","playAudioInternalUDP : debug");
        } else {
            failedStreams.remove( userId );
        }
        String playUrl = PublishUrlBuilder.buildUdpUrl(publishServer.ipAddr, publishServer.port);
        LPIpAddress publish = mediaModelMap.get(userId).publishServer;
        String publishIpAddr = publish.ipAddr;
        int publishPort = publish.port;

        LPLogger.d("******LPPlayerImpl", "playAudioInternalUDP : " + playUrl + " : " + publishIpAddr);
        AliYunLogHelper.getInstance().addDebugLog("playAudioInternalUDP : " + playUrl + " : " + publishIpAddr);
        int streamId = livePlayer.playAV(playUrl, true, Integer.parseInt(userId), publishIpAddr,publishPort,null);
        avMediaModel.streamId = streamId;
        avMediaModel.userPublishIndex = mediaModelMap.get(userId).publishIndex;
        avMediaModel.playUrl = playUrl;
    }

    /**
     * Resizes the watermark of the view showing the stream. Sizes are keyed by media id; if no
     * view is registered under it and the id contains an underscore, the view is looked up again
     * under the real user id from getRealUserIdFromMediaId.
     */
    private void onVideoSizeChange(LPVideoSizeModel resModel) throws Exception {
        LPVideoView lpVideoView = chmUserViewSurface.get(resModel.userId);

        if (lpVideoView == null && resModel.userId.contains("_")) {
            String fakeUserId = LPMediaIdUtils.getRealUserIdFromMediaId(resModel.userId);
            lpVideoView = chmUserViewSurface.get(fakeUserId);
        }
        if (lpVideoView != null) {
            lpVideoView.resizeWaterMark(resModel.height, resModel.width);
        }
    }

    /**
     * A link switch message is kept as debugSwitchModel, which later UDP plays from subscribe
     * responses keep applying, and moves all current UDP streams to its address at once. A
     * downlink switch message only changes the link type, subject to the same lock as setLinkType.
     */
    private void onDebugMessage(DebugPublishModel debugSwitchModel) throws Exception {
        LPLogger.d(TAG, "mDebugPublishSubject : accept");
        DebugSwitchType type = debugSwitchModel.switchType;
        if(type == DebugSwitchType.TYPE_DEBUG_LINK_SWITCH) {
            this.debugSwitchModel = debugSwitchModel;
            switchUdpIpAndPort(this.debugSwitchModel.ip, this.debugSwitchModel.port);
        } else if(type == DebugSwitchType.TYPE_DEBUG_SWITCH_DOWNLINK ) {
            setLinkType(debugSwitchModel.linkType);
        }
    }

    /**
     * Opens audio from a TCP subscribe response: the stream path from room, user and publish index
     * is joined to the pull domain chosen by the server, not to a local CDN entry. TCP plays pass
     * an empty address and port 0.
     */
    private void playAudioInternalTcp(String userId,
                                      LPResRoomMediaSubscribeResModel.LPMediaSubscribeResTCPModel tcp,
                                      LPAVMediaModel avMediaModel) {

        if(shouldSkipPlayAudio(userId))
            return;

        int publishIndex = mediaModelMap.get(userId).publishIndex;
        String url = PublishUrlBuilder.buildStreamPath(String.valueOf(serverInfo.roomId), userId, publishIndex);
        String playUrl = PublishUrlBuilder.buildTcpUrl(tcp.pull, url);
        int streamId = livePlayer.playAV(playUrl, true, Integer.parseInt(userId),"",0, null);
        avMediaModel.streamId = streamId;
        avMediaModel.userPublishIndex = mediaModelMap.get(userId).publishIndex;
        avMediaModel.playUrl = playUrl;
    }

    /**
     * Asks the room server where to pull the user's media from; the answer is handled by
     * onMediaSubscribed. Nothing is sent when the user has no media model. One cache entry per
     * user holds the session and requested type, so a newer request for the same user overrides
     * the type and replaces the pending wait of an older one.
     */
    private void subscribeMedia(final String  userId,
                                final LPConstants.LPMediaType type,
                                LPConstants.VideoDefinition videoDefinition,
                                boolean isRetry){

        LPMediaSubscribeCacheModel cacheModel = subscribeCacheMap.get(userId);
        LPMediaModel lpMediaModel = mediaModelMap.get(userId);

        if (lpMediaModel == null) return;

        if (cacheModel == null) {
            cacheModel = new LPMediaSubscribeCacheModel();
            cacheModel.session = lpMediaModel.user.session;
            subscribeCacheMap.put(userId, cacheModel);
        }
        cacheModel.type = type;

        LPRxUtils.dispose(cacheModel.subscriptionOfMediaSubscribe);
        // The response listener is attached before the request is sent, because a PublishSubject
        // does not replay earlier items and a fast answer would otherwise be lost. If no response
        // for this user arrives within 5 seconds, the timeout error goes to onMediaSubscribeError.
        cacheModel.subscriptionOfMediaSubscribe = mediaSubscribeSubject
                .filter(subModel -> matchesPlayUser(userId, subModel))
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaSubscribed, throwable -> onMediaSubscribeError(userId, throwable));

        LPResRoomMediaSubscribeModel subscribeModel = new LPResRoomMediaSubscribeModel();
        subscribeModel.userId = sdkContext.getCurrentUser().userId;
        subscribeModel.playUserId = String.valueOf(userId);
        subscribeModel.classId = String.valueOf(sdkContext.getRoomInfo().roomId);
        subscribeModel.isRetry = isRetry;
        // The request carries the local downLinkType, not the per-user resolved type; the
        // response's linkType decides which play helper runs.
        subscribeModel.linkType = downLinkType;
        subscribeModel.session = lpMediaModel.user.session;
        subscribeModel.definition = new LPResRoomMediaSubscribeModel.LPResRoomMediaSubscribeDefinitionModel();
        subscribeModel.definition.type = videoDefinition;
        subscribeModel.userNumber = sdkContext.getCurrentUser().number;

        if (!TextUtils.isEmpty(preferredCdn)) {
            subscribeModel.preferredCdn = preferredCdn;
        }

        LPLogger.d("******LPPlayerImpl","requestMediaSubscribe : " + subscribeModel.session);
        sdkContext.getRoomServer().requestMediaSubscribe(subscribeModel);
    }

    /**
     * Same lookup as onAVConnectFailed; failures of unknown stream ids only print a stack trace.
     */
    void onAVPlayFailed(int streamId, LPAVListener listener) {
        String userId = "";
        try {
            userId = getUserIdByStreamId(streamId);
        } catch ( InvalidMediaStatusException e ) {
            e.printStackTrace();
            return;
        }
        if( listener != null ) {
            listener.onAVPlayFailed(userId);
        }
        AliYunLogHelper.getInstance().addErrorLog("onAVPlayFailed " + streamId);
    }

    /**
     * playUserId of the response must be non-null, or equals throws inside the filter and ends
     * that user's wait with an error.
     */
    private static boolean matchesPlayUser(String fakeUserId, LPResRoomMediaSubscribeResModel model) throws Exception {
        return model.playUserId.equals(String.valueOf(fakeUserId));
    }

    /**
     * Only a timeout is reported to the room error listener, as LPError code -34; any other error
     * is just printed. Either way the wait for this user ends and no stream is started here.
     */
    private void onMediaSubscribeError(String userId, Throwable throwable) throws Exception {
        if (throwable instanceof TimeoutException) {
            if (sdkContext != null) {
                sdkContext.getRoomErrorListener().onError(new LPError(-34L, throwable));
            }
        }
        LPMediaSubscribeCacheModel cacheModel = subscribeCacheMap.get(userId);
        if (cacheModel != null) {
            LPRxUtils.dispose(cacheModel.subscriptionOfMediaSubscribe);
        }
        throwable.printStackTrace();
    }

    /**
     * Plays the user's media as the subscribe response directs. A response for a user without a
     * cache entry is ignored, and a non-zero code falls back to direct play from the media model's
     * publish address. Otherwise a new record is filled by the UDP or TCP helper matching the
     * response's link type and the media type of the cached request.
     */
    private void onMediaSubscribed(LPResRoomMediaSubscribeResModel resModel) {
        String userId = resModel.playUserId;
        LPMediaSubscribeCacheModel cacheModel = subscribeCacheMap.get(userId);

        if (cacheModel == null) {
            LPLogger.d("******LPPlayerImpl","playAfterMediaSubscribe : cacheModel is NULL");
            return;
        }

        // The fallback uses the cached media type: audio goes through playAudioInternal, video
        // replays at offset 0 into the registered view, dropping any chosen definition. A missing
        // view makes shouldSkipPlayVideo throw NullPointerException.
        if (resModel.code != 0) {
            LPLogger.d("******LPPlayerImpl","playAfterMediaSubscribe : != 0 : " + cacheModel.type);

            AliYunLogHelper.getInstance().addDebugLog("playAfterMediaSubscribe code=" + resModel.code
                    + ", type=" + cacheModel.type);
            if (cacheModel.type == LPConstants.LPMediaType.Audio) {
                playAudioInternal(userId);
            } else {
                playVideoWithOffset(userId, chmUserViewSurface.get(userId), 0);
            }

            return;
        }

        LPLogger.d("******LPPlayerImpl","playAfterMediaSubscribe : type"  + resModel.linkType);
        AliYunLogHelper.getInstance().addDebugLog("playAfterMediaSubscribe : type"  + resModel.linkType);
        LPAVMediaModel avMediaModel = new LPAVMediaModel();
        if (cacheModel.type == LPConstants.LPMediaType.Audio) {
            avMediaModel.mediaType = LPConstants.LPMediaType.Audio;
            // For UDP audio the helper runs before the address fields are copied, so a debug
            // override it applied shows up in the record; for UDP video below the fields are
            // copied first and hold the server's address.
            if (resModel.linkType == LPConstants.LPLinkType.UDP) {
                playAudioInternalUdp(userId, resModel.udp, avMediaModel);
                avMediaModel.userLinkType = LPConstants.LPLinkType.UDP;
                avMediaModel.userIpAddr = resModel.udp.ipAddr;
                avMediaModel.tag = resModel.udp.ipAddr;
                avMediaModel.userPort = resModel.udp.port;
            } else {
                avMediaModel.userLinkType = LPConstants.LPLinkType.TCP;
                avMediaModel.userIpAddr = resModel.tcp.pull;
                avMediaModel.tag = resModel.tcp.tag;
                // TCP records carry port 1935 rather than a port taken from the response.
                avMediaModel.userPort = 1935;
                playAudioInternalTcp(userId, resModel.tcp, avMediaModel);
            }
        } else {
            avMediaModel.mediaType = LPConstants.LPMediaType.Video;
            if (resModel.linkType == LPConstants.LPLinkType.UDP) {
                avMediaModel.userLinkType = LPConstants.LPLinkType.UDP;
                avMediaModel.userIpAddr = resModel.udp.ipAddr;
                avMediaModel.tag = resModel.udp.ipAddr;
                avMediaModel.userPort = resModel.udp.port;
                playVideoInternalUdp(userId, resModel.udp, avMediaModel);
            } else {
                avMediaModel.userLinkType = LPConstants.LPLinkType.TCP;
                avMediaModel.userIpAddr = resModel.tcp.pull;
                avMediaModel.tag = resModel.tcp.tag;
                avMediaModel.userPort = 1935;
                playVideoInternalTcp(userId, resModel.tcp, avMediaModel);
            }
        }

        // One response answers one request, so the wait is ended here instead of running on until
        // the timeout.
        if (!cacheModel.subscriptionOfMediaSubscribe.isDisposed()) {
            cacheModel.subscriptionOfMediaSubscribe.dispose();
        }

        // This replaces the entry that the play helpers removed through stopStream. A skipped play
        // keeps its running entry.
        playingStreams.putIfAbsent(userId, avMediaModel);
    }

    /**
     * Throws NullPointerException for a null view. Returns true when the user has no media model,
     * or when the same video offset is already playing as video and skipRelease is 1, in which
     * case the running stream is kept. False lets the caller close and reopen.
     */
    private boolean shouldSkipPlayVideo(String userId, LPVideoView videoView){
        if(videoView == null) {
            LPLogger.d("******LPPlayerImpl","shouldSkipPlayVideo " + userId + " : video view is null");
            throw new NullPointerException("video view is null");
        }

        if( mediaModelMap.get( userId ) == null ){
            LPLogger.d("******LPPlayerImpl","shouldSkipPlayVideo " + userId + " : true1");
            AliYunLogHelper.getInstance().addDebugLog("shouldSkipPlayVideo " + userId + " : true1");
            return true;
        }

        // Without a stored offset the base stream, offset 0, is assumed.
        int offset = videoOffsetMap.containsKey(userId) ? videoOffsetMap.get( userId ) : 0;
        if (playingStreams.containsKey(userId) && mediaModelMap.get( userId ).skipRelease == 1
                && playingStreams.get(userId).videoOffset == offset
                && playingStreams.get(userId).mediaType == LPConstants.LPMediaType.Video) {
            LPLogger.d("******LPPlayerImpl",   "saVideoDefinitionOffset : chmPlayingUserStream.containsKey(userId) "
                    + playingStreams.containsKey(userId)
                    + " : chmUserMediaModel.get(userId).skipRelease == 1 "
                    + (mediaModelMap.get(userId).skipRelease == 1)
                    + " : chmPlayingUserStream.get(userId).videoOffset == offset "
                    + (playingStreams.get(userId).videoOffset == offset)
                    + " : chmPlayingUserStream.get(userId).mediaType == LPConstants.LPMediaType.Video "
                    + (playingStreams.get(userId).mediaType == LPConstants.LPMediaType.Video ));
            LPLogger.d("******LPPlayerImpl", "shouldSkipPlayVideo " + userId + " : true2");
            AliYunLogHelper.getInstance().addDebugLog("shouldSkipPlayVideo " + userId + " : true2");
            return true;
        }

        LPLogger.d("******LPPlayerImpl","shouldSkipPlayVideo " + userId + " : false");
        return false;
    }

    /**
     * Opens video from a UDP subscribe response into the registered view and fills the caller's
     * record. The URL targets the response's server or the debug address, the publisher's address
     * is passed alongside, and the offset stored by playVideoWithDefinition selects the
     * definition.
     */
    private void playVideoInternalUdp(String userId, LPIpAddress mediaServerInfo, LPAVMediaModel resModel) {
        LPVideoView videoView = chmUserViewSurface.get(userId);
        if (shouldSkipPlayVideo(userId, videoView))  return;
        stopStream(userId);
        LPMediaModel mediaModel = mediaModelMap.get(userId);
        if (mediaModel == null) return;

        LPIpAddress publish = mediaModel.publishServer;
        // Same debug override and failedStreams rule as playAudioInternalUdp; the response object
        // is changed in place.
        if( TextUtils.isEmpty( failedStreams.get( userId ) ) && debugSwitchModel != null ) {
            mediaServerInfo.ipAddr = debugSwitchModel.ip;
            mediaServerInfo.port = debugSwitchModel.port;
            LPLogger.d("******LPPlayerImpl","playVideoInternalUDP : debug");
        } else {
            failedStreams.remove( userId );
        }
        String ip = publish.ipAddr;
        int port = publish.port;
        LPLogger.d(TAG, "playVideoInternalUDP : ip " + ip + " : port " + port);
        AliYunLogHelper.getInstance().addDebugLog("playVideoInternalUDP : ip " + ip + " : port " + port);

        View surfaceView = createRenderView(videoView);
        String playUrl = PublishUrlBuilder.buildUdpUrl(mediaServerInfo.ipAddr, mediaServerInfo.port);

        int currentDefinitionsOffset = 0;
        if (videoOffsetMap.containsKey(userId)) {
            currentDefinitionsOffset = videoOffsetMap.get(userId);
        }
        LPLogger.d(TAG, "playVideoInternalUDP userId:" + userId + ", avUrl:" + playUrl + " : " + ip);
        AliYunLogHelper.getInstance().addDebugLog("playVideoInternalUDP userId:" + userId + ", avUrl:" + playUrl + " : " + ip);
        // The stored offset is handed to livePlayer together with the URL; unlike the TCP path,
        // the UDP URL does not encode the offset.
        int streamId = livePlayer.playAVStart(playUrl, false, Integer.parseInt(userId),
                ip,port,
                surfaceView, currentDefinitionsOffset);

        if (mediaModel.videoDefinitions != null
                && mediaModel.videoDefinitions.size() > currentDefinitionsOffset) {
            videoDefinitionMap.put(userId, mediaModel.videoDefinitions.get(currentDefinitionsOffset));
        }

        // stopStream above removed the view entry, so it is registered again for later lookups
        // such as replay and onVideoSizeChange.
        chmUserViewSurface.put(userId, videoView);
        resModel.streamId = streamId;
        resModel.userPublishIndex = mediaModel.publishIndex;
        resModel.playUrl = playUrl;
        resModel.isAudioOn = mediaModel.audioOn;
        resModel.isVideoOn = mediaModel.videoOn;
    }


    /**
     * Opens video from a TCP subscribe response using the server's pull domain and fills the
     * caller's record, with the same skip, close and view rules as the UDP variant.
     */
    private void playVideoInternalTcp(String userId,
                                      LPResRoomMediaSubscribeResModel.LPMediaSubscribeResTCPModel tcp,
                                      LPAVMediaModel resModel) {
        LPVideoView videoView = chmUserViewSurface.get(userId);
        if (shouldSkipPlayVideo(userId, videoView)) return;
        stopStream(userId);
        LPMediaModel mediaModel = mediaModelMap.get(userId);
        if (mediaModel == null) return;

        View surfaceView = createRenderView(videoView);

        int publishIndex = mediaModel.publishIndex;
        int currentDefinitionsOffset = 0;
        if (videoOffsetMap.containsKey(userId)) {
            currentDefinitionsOffset = videoOffsetMap.get(userId);
        }
        // The offset is added to the numeric user id to name the stream: user 1000 at offset 8
        // plays stream path id 1008, while livePlayer still gets 1000 as the user.
        String currentId = String.valueOf(Integer.parseInt(userId)  + currentDefinitionsOffset);
        String url = PublishUrlBuilder.buildStreamPath(String.valueOf(serverInfo.roomId),"" + currentId, publishIndex);
        String playUrl = PublishUrlBuilder.buildTcpUrl(tcp.pull,url);
        int streamId = livePlayer.playAVStart(playUrl, false, Integer.parseInt(userId),"",0, surfaceView, currentDefinitionsOffset);
        chmUserViewSurface.put(userId, videoView);

        if (mediaModel.videoDefinitions != null && mediaModel.videoDefinitions.size() > currentDefinitionsOffset) {
            videoDefinitionMap.put(userId, mediaModel.videoDefinitions.get(currentDefinitionsOffset));
        }
        LPLogger.e("******LPPlayerImpl", "playVideoInternalTCP:" + userId + ",playUrl=" + playUrl);
        AliYunLogHelper.getInstance().addDebugLog("playVideoInternalTCP:" + userId + ",playUrl=" + playUrl);
        resModel.streamId = streamId;
        resModel.userPublishIndex = mediaModel.publishIndex;
        resModel.playUrl = playUrl;
        resModel.isAudioOn = mediaModel.audioOn;
        resModel.isVideoOn = mediaModel.videoOn;
    }


    /**
     * Reuses the view's holder renderer if it has one; otherwise creates a SurfaceView or
     * TextureView renderer by the view's preference and attaches it as holder, so later plays into
     * the same LPVideoView render into the same surface.
     */
    private View createRenderView(LPVideoView videoView) {
        View surfaceView;

        if (videoView.getHolderView() == null) {
            // setZOrderMediaOverlay(true) places the SurfaceView above other media surfaces in the
            // window; a TextureView draws in normal view order and needs no such call.
            if (videoView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW) {
                surfaceView = ViESurfaceViewRenderer.CreateRenderer(sdkContext.getContext(), true);
                ((SurfaceView) surfaceView).setZOrderMediaOverlay(true);
            } else {
                surfaceView = ViETextureViewRenderer.CreateRenderer(sdkContext.getContext(), true);
            }
            videoView.setHolderView(surfaceView);
        } else {
            surfaceView = videoView.getHolderView();
        }
        return surfaceView;
    }

    /**
     * Accepts a media id, resolves it to the real user id and plays that user's first definition,
     * or none when the model lists none. Unknown users are ignored.
     */
    private void playMediaVideo( String userId, LPVideoView videoView, boolean isRetry) {

        String realUserId = LPMediaIdUtils.getRealUserIdFromMediaId(userId);
        LPMediaModel mediaModel = mediaModelMap.get(realUserId);
        if (mediaModel == null)
            return;

        if (mediaModel.videoDefinitions != null && mediaModel.videoDefinitions.size() > 0) {
            playVideoWithDefinition(realUserId, videoView, mediaModel.videoDefinitions.get(0), isRetry);
        } else {
            playVideoWithDefinition(realUserId, videoView, null, isRetry);
        }
    }

    /**
     * Main path for showing a user's video. It turns the chosen definition into a stream offset,
     * sets the display mode, then either subscribes through the room server when the user has a
     * session or plays directly from the publish address. Afterwards it configures the watermark
     * and restarts the loss-rate timer.
     */
    private void playVideoWithDefinition(String  userId,
                                         final LPVideoView videoView,
                                         LPConstants.VideoDefinition videoDefinition,
                                         boolean isRetry) {

        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new CalledFromWrongThreadException("must be called from Android main thread");
        }
        int videoOffset = 0;
        final LPMediaModel mediaModel = mediaModelMap.get(userId);

        if (mediaModel != null && videoDefinition != null) {
            // Offset encoding: index 0 stays 0, the base stream, index 1 becomes 8 and index 2
            // becomes 9. A null definition or an unknown user keeps offset 0.
            videoOffset = mediaModel.videoDefinitions.indexOf(videoDefinition);
            if(videoOffset > 0 && videoOffset <= 2) {
                videoOffset += 7;
            }
        }

        // The Fit aspect ratio selects display mode 0 for this user and any other ratio mode 1;
        // this is set before the stream is opened.
        if(videoView.getAspectRatio() == LPConstants.LPAspectRatio.Fit){
            livePlayer.playDisplayFullRect(0,Integer.parseInt(userId));
        }else{
            livePlayer.playDisplayFullRect(1,Integer.parseInt(userId));
        }

        // The view and offset are stored before the request, because the response handlers read
        // them back from chmUserViewSurface and videoOffsetMap. With no media model subscribeMedia
        // sends nothing, so only the view and offset are stored.
        if( mediaModel == null || !TextUtils.isEmpty(mediaModel.user.session) ) {
            chmUserViewSurface.put( userId, videoView );
            videoOffsetMap.put( userId, videoOffset);
            subscribeMedia( userId, LPConstants.LPMediaType.Video, videoDefinition, isRetry );
        } else {
            // mediaModelMap.get( userId ).session:null -> 直接播放流
            playVideoWithOffset( userId, videoView, videoOffset);
        }

        // The watermark comes from the partner config and is set on every view; only its
        // visibility depends on the presenter below.
        videoView.setWaterMark(sdkContext.getPartnerConfig().waterMark);
        String currentUserId = LPMediaIdUtils.getMediaIdFromFakeUserId(userId);
        // The real id is the part before the first underscore: a media id of 12_3 gives 12, and an
        // id without an underscore is kept whole. The watermark is visible if the presenter id
        // equals either form.
        String realUserId = currentUserId.contains("_") ? (currentUserId.substring(0, currentUserId.indexOf("_"))) : currentUserId;

        // the watermark is only shown on the presenter's video
        if (!sdkContext.getGlobalVM().getSubjectObjectOfPresenter().getParameter().equals(userId)
                && !sdkContext.getGlobalVM().getSubjectObjectOfPresenter().getParameter().equals(realUserId)) {
            videoView.setWaterMarkVisibility(View.INVISIBLE);
        } else {
            videoView.setWaterMarkVisibility(View.VISIBLE);
        }

        // 流量统计
        startLossRateTimer();
    }

    /**
     * Plays video directly from the publish address in the media model at the given offset,
     * without a subscribe round trip, then records and announces the stream. It serves users
     * without a session and the fallbacks after a failed subscribe or a vanished definition. A
     * missing media model never reaches the lookups below, because shouldSkipPlayVideo returns
     * true for it.
     */
    private void playVideoWithOffset(String  userId, final LPVideoView videoView,
                                     int videoOffset) {

        if (shouldSkipPlayVideo(userId, videoView)) return;

        stopStream(userId);
        View surfaceView = createRenderView(videoView);

        int publishIndex = -1;
        final LPMediaModel mediaModel = mediaModelMap.get(userId);
        LPConstants.LPLinkType linkType = resolveLinkType(mediaModel.link_type);
        publishIndex = mediaModel.publishIndex;
        LPIpAddress publish = mediaModel.publishServer;
        String ipAddr = publish.ipAddr;
        int port = publish.port;

        if(linkType == LPConstants.LPLinkType.TCP) {
            // the user publishes over udp but is pulled over tcp: use the first cdn push domain
            if(mediaModel.link_type == LPConstants.LPLinkType.UDP) {
                String push = serverInfo.cdnDomains.firstEntry().getValue().push;
                if (!TextUtils.isEmpty(push)) {
                    ipAddr = push;
                }
            }

            LPSwitchModel model = new LPSwitchModel();
            model.tcpIndex = findCdnIndex(ipAddr, serverInfo.cdnDomains);
            model.udpIndex = -1;
            switchModelMap.put(userId, model);
        } else if(linkType == LPConstants.LPLinkType.UDP) {
            // udp
            LPSwitchModel model = new LPSwitchModel();
            model.tcpIndex = -1;
            model.udpIndex = findDownLinkIndex(ipAddr, serverInfo.downLinkServerList);
            switchModelMap.put(userId, model);
        }

        // As in playVideoInternalTcp, the stream id is the numeric user id plus the offset; for
        // UDP, buildStreamUrl ignores it and uses the current downlink server.
        String currentId = String.valueOf(Integer.parseInt(userId) + videoOffset);
        String playUrl = buildStreamUrl( linkType, currentId, publishIndex, ipAddr );
        LPLogger.d("******LPPLayerImpl", "playVideoInternal userId:" + userId + ", avUrl:" + playUrl + " : ipAddr " + ipAddr);
        AliYunLogHelper.getInstance().addDebugLog("playVideoInternal userId:" + userId + ", avUrl:" + playUrl + " : ipAddr " + ipAddr);
        int streamId = livePlayer.playAVStart(playUrl, false, Integer.parseInt(userId), ipAddr, port, surfaceView, videoOffset);
        if (mediaModel.videoDefinitions != null && mediaModel.videoDefinitions.size() > videoOffset) {
            videoDefinitionMap.put(userId, mediaModel.videoDefinitions.get(videoOffset));
        }
        chmUserViewSurface.put(userId, videoView);

        LPAVMediaModel avMediaModel = new LPAVMediaModel();
        avMediaModel.streamId = streamId;
        avMediaModel.userLinkType = linkType;
        avMediaModel.mediaType = LPConstants.LPMediaType.Video;
        avMediaModel.userPublishIndex = publishIndex;
        avMediaModel.userIpAddr = ipAddr;
        avMediaModel.tag = !TextUtils.isEmpty(getMediaTag( userId)) ? getMediaTag( userId) : ipAddr;
        avMediaModel.userPort = port;
        avMediaModel.playUrl = playUrl;
        avMediaModel.videoOffset = videoOffset;
        avMediaModel.isAudioOn = mediaModel.audioOn;
        avMediaModel.isVideoOn = mediaModel.videoOn;

        playingStreams.put(userId, avMediaModel);
        notifyStreamPlaying(userId);
    }

    /**
     * Returns the TreeMap key of the CDN whose push domain equals the address, or 0 when the map
     * is null, empty or has no match.
     */
    private int findCdnIndex(String ipAdd, TreeMap<Integer, LPLoginModel.LPNetworkCDN> cdnDomains) {
        if (cdnDomains != null && cdnDomains.size() > 0) {
            for (Map.Entry<Integer, LPLoginModel.LPNetworkCDN> entry : cdnDomains.entrySet()) {
                if (ipAdd.equals(entry.getValue().push)) {
                    return entry.getKey();
                }
            }
        }
        return 0;
    }


    private int findDownLinkIndex(String ipAdd, ArrayList<LPIpAddress> downLinkServerList) {
        return 0;
    }

    /**
     * Builds the pull URL for one stream. TCP joins the stream path to a pull domain: the pull of
     * the CDN whose push equals the address; otherwise the address with every "push" replaced by
     * "pull" if it starts with "push"; otherwise the address unchanged. UDP ignores address and id
     * and uses the downlink server at downLinkServerIndex, giving an empty string when the list is
     * null or too short.
     */
    private String buildStreamUrl(LPConstants.LPLinkType linkType, String currentId, int publishIndex, String ipAdd) {
        String playUrl = "";

        if(linkType == LPConstants.LPLinkType.TCP) {
            String url = PublishUrlBuilder.buildStreamPath(String.valueOf(serverInfo.roomId), currentId, publishIndex);
            String pullAddr = "";

            for(LPLoginModel.LPNetworkCDN cdn : serverInfo.cdnDomains.values()) {
                if(ipAdd.equals(cdn.push)) {
                    pullAddr = cdn.pull;
                    break;
                }
            }

            if (TextUtils.isEmpty(pullAddr)) {
                if(ipAdd.startsWith("push")) { // replace push domain as pull domain
                    ipAdd = ipAdd.replace("push","pull");
                }
            } else {
                ipAdd = pullAddr;
            }

            playUrl = PublishUrlBuilder.buildTcpUrl(ipAdd, url);
        }
        else {
            // udp播放
            if(serverInfo.downLinkServerList != null
                    && serverInfo.downLinkServerList.size() > downLinkServerIndex) {
                playUrl = PublishUrlBuilder.buildUdpUrl(serverInfo.downLinkServerList.get(downLinkServerIndex).ipAddr, serverInfo.downLinkServerList.get(downLinkServerIndex).port);
            }
        }

        return playUrl;
    }

    /**
     * Forwards the lag to the listener and stores the latest lag value in the stream record's
     * streamBlockCount; unknown stream ids stop before the listener is called.
     */
    void onPlayLag(int streamId, int behindInMs, LPAVListener listener) {
        String userId = "";
        try {
            userId = getUserIdByStreamId(streamId);
        } catch ( InvalidMediaStatusException e ) {
            e.printStackTrace();
            return;
        }

        if (listener != null) {
            listener.onPlayLag( userId, behindInMs );
        }
        LPAVMediaModel streamModel = playingStreams.get( userId );
        if (streamModel.streamBlockCount != behindInMs) {
            streamModel.streamBlockCount = behindInMs;
        }
    }

    /**
     * Handles livePlayer's request to switch a stream, keyed by media id. Publishers on TCP are
     * simply replayed, video as a retry subscribe. Otherwise the listener is told, with the switch
     * count raised only on a UDP downlink, and the stream is moved: on a TCP downlink to the next
     * CDN domain, on a UDP downlink through a new subscribe request.
     */
    void onPlaySwitch(int streamId, LPAVListener listener) {
        String userId = "";
        try {
            userId = getMediaIdByStreamId(streamId);
        } catch ( InvalidMediaStatusException e ) {
            e.printStackTrace();
            return;
        }

        LPMediaModel mediaModel = this.mediaModelMap.get(userId);
        LPAVMediaModel streamModel = this.playingStreams.get( userId );
        if (mediaModel == null || streamModel == null)
            return;

        // tcp publishers are simply replayed
        if(mediaModel.link_type == LPConstants.LPLinkType.TCP) {
            LPVideoView videoView = chmUserViewSurface.get(userId);
            if (streamModel.mediaType == LPConstants.LPMediaType.Video && videoView != null) {
                playMediaVideo(userId, videoView, true);
            } else {
                playAudio(userId);
            }
            return;
        }
        if (this.downLinkType == LPConstants.LPLinkType.UDP) {
            streamModel.streamSwitchCount++;
        }
        if( listener != null ) {
            listener.onPlaySwitch(userId,
                    streamModel.userLinkType,
                    streamModel.mediaType,
                    streamModel.streamSwitchCount );
        }
        if(this.downLinkType == LPConstants.LPLinkType.TCP) {
            switchTcpPlay(userId, streamModel.mediaType == LPConstants.LPMediaType.Audio ? true : false);
        } else if(this.downLinkType == LPConstants.LPLinkType.UDP) {
            switchUdp(userId, streamModel.mediaType == LPConstants.LPMediaType.Audio ? true : false);
        }
    }

    /**
     * Reopens the user's stream at the next CDN push domain from getNextCdnPush, through the pull
     * URL buildStreamUrl derives from it. Listeners hear of audio as a newly playing stream and of
     * video as a changed video stream; with no listener list nothing is notified, though the
     * record is still stored.
     */
    private void switchTcpPlay( String userId, boolean onlyAudio ) {
        stopStream(userId);
        int streamId = 0;
        String currentId = userId;

        LPMediaModel mediaModel = mediaModelMap.get(userId);
        if (mediaModel == null)
            return;

        LPConstants.LPLinkType linkType = resolveLinkType(mediaModel.link_type);
        int publishIndex = mediaModel.publishIndex;

        String nextPush = getNextCdnPush(userId);
        int port = mediaModel.publishServer.port;

        String playUrl = buildStreamUrl( linkType, currentId, publishIndex, nextPush );
        // The CDN push domain and the publisher's port from the media model are passed along with
        // the URL; onlyAudio selects audio-only play.
        streamId = livePlayer.playAV(playUrl, onlyAudio, Integer.parseInt( currentId ), nextPush, port);
        LPLogger.e("switch tcp play: " + playUrl);
        AliYunLogHelper.getInstance().addDebugLog("switch tcp play: " + playUrl);

        LPAVMediaModel model = new LPAVMediaModel();
        model.streamId = streamId;
        model.userLinkType = linkType;

        if( onlyAudio ) {
            model.mediaType = LPConstants.LPMediaType.Audio;
        } else {
            model.mediaType = LPConstants.LPMediaType.Video;
        }

        model.userPublishIndex = publishIndex;
        model.userIpAddr = nextPush;
        model.tag = !TextUtils.isEmpty(getMediaTag( userId)) ? getMediaTag( userId) : nextPush;
        model.userPort = port;

        playingStreams.put(userId, model);
        if( playerListeners == null ) {
            return;
        }
        if( onlyAudio ) {
            notifyStreamPlaying(userId);
        } else {
            notifyVideoStreamChanged(userId);
        }
    }

    /**
     * Reopens the user's audio from an explicit UDP address and port, as used for debug link
     * switches, passing the publisher's address alongside. The record stores the publisher's
     * address and port, while playUrl holds the given target.
     */
    private void switchUdpAudio(String userId, String ipAdd, int port) {
        if(shouldSkipPlayAudio(userId))
            return;

        LPMediaModel mediaModel = mediaModelMap.get(userId);
        if (mediaModel == null) return;

        LPConstants.LPLinkType linkType = resolveLinkType(mediaModel.link_type);
        int publishIndex = mediaModel.publishIndex;

        LPIpAddress publish = mediaModel.publishServer;
        String publishIpAddr = publish.ipAddr;
        int publishPort = publish.port;

        LPSwitchModel model = new LPSwitchModel();
        model.tcpIndex = -1;
        model.udpIndex = findDownLinkIndex(publishIpAddr, serverInfo.downLinkServerList);
        switchModelMap.put(userId, model);

        LPLogger.d("******LPPlayerImpl", "switchUPDAudio : " + ipAdd + " : publish.ipAdd " + publishIpAddr);
        AliYunLogHelper.getInstance().addDebugLog("switchUPDAudio : " + ipAdd + " : publish.ipAdd " + publishIpAddr);

        String playUrl = PublishUrlBuilder.buildUdpUrl(ipAdd, port);
        int streamId = livePlayer.playAV(playUrl, true, Integer.parseInt(userId), publishIpAddr,publishPort,null);

        LPAVMediaModel avMediaModel = new LPAVMediaModel();
        avMediaModel.streamId = streamId;
        avMediaModel.userLinkType = linkType;
        avMediaModel.mediaType = LPConstants.LPMediaType.Audio;
        avMediaModel.userPublishIndex = publishIndex;
        avMediaModel.userIpAddr = publishIpAddr;
        avMediaModel.tag = !TextUtils.isEmpty(getMediaTag( userId)) ? getMediaTag( userId) : ipAdd;
        avMediaModel.userPort = publishPort;
        avMediaModel.playUrl = playUrl;

        playingStreams.put(userId, avMediaModel);
        notifyStreamPlaying(userId);
    }

    /**
     * Video counterpart of switchUdpAudio: plays at the given offset into the view from an
     * explicit UDP address and records the stream. switchUdpIpAndPort always passes offset 0, the
     * base stream.
     */
    private void switchUdpVideo(String userId, final LPVideoView videoView,
                                int videoOffset, String ipAdd, int port) {
        if (shouldSkipPlayVideo(userId, videoView)) return;
        stopStream(userId);

        View surfaceView = createRenderView(videoView);

        LPMediaModel mediaModel = mediaModelMap.get(userId);
        LPConstants.LPLinkType linkType = resolveLinkType(mediaModel.link_type);
        int publishIndex = mediaModel.publishIndex;
        LPIpAddress publish = mediaModel.publishServer;
        String publishIpAddr = publish.ipAddr;
        int publishPort = publish.port;

        LPSwitchModel model = new LPSwitchModel();
        model.tcpIndex = -1;
        model.udpIndex = findDownLinkIndex(publishIpAddr, serverInfo.downLinkServerList);
        switchModelMap.put(userId, model);


        LPLogger.d("******LPPlayerImpl", "switchUPDVideo userId:" + userId + ",ipAdd: " + ipAdd + " : publish.ipAdd " + publishIpAddr);
        AliYunLogHelper.getInstance().addDebugLog("switchUPDVideo userId:" + userId + ",ipAdd: " + ipAdd + " : publish.ipAdd " + publishIpAddr);
        String playUrl = PublishUrlBuilder.buildUdpUrl(ipAdd, port);

        int streamId = livePlayer.playAVStart(playUrl, false, Integer.parseInt(userId), publishIpAddr, publishPort, surfaceView, videoOffset);
        if (mediaModel.videoDefinitions != null && mediaModel.videoDefinitions.size() > videoOffset) {
            videoDefinitionMap.put(userId, mediaModel.videoDefinitions.get(videoOffset));
        }
        chmUserViewSurface.put(userId, videoView);

        LPAVMediaModel avMediaModel = new LPAVMediaModel();
        avMediaModel.streamId = streamId;
        avMediaModel.userLinkType = linkType;
        avMediaModel.mediaType = LPConstants.LPMediaType.Video;
        avMediaModel.userPublishIndex = publishIndex;
        avMediaModel.userIpAddr = publishIpAddr;
        avMediaModel.tag = !TextUtils.isEmpty(getMediaTag( userId)) ? getMediaTag( userId) : publishIpAddr;
        avMediaModel.userPort = publishPort;
        avMediaModel.playUrl = playUrl;
        avMediaModel.videoOffset = videoOffset;
        avMediaModel.isAudioOn = mediaModel.audioOn;
        avMediaModel.isVideoOn = mediaModel.videoOn;

        playingStreams.put(userId, avMediaModel);
        notifyStreamPlaying(userId);
    }

    /**
     * Main-thread entry for a user's audio. Without a session the audio plays directly from the
     * publish address; with one, the room server is asked first. Unknown users are ignored, and
     * the loss-rate timer restarts only for known ones.
     */
    @Override
    public void playAudio(String userId) {

        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new CalledFromWrongThreadException("must be called from Android main thread");
        }

        if (mediaModelMap.get(userId) == null) return;

        if( TextUtils.isEmpty( mediaModelMap.get(userId).user.session ) ) {
            playAudioInternal( userId );
        } else {
            subscribeMedia( userId, LPConstants.LPMediaType.Audio, null, false);
        }

        startLossRateTimer();
    }

    /**
     * Main-thread entry that closes whatever stream the user has, audio or video, and logs the ids
     * still playing.
     */
    @Override
    public void playAVClose(String userId) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new CalledFromWrongThreadException("must be called from Android main thread");
        }
        stopStream(userId);
        logCurrentPlaying();
    }

    /**
     * Plays the given definition, or the base stream for null, as a first attempt rather than a
     * retry.
     */
    @Override
    public void playVideo(final String userId, final LPVideoView videoView, LPConstants.VideoDefinition videoDefinition) {
        playVideoWithDefinition(userId, videoView, videoDefinition, false);
    }

    /**
     * Tears down in order: the base class first, then subscriptions and subjects, then listeners
     * and the per-user maps kept here.
     */
    @Override
    public void release() {
        super.release();

        unSubscribeObservers();

        if (playerListeners != null) playerListeners.clear();
        playingStreams.clear();
        chmUserViewSurface.clear();
        subscribeCacheMap.clear();
        videoDefinitionMap.clear();
    }

    /**
     * A user with a registered view gets its video replayed at the first definition; anyone else
     * has its stream closed and audio reopened, both on the main thread.
     */
    @Override
    public void replay(String userId) {
        if (isVideoPlaying(userId)) {
            playVideo(userId, chmUserViewSurface.get(userId));
        } else {
            playAVClose(userId);
            playAudio(userId);
        }
    }

    /**
     * Moves every user whose publisher is not on TCP to the given UDP address. Users whose media
     * model reports video on and who have a view get video at offset 0, all others audio; TCP
     * publishers are only logged.
     */
    public void switchUdpIpAndPort(String ipAdd, int port) {
        Set<String> keys = mediaModelMap.keySet();
        for(String userId : keys) {
            LPMediaModel mediaModel = mediaModelMap.get(userId);
            if(mediaModel != null && mediaModel.link_type != LPConstants.LPLinkType.TCP) {
                boolean isVideoOn = mediaModel.isVideoOn();
                LPVideoView videoView = chmUserViewSurface.get(userId);
                // The view is read before stopStream removes it, and closing first means the
                // switch helpers find no running stream to keep.
                stopStream(userId);

                if (isVideoOn && videoView != null) {
                    switchUdpVideo(userId, videoView, 0, ipAdd, port);
                } else {
                    switchUdpAudio(userId, ipAdd, port);
                }
            } else {
                LPLogger.d("******LPPlayerImpl","switchUDPIpAndPort : null or tcp");
            }
        }
    }

    @Override
    public int setRemoteVideoStreamType(String userId, BJYRtcCommon.DualStreamType type) {
        return -1;
    }
}
