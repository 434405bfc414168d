/*
 * Turns Agora RTC engine callbacks into calls on a BJYRtcEventObserver and into stats updates on
 * an AgoraAdapter. Engine uids are converted to BJY uids through Enums before they reach the
 * observer. A concurrent map of AgoraPeer objects records per-peer flags such as first frame,
 * first audio, subscription and video size. That map is what decides whether "available"
 * notifications fire, and it is reset when the channel is left. The observer must be set with
 * setRtcEngineObserver before joining, because both join callbacks call it without checking for
 * null.
 */
package com.baijiayun.bjyrtcengine.EventHandler;

import android.graphics.Rect;
import android.util.Log;

import com.baijiayun.bjyrtcengine.AgoraAdapter;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.AgoraPeer;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityCalculatorBase;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityRemoteCalculator;
import com.baijiayun.bjyrtcengine.Tools.Utility;
import com.baijiayun.bjyrtcsdk.Common.Enums;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registered with the engine as its event sink, so each override runs on whatever thread the
 * engine delivers events on. That is why peers sit in a ConcurrentHashMap.
 */
public class AgoraEventHandler extends IRtcEngineEventHandler
{
    private static final String TAG = "agorartc-EventHandler";
    /**
     * Set only through setRtcEngineObserver. Most callbacks skip notification while it is null,
     * but onJoinChannelSuccess and onRejoinChannelSuccess call it directly.
     */
    private BJYRtcEventObserver mObserver = null;
    private AgoraAdapter mAgoraAdapter = null;
    /**
     * The local user's engine uid, taken from onJoinChannelSuccess. It is kept across
     * onLeaveChannel and is used to map the local network-quality entry to uid 0.
     */
    private int mLocalUserId = 0;

    /**
     * Keyed by engine uid. Filled by onUserJoined and, for the local uid, onJoinChannelSuccess,
     * removed by onUserOffline and cleared by onLeaveChannel, so peer state resets on every leave.
     */
    private ConcurrentHashMap<Integer, AgoraPeer> mAllPeers = new ConcurrentHashMap<>();
    private StreamQualityCalculatorBase mLocalCalculator;
    private ConcurrentHashMap<Integer, StreamQualityRemoteCalculator> mRemoteCalculatorMap;

    /**
     * The adapter may be null; every call to it in this class is guarded, so stats are simply not
     * forwarded in that case.
     */
    public AgoraEventHandler(AgoraAdapter adapter) {
        mAgoraAdapter = adapter;
    }

    /**
     * States are read 1-based and reasons 0-based, so state=3, reason=1 gives
     * "[Connected,JoinSuccess]". State 0 or 6 falls back to "Unknown state:0" or "Unknown
     * state:6".
     */
    private String connectionStateToString(int state,int reason) {
        String[] states = {"Disconnected","Connecting","Connected","Reconnecting","Failed"};
        String[] reasons = {"Connecting","JoinSuccess","Interrupted","BannedByServer","JoinFailed","LeaveChannel"};

        String unState = "Unknown state:" + state;
        String unReason = "Unknown reason:" + reason;

        String stateName = unState;
        String reasonName = unReason;

        if (state > 0 && state <= states.length) {
            stateName = states[state-1];
        }

        if (reason >= 0 && reason < reasons.length) {
            reasonName = reasons[reason];
        }

        return "[" + stateName + "," + reasonName + "]";
    }

    /**
     * Maps 0 to Quit, 1 to Dropped and 2 to BecomeAudience. Any other value, negative included,
     * gives the generic text.
     */
    private String offlineReasonToString(int reason) {
        String[] rStrings = {"Quit","Dropped","BecomeAudience"};
        if (reason >= 0 && reason < rStrings.length) {
            return rStrings[reason];
        }
        else
            return "Unknown offline reason";
    }

    /**
     * The codes start at -1, so they cannot index names directly; a linear search over the
     * parallel arrays is used instead. For example, routing=-1 matches index[0] and gives
     * "Default", and routing=3 matches index[4] and gives "SpeakerPhone". An unmatched value such
     * as 9 keeps the "Unknown routing value:9" text.
     */
    private String routingToString(int routing){
        int[] index = {-1,0,1,2,3,4,5}; 
        String[] names = {"Default","Headset","Earpiece","HeadsetNoMic","SpeakerPhone","LoudSpeaker","HeadsetBluetooth"};

        int sLength = index.length;

        String result = "Unknown routing value:" + routing;
        for (int mid = 0; mid < sLength; mid++) {
            if (index[mid] == routing) {
                result = names[mid];
                break;
            }
        }

        return result;
    }

