/*
 * Base for WebRTC peers: holds the construction parameters, the PeerConnection, data and file
 * channels, a stats logger and a lifecycle state. Remote ICE candidates enter through candidate,
 * which drops TCP and "::" entries and passes the rest to the player's executor to be added to the
 * connection. closeInternal releases the stats log, data channel, file channel and then the
 * connection, and marks the peer DISPOSED, which streams check before attaching renderers. The
 * base never creates mPeerConnection or the channels; it only uses and releases them.
 */
package com.baijiayun.bjyrtcsdk.Peer;

import com.baijiayun.bjyrtcsdk.Common.BJYRtcStats;
import com.baijiayun.bjyrtcsdk.Common.Configs;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.LivePlayer;
import com.baijiayun.bjyrtcsdk.SFUSessionOptions;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

public abstract class Peer {
    private static final String TAG = "bjyrtc-BJYRtcPeer";

    protected enum FileState {
        BUSY, FREE
    }

    public enum PEER_STATE {
        /**
         * Peer connection is in initial state.
         */
        INIT,
        /**
         * Already created peer connection.
         */
        CREATED,
        /**
         * Peer is succeeded for connection.
         */
        CONNECTED,
        /**
         * Peer failed to connect.
         */
        FAILED,
        /**
         * Peer is closed elegantly.
         */
        CLOSE,
        /**
         * Peer is disposed.
         */
        DISPOSED;
    }

    public enum Role {
        Publisher, Subscriber
    }

    // region Internal Peer Parameters

    public static class PeerParameters {
        /**
         * Only userId is public; the other fields are readable from this package, and the
         * constructor stores each argument as passed.
         */
        public final String  userId;
        final JSONObject jsonData;
        final List<PeerConnection.IceServer> iceServers;
        final boolean hasData;
        final boolean subAudio;
        final boolean subVideo;
        final boolean enableQualityMonitor;
        final LivePlayer player;
        final int mReportPeriod;


        public PeerParameters(String userId, JSONObject jsonData,
                              List<PeerConnection.IceServer> iceServers,
                              boolean hasData, boolean subAudio, boolean subVideo, boolean enableQualityMonitor,
                              LivePlayer player, int reportPeriod) {
            this.userId = userId;
            this.jsonData = jsonData;
            this.iceServers = iceServers;
            this.hasData = hasData;
            this.subAudio = subAudio;
            this.subVideo = subVideo;
            this.enableQualityMonitor = enableQualityMonitor;
            this.player = player;
            this.mReportPeriod = reportPeriod;
        }
    }

    // endregion

    PeerParameters mPeerParams;

    protected LivePlayer     mLivePlayer;
    protected PeerConnection mPeerConnection;
    protected SFUSessionOptions mSFUSessionOptions;

    protected BJYRtcStats        mWebRTCLog;
    protected Enums.BJYSessionType mSessionType;
    protected Configs.ConnectState status = Configs.ConnectState.DISCONNECTED; // peerconnection 的连接状态
    protected DataChannel          dataChannel = null;
    protected DataChannel          fileChannel = null; // 用于文件
    protected CandidateTypes       candidateTypes = new CandidateTypes();

    protected String       mPeerConnectionId; // 唯一标识

    /**
     * Lifecycle marker, separate from the connection status field; only setPeerState and
     * closeInternal change it.
     */
    private PEER_STATE mState = PEER_STATE.INIT;
    protected boolean  mEnableStatsReport;


    protected FileState               fileState = FileState.FREE;

    /**
     * Copies the buffer's whole capacity, ignoring its position and limit, and leaves its position
     * at 0. Example: capacity 8, limit 5, position 3 gives 8 bytes, and afterwards position is 0
     * with limit still 5.
     */
    protected static byte[] buffer2Bytes(ByteBuffer buffer) {
        ByteBuffer copy = ByteBuffer.allocate(buffer.capacity());
        ((Buffer) buffer).rewind();
        ByteBuffer source = buffer.duplicate();
        ((Buffer) source).clear();
        copy.put(source);
        ((Buffer) buffer).rewind();
        ((Buffer) copy).flip();
        byte[] bytes = new byte[copy.capacity()];
        copy.get(bytes);
        return bytes;
    }

