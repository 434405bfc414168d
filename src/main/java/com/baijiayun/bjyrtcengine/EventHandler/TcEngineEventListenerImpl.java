/*
 * Relays TRTC engine callbacks to a BJYRtcEventObserver, turning numeric TRTC user ids into BJY
 * uids and session types through Enums before forwarding. A map of TencentPeer objects, keyed by
 * TRTC id, records each remote user's audio and video attachment and whether first-frame and
 * publish callbacks have fired, so those are sent once per peer until it is replaced by a fresh
 * TencentPeer. Availability events create peers; unsubscribe, leave and unavailable events remove
 * or replace them; onExitRoom clears them all. onStatistics converts TRTC statistics into observer
 * stats and also pushes them to the TcAdapter. While an observer is set, setLocalUserId must run
 * before any local first-frame or publish callback, because those read the local peer.
 */
package com.baijiayun.bjyrtcengine.EventHandler;

import android.os.Bundle;
import android.util.Log;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.TencentPeer;
import com.baijiayun.bjyrtcengine.TcAdapter;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TcEngineEventListenerImpl extends TRTCCloudListener {
    private static final String TAG = "TcAdapterListener";
    private BJYRtcEventObserver mObserver;
    /**
     * Receives the converted statistics in onStatistics; set by the constructor or replaced later
     * through setTcAdapter.
     */
    private TcAdapter mTcAdateper;

    /**
     * Keyed by the numeric TRTC id, not the BJY uid, so lookups from BJY-side calls must first
     * convert with Enums.convertToTencentUid.
     */
    private Map<Integer, TencentPeer> mAllPeers = new HashMap<>();

    public TcEngineEventListenerImpl(TcAdapter tcAdapter) {
        this.mTcAdateper = tcAdapter;
    }
    /**
     * Stays null until setLocalUserId runs; its publish flag is shared by every local publish path
     * below.
     */
    private TencentPeer mLocalUserPeer;

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // Errors are only logged and never reach the observer.
        Log.d(TAG, "onError: status code is " + errMsg);
    }

    @Override
    public void onEnterRoom(long elapsed) {
        Log.d(TAG, "onEnterRoomResult: status code is " + elapsed);
        if (mObserver != null) {
            // The join result is always reported as 0; the elapsed time is only logged.
            mObserver.onJoinRoomResult(0);
        }
    }

    @Override
    public void onExitRoom(int reason) {
        Log.d(TAG, "onExitRoomResult: status code is " + reason);
        if (mAllPeers != null) {
            // Clearing drops every peer's fired flags, so after rejoining, first-frame and publish
            // callbacks fire again for the same users.
            mAllPeers.clear();

        }

    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        Log.d(TAG, "onRemoteUserEnterRoom " + userId);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        Log.d(TAG, "[call back] onFirstVideoFrame: userId == [" + userId + "]" + "streamType == [" + streamType + "]");
        if(userId == null) return;

        // Integer.valueOf throws NumberFormatException on a non-numeric id, and nothing here
        // catches it.
        Integer tcUid = Integer.valueOf(userId);
        String bjyUid = Enums.convertTencentUidToBJYUid(tcUid);
        int sessionType = Enums.UserIdToSessionIntegar(tcUid);
        TencentPeer getPeer = mAllPeers.get(tcUid);
        // Fires only when the peer is already in the map from an availability callback; otherwise
        // the frame is dropped here and onRemoteVideoAvailable can still report it later.
        if(null != mObserver && null != getPeer && !getPeer.hasFiredFirstVideoFrame()) {
            getPeer.setHasFiredFirstVideoFrame(true);
            mObserver.onFirstFrameAvailable(bjyUid, sessionType);
        }
    }

    /**
     * 端到端延迟的回调
     * @param errMsg
     */
    public void onRtcLag(String errMsg) {
        if(null != mObserver) {
            mObserver.onRtcLag(errMsg);
        }
    }
    public void onUnpublishReslut(int sessionType, String uid) {
        Log.d(TAG, "onUnpublishReslut: uid = [" + uid + "] sType = [" + sessionType);
        if(null != mObserver) {
            mObserver.onUnpublishResult(sessionType, uid);
        }

    }

    public void onSubscribedResult(int sessionType, String uid) {
        Log.d(TAG, "onSubscribeResult : sType is [" + sessionType + "] uid is [" + uid + "]");
        if(null != mObserver) {
            mObserver.onSubscribeResult(sessionType, uid, null);
        }

    }
    public void unsubscribed(int sessionType, String uid) {
        Log.d(TAG, "onUnsubscribeResult: uid = [" + uid + "] sType = [" + sessionType);
        // Maps the BJY uid and session type back to the TRTC key; putting a new TencentPeer
        // instead of removing keeps the user known but clears its fired flags, so a later
        // resubscribe reports its first frame again.
        Integer peerKey = Integer.valueOf(Enums.convertToTencentUid(uid, sessionType));
        // 退订后重置该peer
        mAllPeers.put(peerKey, new TencentPeer(peerKey));
        if(null != mObserver) {
            mObserver.onUnsubscribeResult(sessionType, uid);
        }

    }

    /**
     * 远端视频可用时回调上层，并补发一次 onFirstFrameAvailable
     */
    public void onRemoteVideoAvailable(String userID, int streamType) {
        Log.d(TAG, "onRemoteVideoAvailable , uid:[" + userID + "], sType :[" + streamType +"]");

        Integer tcUid = null;
        try {
            // A failed conversion returns before the observer hears anything, including
            // onRemoteVideoAvailable itself.
            tcUid = Integer.valueOf(Enums.convertToTencentUid(userID, streamType));
        } catch (Exception ex) {
            Log.d(TAG, "uid convert error!!!");
            ex.printStackTrace();
            return;
        }
        if(null != mObserver) {
            mObserver.onRemoteVideoAvailable(userID, streamType);
            // 在这里处理onFirstFrameAvailable
            if( mAllPeers.containsKey(tcUid)) {
                TencentPeer getPeer = mAllPeers.get(tcUid);
                if(null != getPeer && !getPeer.hasFiredFirstVideoFrame()) {
                    getPeer.setHasFiredFirstVideoFrame(true); // 只回调一次
                    mObserver.onFirstFrameAvailable(userID, streamType);
                }
            }
        }
    }

    public void setEngineObserver(BJYRtcEventObserver observer) {
        this.mObserver = observer;
    }
    @Override
    public void onSendFirstLocalAudioFrame() {
        Log.d(TAG, "onSendFirstLocalAudioFrame Success!");
        if(null != mObserver) {
            // Audio and video first frames share one flag on the local peer, so only the earlier
            // of them reports publish, always as the camera-master session with the local uid.
            if( ! mLocalUserPeer.hasFiredPublishResult()) {
                mLocalUserPeer.setHasFiredPublishResult(true);
                // 取自己的信息
                mObserver.onPublishResult(Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER),String.valueOf(mLocalUserPeer.getUid()));
            }
        }

    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        Log.d(TAG, "onSendFirstLocalVideoFrame:Code is [" + streamType + "]");
        if(null != mObserver) {
            if( ! mLocalUserPeer.hasFiredPublishResult()) {
                mLocalUserPeer.setHasFiredPublishResult(true);
                // 取自己的信息
                mObserver.onPublishResult(Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER),String.valueOf(mLocalUserPeer.getUid()));
            }
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    /**
     * 统计信息回调，封装后供上层使用
     * @param statics
     */
    @Override
    public void onStatistics(TRTCStatistics statics) {
        // Each remote entry is labelled camera master whatever its real stream, and the TRTC id
        // string is parsed twice below, once for the uid and once for the map lookup.
        List<TRTCStatistics.TRTCRemoteStatistics> rs = statics.remoteArray;
        for (TRTCStatistics.TRTCRemoteStatistics s : rs) {
            if (null != mObserver) {
                String uid = Enums.convertTencentUidToBJYUid(Integer.valueOf(s.userId));
                TencentPeer getPeer = mAllPeers.get(Integer.valueOf(s.userId));

                BJYRtcEventObserver.RemoteStreamStats remoteStreamStats =
                        new BJYRtcEventObserver.RemoteStreamStats();
                remoteStreamStats.fps = s.frameRate;
                remoteStreamStats.height = s.height;
                remoteStreamStats.receivedVideoBitrate = s.videoBitrate;
                remoteStreamStats.receivedAudioBitrate = s.audioBitrate;
                remoteStreamStats.width = s.width;
                remoteStreamStats.uid = uid;
                remoteStreamStats.sessType = BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER;
                remoteStreamStats.receivedVideoLostRate = s.finalLoss;
                // Called on every statistics sample, so the observer gets a resolution callback
                // each time even when width and height have not changed.
                callBackOnVideoResolutionChange(remoteStreamStats);
                mObserver.onRemoteStreamStats(uid,remoteStreamStats);
                // Only peers already in the map are pushed to the adapter, because their attach
                // flags are needed; unknown users still reach the observer.
                if(null != mTcAdateper && null != getPeer) {
                    mTcAdateper.pushRemoteStreamStats(uid,remoteStreamStats, getPeer.isVideoAttach(), getPeer.isAudioAttach());
                }
            }
        }

        List<TRTCStatistics.TRTCLocalStatistics> localStatistics = statics.localArray;
        // upLoss and downLoss come from the whole statistics object, so every local entry carries
        // the same loss rates.
        for (TRTCStatistics.TRTCLocalStatistics localArray : localStatistics) {
            if (null != mObserver) {
                BJYRtcEventObserver.LocalStreamStats localStreamStats =
                        new BJYRtcEventObserver.LocalStreamStats();
                localStreamStats.audioBitrateSent = localArray.audioBitrate;
                localStreamStats.videoBitrateSent = localArray.videoBitrate;
                localStreamStats.fpsSent = localArray.frameRate;
                localStreamStats.width = localArray.width;
                localStreamStats.height = localArray.height;
                localStreamStats.sessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER; // 设置本地类型

                localStreamStats.videoPacketsLostRateSent = statics.upLoss;
                localStreamStats.uploadLossRate = statics.upLoss;
                localStreamStats.downloadLossRate = statics.downLoss;
                Log.d(TAG, "onLocalStreamStats : up" + localStreamStats.uploadLossRate);
                if(null != mTcAdateper) {
                    // The adapter receives the stats before the observer does.
                    mTcAdateper.pushLoaclStreamStats(localStreamStats);
                }
                mObserver.onLocalStreamStats(localStreamStats);

            }
        }
    }

    private void callBackOnVideoResolutionChange(BJYRtcEventObserver.RemoteStreamStats remoteStats) {
        // 根据宽高回调视频大小的变化
        if(mObserver != null) {
            // Passes the reported width and height with a fixed 0 and the camera-master session
            // type, using the BJY uid already stored in the stats.
            mObserver.onFrameResolutionChanged(remoteStats.width,remoteStats.height,0
                    ,Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER),remoteStats.uid);

        }
    }

    /**
     * 远端用户退出房间
     */
    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        Log.d(TAG, "onRemoteUserLeaveRoom : uid is [" + userId + "] ");
        Integer tcUid = Integer.valueOf(userId);
        String bjyUid = Enums.convertTencentUidToBJYUid(tcUid);
        int sessionType = Enums.UserIdToSessionIntegar(tcUid);
        if(null != mObserver) {
            // Only session type 0 removes the peer and reports unpublish; other types are ignored
            // here. The removal also depends on an observer being set.
            if(sessionType == 0) {
                mAllPeers.remove(tcUid);
                mObserver.onUnpublishResult(sessionType, bjyUid);
                return;
            }

        }

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        int tUid = Integer.parseInt(userId);
        if(mAllPeers == null && mAllPeers.containsKey(tUid)) {
            Log.d(TAG, "onUserVideoAvailable: User:[" + userId + "]" + " has already exist!! or TXListener is null");
            return;
        }
        TencentPeer tp = null;
        // Get-or-create, so a video event for an unseen user registers it and onFirstVideoFrame
        // can then find it.
        if(mAllPeers.containsKey(tUid)) {
            tp = mAllPeers.get(tUid);
        } else {
            tp = new TencentPeer(tUid);
            mAllPeers.put(tUid, tp);
        }
        if (tp != null) tp.setVideoAttach(available);
        Log.d(TAG, "Current peers count is :[" + mAllPeers.size() + "]");
        String bjyUid = Enums.convertTencentUidToBJYUid(tUid);
        int sessionId = Enums.UserIdToSessionIntegar(tUid);
        Log.d(TAG, "onUserVideoAvailable: The userId is:[" + bjyUid + "] Session Type is : [" + sessionId + "] isPublish :[" + available + "]");
        if(null != mObserver) {

            // Publish is reported once per peer object; a repeated true does nothing until the
            // peer is replaced.
            if(available && !tp.hasFiredPublishResult()) {
                Log.d(TAG, "[callback] onPublishResult : The userId is:[" + bjyUid + "] Session Type is : [" + sessionId);
                // 发布成功
                tp.setHasFiredPublishResult(true);
                mObserver.onPublishResult(sessionId, bjyUid);

            } else if( ! available) {
                // Example: available false with session type 2 removes the peer and sends
                // onUnpublishResult(2, bjyUid); with type 0 a fresh peer is put back without any
                // callback, which resets its flags and audio attachment.
                mAllPeers.remove(tUid);

                if(sessionId != 0) {
                    Log.d(TAG, "[callback] onUnPublishResult : The userId is:[" + bjyUid + "] Session Type is : [" + sessionId);
                    mObserver.onUnpublishResult(sessionId, bjyUid);
                } else {
                    mAllPeers.put(tUid, new TencentPeer(tUid));
                }
            }
        }

    }

    public void setTcAdapter(TcAdapter adapter) {
        this.mTcAdateper = adapter;
    }
    /**
     * Replacing the local peer resets its publish flag, so the next local first frame or publish
     * result fires again; a non-numeric uid throws here.
     */
    public void setLocalUserId(String uid) {
        Integer luid = Integer.valueOf(uid);
        mLocalUserPeer = new TencentPeer(luid);
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        Log.d(TAG, "onUserSubStreamAvailable : The uid is [" + userId + "] publish or unpub " + available);
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        // Audio events also create peers, so a user can be in the map before any video event
        // arrives.
        int tUid = Integer.parseInt(userId);
       TencentPeer tp = null;
        if(mAllPeers.containsKey(tUid)) {
            tp = mAllPeers.get(tUid);
        } else {
            tp = new TencentPeer(tUid);
            mAllPeers.put(tUid, tp);
        }
        if (tp != null) tp.setAudioAttach(available);

    }
    public void onPublishResult(int code, String uid) {
        if(null != mObserver) {
            // Shares the local peer's flag with both first-frame callbacks, so whichever comes
            // first is the only publish result the observer sees; code goes where the other paths
            // pass the session type.
            if( ! mLocalUserPeer.hasFiredPublishResult()) {
                mLocalUserPeer.setHasFiredPublishResult(true);
                mObserver.onPublishResult(code, uid);
            }
        }
    }

    public void onPublishFreeze(BJYRtcCommon.BJYEngineType type,String uid, boolean freeze){
        if(null != mObserver) {
            // Forwarded without touching any peer state.
            mObserver.onPublishFreeze(type, uid, freeze);
        }
    }

    /**
     * The overrides from here to the end leave these events unhandled, so audio frames, network
     * quality, user enter/exit and warnings never reach the observer.
     */
    @Override
    public void onFirstAudioFrame(String userId) {
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    @Override
    public void onUserEnter(String userId) {
    }

    @Override
    public void onUserExit(String userId, int reason) {
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

}
