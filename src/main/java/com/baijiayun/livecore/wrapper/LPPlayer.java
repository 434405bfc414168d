/*
 * Declares what playing remote users' streams offers: starting and closing audio and video per
 * user id into an LPVideoView, choosing the link type and video definition, muting and the
 * speakerphone. State is read through maps and watched through Flowables of link type, volume and
 * network quality, and through Observables of video size and downlink statistics. Listeners added
 * with addPlayerListener hear how playing goes. release ends the player.
 */
package com.baijiayun.livecore.wrapper;

import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;
import io.reactivex.Flowable;
import java.util.List;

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
import com.baijiayun.livecore.viewmodels.debug.DebugPublishModel.DebugSwitchType;
import com.baijiayun.livecore.viewmodels.debug.DebugPublishModel;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;
import com.baijiayun.livecore.wrapper.exception.CalledFromWrongThreadException;
import com.baijiayun.livecore.wrapper.exception.InvalidMediaStatusException;
import com.baijiayun.livecore.wrapper.impl.*;
import com.baijiayun.livecore.wrapper.listener.LPAVListener;
import com.baijiayun.livecore.wrapper.model.LPAVMediaModel;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;
import com.baijiayun.livecore.wrapper.model.LPMediaSubscribeCacheModel;
import com.baijiayun.livecore.wrapper.model.LPSwitchModel;
import com.baijiayun.livecore.wrapper.util.PublishUrlBuilder;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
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

public interface LPPlayer {

    void changeVideoDefinition(String targetUserId, LPConstants.VideoDefinition videoDefinition);

    void enableSpeakerPhone(boolean enable);

    /**
     * Returns a concurrent map of user stream models that callers can read while the player
     * updates it.
     */
    ConcurrentHashMap<String, LPAVMediaModel> getChmUserStream();

    LPConstants.LPLinkType getLinkType();

    Flowable<LPConstants.LPLinkType> getObservableOfLinkType();

    Observable<LPVideoSizeModel> getObservableOfVideoSizeChange();

    Map<Object, Object> getStreamInfo(int streamId);

    LPConstants.VideoDefinition getVideoDefinition(String userId);

    boolean isRemoteAudioAvailable(String userId);

    boolean isRemoteVideoAvailable(String userId);

    boolean isVideoPlaying(String userId);

    void mute();

    boolean setLinkType(LPConstants.LPLinkType linkType);

    boolean setLinkTypeTcpWithCdn(String cdnPullDomain);

    boolean switchUdpDownLinkServer();

    void unMute();

    /**
     * The two-argument form picks no definition; the three-argument form below names one.
     */
    void playVideo(String userId, LPVideoView videoView);

    void playAudio(String userId);

    void playAVClose(String userId);

    void playVideo(String userId, LPVideoView videoView, LPConstants.VideoDefinition videoDefinition);

    /**
     * In LPPlayerBase, release disposes the room media subscription and clears the listeners and
     * views, but leaves the media map as it is.
     */
    void release();

    void replay(String userId);

    int setRemoteVideoStreamType(String userId, BJYRtcCommon.DualStreamType type);

    /**
     * LPPlayerBase returns its own map keyed by media id, not a copy, so edits change the player's
     * state.
     */
    ConcurrentHashMap<String, LPMediaModel> getChmUserMediaModel();

    void addPlayerListener(LPPlayerListener listener);

    void removePlayerListener(LPPlayerListener listener);

    /**
     * In LPPlayerBase, the first request for a user creates that user's subject starting at NONE,
     * and later requests for the same user reuse it.
     */
    Flowable<LPConstants.VolumeLevel> getObservableOfVolume(String userId);

    /**
     * In LPPlayerBase, quality starts at EXCELLENT and follows the received video loss rate: under
     * 5 is excellent, under 10 good, under 20 bad, otherwise terrible. For example, 12 gives BAD.
     */
    Flowable<LPConstants.MediaNetworkQuality> getObservableOfNetworkQuality(String userId);


    /** The latest downlink statistics of every stream played, each time one of them changes. */

    io.reactivex.Observable<List<BJYRtcEventObserver.RemoteStreamStats>> getObservableOfDownLinkLossRate();
}