    /**
     * Returns null for any uid not currently in the map. Every caller treats null as "skip the
     * peer-specific work", so events for unknown uids have no effect.
     */
    public AgoraPeer getPeer(int uid) {
        if (mAllPeers == null) {
            return null;
        }

        return mAllPeers.get(uid);
    }
    //IRtcEngineEventHandler
    @Override
    public void onApiCallExecuted(int error, String api, String result){

    }

    @Override
    public void onAudioRouteChanged(int routing) {
        Log.i(TAG, "onAudioRouteChanged: " + routingToString(routing));
    }

    /**
     * Builds a uid-to-volume map with both sides as strings. A later entry with the same uid
     * overwrites an earlier one. An empty array sends nothing. If building the map throws, the
     * trace is printed and the observer still receives whatever entries were added before the
     * failure.
     */
    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume){
        if (speakers.length > 0) {
            if (mObserver != null) {
                HashMap<String, String> audioMap = new HashMap<>();
                try {
                    for (int i = 0; i < speakers.length; i++) {
                        audioMap.put(String.valueOf(speakers[i].uid), String.valueOf(speakers[i].volume));
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                mObserver.onAudioVolumeIndication(audioMap);
            }
        }
    }

    @Override
    public void onCameraFocusAreaChanged(Rect rect) {

    }

    @Override
    public void onCameraReady() {
        Log.i(TAG, "onCameraReady");
    }

    @Override
    public void onConnectionLost() {
        Log.i(TAG, "onConnectionLost");
    }

    @Override
    public void onConnectionStateChanged(int state,int reason) {
        Log.i(TAG, "onConnectionStateChanged:" + connectionStateToString(state,reason));
    }

    /**
     * Only code 101 reaches the observer, as ERR_INVALID_VENDOR_KEY; every other error code is
     * only logged.
     */
    @Override
    public void onError(int err) {
        Log.e(TAG, "onError, error=" + err);
        if (mObserver != null && err == 101)
            mObserver.onOccurError(BJYRtcErrors.ERR_INVALID_VENDOR_KEY);
    }

    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        Log.i(TAG, "onFirstLocalAudioFrame" + ", elapsed=" + elapsed);
    }

    /**
     * Uses the local peer stored at join to mark its first frame. It then reports through
     * onFirstFrameAvailable, not onRemoteVideoAvailable, with the local uid converted to BJY form.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed){
        Log.i(TAG, "onFirstLocalVideoFrame, " + width + "x" + height + ", elapsed=" + elapsed);

        // mLocalUserId is set in onJoinChannelSuccess, which also stores its peer. Before join it
        // is 0, which looks up uid 0.
        AgoraPeer peerInfo = getPeer(mLocalUserId);
        if (peerInfo != null)
        {
            peerInfo.setFirstVideoFrame(true);

            if (mObserver != null) {
                String bJyUid = Enums.convertAgoraUidToBJYUid(mLocalUserId);
                int sessionType = Enums.UserIdToSessionIntegar(mLocalUserId);
                Log.d(TAG, "[callback] onRemoteVideoAvailable, uid=" + bJyUid + ", type=" + sessionType);

                peerInfo.setHasFiredVideoAvailable(true);

                mObserver.onFirstFrameAvailable(bJyUid, sessionType);
            }
        }
    }

    /**
     * The first-audio flag is set before the subscription check, so it is recorded even when the
     * notification is withheld. For an unsubscribed peer, hasFiredAudioAvailable stays unset.
     */
    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        Log.i(TAG, "onFirstRemoteAudioFrame" + ", agora_uid=" + uid + ", elapsed=" + elapsed);

        AgoraPeer peerInfo = getPeer(uid);
        if (peerInfo != null) {
            peerInfo.setFirstAudioArrived(true);
            // Stops here for unsubscribed peers, so the observer is told about remote audio only
            // for streams something has subscribed to.
            if (!peerInfo.isSubscribed()) {
                Log.w(TAG, "Nobody subscribe the stream yet. Don't notify onRemoteAudioAvailable");
                return;
            }

            if (mObserver != null) {
                String bJyUid = Enums.convertAgoraUidToBJYUid(uid);
                int sessionType = Enums.UserIdToSessionIntegar(uid);
                Log.d(TAG, "[callback] onRemoteAudioAvailable, uid=" + bJyUid + ", type=" + sessionType);

                peerInfo.setHasFiredAudioAvailable(true);

                mObserver.onRemoteAudioAvailable(bJyUid, sessionType);
            }
        }
    }

    /**
     * Stores the decoded flag and frame size before the subscription check, so getPeer callers see
     * the size even when onRemoteVideoAvailable is not fired.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        Log.i(TAG, "onFirstRemoteVideoDecoded"  + ", agora_uid=" + uid + ", " + width + "x" + height + ", elapsed=" + elapsed);

        AgoraPeer peerInfo = getPeer(uid);
        if (peerInfo != null)
        {
            peerInfo.setFirstVideoDecoded(true);
            peerInfo.setVideoSize(width, height);

            if (!peerInfo.isSubscribed()) {
                Log.w(TAG, "Nobody subscribe the stream yet. Don't notify onFirstRemoteVideoDecoded");
                return;
            }

            if (mObserver != null) {
                String bJyUid = Enums.convertAgoraUidToBJYUid(uid);
                int sessionType = Enums.UserIdToSessionIntegar(uid);
                Log.d(TAG, "[callback] onRemoteVideoAvailable, uid=" + bJyUid + ", type=" + sessionType);

                peerInfo.setHasFiredVideoAvailable(true);

                mObserver.onRemoteVideoAvailable(bJyUid, sessionType);
            }
        }
    }

    /**
     * Unlike the decoded callback, this one has no subscription check. Any known peer's first
     * rendered frame goes to onFirstFrameAvailable and sets hasFiredVideoAvailable.
     */
    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        Log.i(TAG, "onFirstRemoteVideoFrame" + ", agora_uid=" + uid+", "+ width + "x" + height + ", elapsed=" + elapsed);

        AgoraPeer peerInfo = getPeer(uid);
        if (peerInfo != null)
        {
            peerInfo.setFirstVideoFrame(true);

            if (mObserver != null) {
                String bJyUid = Enums.convertAgoraUidToBJYUid(uid);
                int sessionType = Enums.UserIdToSessionIntegar(uid);
                Log.d(TAG, "[callback] onRemoteVideoAvailable, uid=" + bJyUid + ", type=" + sessionType);

                peerInfo.setHasFiredVideoAvailable(true);

                mObserver.onFirstFrameAvailable(bJyUid, sessionType);
            }
        }
    }

    /**
     * Records the local uid and stores a fresh AgoraPeer for it, replacing any entry already under
     * that uid. It then reports success as 0 to onJoinRoomResult. The observer must already be set
     * here.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.i(TAG, "onJoinChannelSuccess" + ", channel=" + channel + ", agora_uid=" + uid + ", elapsed=" + elapsed);
        mLocalUserId = uid;
        mAllPeers.put(uid, new AgoraPeer(uid));

        //notify the joinresult event
        Log.d(TAG, "[callback] onJoinRoomResult, uid=" + uid);
        mObserver.onJoinRoomResult(0);
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {

    }

    @Override
    public void onLastmileQuality(int quality) {

    }

    /**
     * Clears every peer, the local one included. Later first-frame and stats lookups therefore
     * find nothing until the next join adds peers again.
     */
    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stat) {
        Log.i(TAG, "onLeaveChannel");
        mAllPeers.clear();
    }

    public void onRefreshRecordingServiceStatus(int status) {

    }

    /**
     * Only send fps and send bitrate are filled in; the other LocalStreamStats fields keep their
     * defaults. The adapter flag is false here and true in onRtcStats, which fills the loss-rate
     * fields instead.
     */
    @Override
    public void onLocalVideoStats(LocalVideoStats stats){
        Log.v("BJYEngineEventHandler",
                "onLocalVideoStats[" + mLocalUserId +"]" + ", video_bitrate_send:"+stats.sentBitrate +
                        ", video_fps_send:"+stats.sentFrameRate+ ", video_bitrate_target:"+ stats.targetBitrate + ", " +
                        "video_fps_target:" + stats.targetFrameRate + ", quality_ind:" + stats.qualityAdaptIndication);

        BJYRtcEventObserver.LocalStreamStats localStats = new BJYRtcEventObserver.LocalStreamStats();
        localStats.fpsSent              = stats.sentFrameRate;
        localStats.videoBitrateSent     = stats.sentBitrate;
        if (mAgoraAdapter != null) {
            mAgoraAdapter.updateLocalStats(localStats, false);
        }
    }

    /**
     * When the uid is the local user's, it is replaced by 0 before conversion. The observer
     * therefore sees the BJY form of uid 0 for the local entry, while remote entries keep their
     * converted uid.
     */
    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality){
        Log.i("BJYEngineEventHandler", "onNetworkQuality, uid=" + uid + ", txQuality=" + txQuality + ",rxQuality="+rxQuality);

        if (mObserver != null) {
            int useId = (uid == mLocalUserId) ? 0 : uid;
            mObserver.onNetworkQuality(
                    Enums.convertAgoraUidToBJYUid(useId),
                    txQuality,
                    rxQuality
            );
        }
    }

    /**
     * Reports 1 to onJoinRoomResult, telling it apart from the 0 sent on a first join. It neither
     * re-adds the local peer nor updates mLocalUserId, and it needs the observer to be set.
     */
    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.i(TAG, "[callback] onRejoinChannelSuccess" + ", channel=" + channel + ", agora_uid=" + uid + ", elapsed=" + elapsed);

        // notify the joinresult event
        mObserver.onJoinRoomResult(1);
    }

    /**
     * Only logs. The audio quality, delay and loss figures are not forwarded anywhere.
     */
    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats){
        Log.v("BJYEngineEventHandler", "onRemoteAudioStats, uid=" + remoteAudioStats.uid + ", quality:" +remoteAudioStats.quality+
                ", jitter_buf_delay:" + remoteAudioStats.jitterBufferDelay + ", network_trans_delay:" +
                remoteAudioStats.networkTransportDelay +", lost_rate:" + remoteAudioStats.audioLossRate);
            }
    /**
     * Only the audio loss rate is set on the new stats object; delay and bitrate only appear in
     * the log. The log is written, and the adapter updated with flags (true, false, true), only
     * when an adapter exists.
     */
    @Override
    public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate){

        BJYRtcEventObserver.RemoteStreamStats remoteStats = new BJYRtcEventObserver.RemoteStreamStats();

        String bJyUid = Enums.convertAgoraUidToBJYUid(uid);

        remoteStats.uid = bJyUid;
        remoteStats.receivedAudioLossRate = lost;

        if (mAgoraAdapter != null) {
            Log.i(TAG, "onRemoteAudioTransportStats, bjyUid=" + bJyUid + ",delay=" + delay + ",lost="+ lost + ",rxKBitRate=" + rxKBitRate);
            mAgoraAdapter.updateRemoteStats(bJyUid, remoteStats, true, false, true);
        }
    }

    public void onRemoteVideoStateChanged(int uid, int state) {
        Log.i(TAG, "onRemoteVideoStateChanged" + ", agora_uid=" + uid + ", state=" + state);

        // state 2: remote video frozen
        if (state == 2
                && mObserver != null) {

            BJYRtcEventObserver.WarningInfo info = new BJYRtcEventObserver.WarningInfo();
            info.sessionType = Utility.convertFromeSDKSessionType(Enums.getSessionTypeByUserId(uid));
            info.uid = Enums.convertAgoraUidToBJYUid(uid);
            info.code = BJYRtcCommon.WarningCode.REMOTE_VIDEO_FREEZED;

            mObserver.onWarning(info);
        }
    }

    /**
     * Only the renderer output frame rate is copied, as fps, into a new RemoteStreamStats. The
     * adapter gets the flags (false, true, false), which differ from the two transport-stats
     * callbacks.
     */
    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats){
        Log.v("BJYEngineEventHandler", "onRemoteVideoStats" + ", uid=" + stats.uid + ", resolution:" + stats.width + "x"+stats.height+ ", "
                +"received_bitrate:"+stats.receivedBitrate + ", decode_fps:" + stats.decoderOutputFrameRate+ ", "
                +"render_fps:"+stats.rendererOutputFrameRate + ", stream_type:"+stats.rxStreamType);

        
        BJYRtcEventObserver.RemoteStreamStats remoteStats = new BJYRtcEventObserver.RemoteStreamStats();
        remoteStats.uid = Enums.convertAgoraUidToBJYUid(stats.uid);
        
        remoteStats.fps = stats.rendererOutputFrameRate;

        if (mAgoraAdapter != null) {
            mAgoraAdapter.updateRemoteStats(remoteStats.uid, remoteStats, false, true, false);
        }
    }

    /**
     * The session type is fixed to camera master whatever the uid. The same stats object goes
     * first to the observer and then to the adapter with flags (true, true, false).
     */
    @Override
    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate){
        BJYRtcEventObserver.RemoteStreamStats remoteStats = new BJYRtcEventObserver.RemoteStreamStats();

        String bJyUid = Enums.convertAgoraUidToBJYUid(uid);

        remoteStats.uid = bJyUid;
        remoteStats.receivedVideoLostRate = lost;
        remoteStats.sessType = BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER;

        if (mObserver != null) {
            mObserver.onRemoteStreamStats(bJyUid, remoteStats);
        }

        if (mAgoraAdapter != null) {
            mAgoraAdapter.updateRemoteStats(bJyUid, remoteStats, true, true, false);
        }
    }

    /**
     * Forwarded to the observer as onTokenExpired_Agora and logged at error level. The will-expire
     * warning below is only logged.
     */
    @Override
    public void onRequestToken() {
        Log.e(TAG, "##### onRequestToken #####");

        if (mObserver != null) {
            mObserver.onTokenExpired_Agora();
        }
    }

    /**
     * The send loss rate fills both uploadLossRate and videoPacketsLostRateSent, and the session
     * type is fixed to camera master. The observer is notified before the adapter gets the same
     * object.
     */
    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        BJYRtcEventObserver.LocalStreamStats localStats = new BJYRtcEventObserver.LocalStreamStats();
        localStats.downloadLossRate = stats.rxPacketLossRate;
        localStats.uploadLossRate = stats.txPacketLossRate;
        localStats.videoPacketsLostRateSent = stats.txPacketLossRate;
        localStats.sessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER;

        Log.d(TAG, "onLocalStreamStats: downloadLossRate [" + stats.rxPacketLossRate + "] uploadLossRate[" + stats.txPacketLossRate + "].");

        if (mObserver != null) {
            mObserver.onLocalStreamStats(localStats);
        }

        if (mAgoraAdapter != null) {
            mAgoraAdapter.updateLocalStats(localStats, true);
        }
    }

    @Override
    public void onStreamMessage(int uid, int streamId, byte[] data){

    }

    @Override
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached){

    }

    @Override
    public void onStreamPublished(String url, int error) {
        Log.i(TAG, "onStreamPublished" + ", url="+url + ", error="+error);
    }

    @Override
    public void onStreamUnpublished(String url) {
        Log.i(TAG, "onStreamUnpublished" + ", url="+url);
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        Log.i(TAG, "onTokenPrivilegeWillExpire");
    }

    /**
     * Passes the raw engine uid as a string, not the BJY form, with 2 when enabled and 1 when
     * disabled. Both branches do nothing without an adapter.
     */
    @Override
    public void onUserEnableLocalVideo(int uid, boolean enabled) {
        Log.i(TAG, "onUserEnableLocalVideo，" + " agora_uid=" + uid + ", enabled=" + enabled);

        String userStr = String.valueOf(uid);

        if(enabled) {
            if (mAgoraAdapter != null) {
                mAgoraAdapter.updateAGORemoteStream(userStr, 2);
            }
        } else {
            if (mAgoraAdapter != null) {
                mAgoraAdapter.updateAGORemoteStream(userStr, 1);
            }
        }
    }

    /**
     * Only updates the stored flag. Nothing is sent to the observer, and a uid that is not in the
     * map is ignored.
     */
    @Override
    public void onUserEnableVideo(int uid, boolean enabled){
        Log.i(TAG, "onUserEnableVideo" + ", agora_uid=" + uid + ", enabled=" + enabled);

        AgoraPeer peerInfo = getPeer(uid);
        if (peerInfo != null) {
            peerInfo.setUserEnableVideo(enabled);
        }
    }

    /**
     * A uid seen for the first time gets a new peer. onUserJoined_Agora and then onPublishResult
     * follow, and hasFiredPublishResult keeps that peer from sending a second publish result. A
     * repeated join for a uid already present only logs a warning and sends no observer callbacks.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        Log.i(TAG, "onUserJoined_Agora, agora_uid=" + uid + ", type=" + Enums.getSessionTypeByUserId(uid)
                + ", elapsed=" + elapsed);

        if (mAllPeers != null && !mAllPeers.containsKey(uid)) {
            AgoraPeer peerInfo = new AgoraPeer(uid);
            mAllPeers.put(uid, peerInfo);

            Log.i(TAG, "Current peers count:" + mAllPeers.size());

            if (mObserver != null) {
                mObserver.onUserJoined_Agora(String.valueOf(uid));
            }

            if (!peerInfo.hasFiredPublishResult()) {
                peerInfo.setHasFiredPublishResult(true);

                if (mObserver != null) {
                    String bJyUid = Enums.convertAgoraUidToBJYUid(uid);
                    int sessionType = Enums.UserIdToSessionIntegar(uid);
                    Log.d(TAG, "[callback] onPublishResult, uid=" + bJyUid + ", type=" + sessionType);
                    mObserver.onPublishResult(sessionType, bJyUid);
                }
            }
        } else {
            Log.w(TAG, "Found a exist user!!!!! uid=" + uid);
        }

        // Runs for repeated joins too, so addRemoteStreamDecodeBuffer can be called more than once
        // for the same uid.
        if (mAgoraAdapter != null) {
            mAgoraAdapter.addRemoteStreamDecodeBuffer(uid);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted){
        Log.i(TAG, "onUserMuteAudio" + ", agora_uid=" + uid + ", muted=" + muted);
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted){
        Log.i(TAG, "onUserMuteVideo" + ", agora_uid=" + uid + ", muted=" + muted);
    }

    /**
     * onUnpublishResult fires before the peer is removed, and for any uid, even one never added by
     * onUserJoined. onUserOffline_Agora follows with the raw engine uid, and the decode buffer is
     * released last.
     */
    @Override
    public void onUserOffline(int uid, int reason){
        Log.i(TAG, "onUserOffline_Agora, agora_uid=" + uid + ",reason="+offlineReasonToString(reason));
        
        if (this.mObserver != null) {
            String bJyUid = Enums.convertAgoraUidToBJYUid(uid);
            int sesssionType = Enums.UserIdToSessionIntegar(uid);
            Log.d(TAG, "[callback] onUnpublishResult, uid=" + bJyUid + ", type=" + sesssionType);
            mObserver.onUnpublishResult(sesssionType, bJyUid);
        }

        mAllPeers.remove(uid);

        if (mObserver != null) {
            mObserver.onUserOffline_Agora(String.valueOf(uid), reason);
        }

        if (mAgoraAdapter != null) {
            mAgoraAdapter.removeRemoteStreamDecodeBuffer(uid);
        }
    }

    /**
     * Keeps the stored size in step with the stream, with no logging. The rotation argument is not
     * stored.
     */
    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation){

        AgoraPeer peerInfo = getPeer(uid);
        if (peerInfo != null)
            peerInfo.setVideoSize(width, height);
    }

    @Override
    public void onVideoStopped(){
        Log.i(TAG, "onVideoStopped");
    }

    @Override
    public void onWarning(int warn) {
        Log.v(TAG, "onWarning" + ", warn=" + warn);
    }

    /**
     * Replaces the observer used by every later callback. Passing null turns off the guarded
     * notifications but leaves the join callbacks calling it.
     */
    public void setRtcEngineObserver(BJYRtcEventObserver obs){
        this.mObserver = obs;
    }
}