    public Peer(PeerParameters peerParams) {
        mPeerParams = peerParams;
        mLivePlayer = peerParams.player;
        // Fresh random id per instance; updatePeerConnectionId replaces it later.
        mPeerConnectionId = UUID.randomUUID().toString();
        mEnableStatsReport = false;
    }

    /**
     * Runs the add on the player's executor, so mPeerConnection is read when the task runs, not
     * when this is called. Nothing is queued if mLivePlayer is null, and a message lacking sdpMid,
     * sdpMLineIndex or candidate only prints a stack trace.
     */
    private void candidateInternal(final JSONObject data) {
        if(mLivePlayer != null) {
            mLivePlayer.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        IceCandidate candidate = new IceCandidate(data.getString("sdpMid"), data.getInt("sdpMLineIndex"), data.getString("candidate"));
                        mPeerConnection.addIceCandidate(candidate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void candidate(final JSONObject data) {
        try {
            // Drops candidates whose text contains "tcp" or "::", as an IPv6 address does; a
            // missing "candidate" key throws and is printed, not passed on.
            if (!data.getString("candidate").contains("tcp") && !data.getString("candidate").contains("::")) {
                candidateInternal(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mPeerConnection.iceGatheringState() == PeerConnection.IceGatheringState.COMPLETE) {
            if (this.candidateTypes.host && this.candidateTypes.srflx) {
                if (!this.candidateTypes.relay) {
                }
            }
        }
    }

    /**
     * caller is used only in log lines. Each resource is nulled after release, so a repeat call
     * finds nothing to release but still sets DISPOSED.
     */
    protected void closeInternal(String caller) {
        if (mWebRTCLog != null) {
            LogUtil.i(TAG,"---===" + caller + " stop webrtc log");
            mWebRTCLog.stop();
            mWebRTCLog = null;
        }

        if (dataChannel != null) {
            // Closing a channel already CLOSED is skipped.
            if (dataChannel.state() != DataChannel.State.CLOSED)
                this.dataChannel.close();
            dataChannel = null;
        }

        if (fileChannel != null) {
            if (fileChannel.state() != DataChannel.State.CLOSED)
                this.fileChannel.close();
            fileChannel = null;
        }


        // The connection is disposed after its channels are closed and dropped.
        if (mPeerConnection != null) {
            LogUtil.i(TAG, "---===" + caller + " dispose PeerConnection");
            mPeerConnection.dispose();
            mPeerConnection = null;
        }
        // AbstractStream.updateVideoRenderer reads this state to stop attaching sinks to a dead
        // peer.
        mState = PEER_STATE.DISPOSED;
    }

    public void enableStatsReport(boolean enable) {
        mEnableStatsReport = enable;
    }

    public PeerConnection getPeerConnection() {
        return mPeerConnection;
    }

    public final String getPeerConnectionId() {
        return mPeerConnectionId;
    }

    public PeerParameters getPeerParameters() {
        return mPeerParams;
    }

    public PEER_STATE getPeerState() {
        return mState;
    }

    /**
     * True only for CLOSE; a disposed peer reports false.
     */
    public boolean isClose() {
        return mState == PEER_STATE.CLOSE;
    }

    public boolean isStatsReportEnabled() {
        return mEnableStatsReport;
    }

    public void setPeerState(PEER_STATE state) {
        mState = state;
    }

    public void setSFUSessionOptions(SFUSessionOptions options) {
        mSFUSessionOptions = options;
    }

    public void setSessionType(Enums.BJYSessionType sessionType) {
        mSessionType = sessionType;
    }

    public void updatePeerConnectionId() {
        mPeerConnectionId = UUID.randomUUID().toString();
    }

    /**
     * Three flags, one per ICE candidate type (host, srflx, relay), all false at start; candidate
     * reads them once gathering is COMPLETE.
     */
    class CandidateTypes {
        public boolean host = false;
        public boolean srflx = false;
        public boolean relay = false;

        @Override
        public String toString() {
            return "host: " + host + " srflx: " + srflx + " relay: " + relay;
        }
    }
}
