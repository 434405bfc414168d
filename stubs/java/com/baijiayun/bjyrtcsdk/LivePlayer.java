// Stand-in for the BJY WebRTC engine (the SFU's signalling and media servers, peer connections, camera
// and microphone: native and cloud, not rebuilt). The sessions of a room in this process meet in an
// in-process SFU: join, publish, unpublish, subscribe and leave travel as the session's JSON-RPC
// messages (JRPCUtil), and their answers and other users' publishes come back through
// SFUSessionObserver on the session's thread. The camera is a still picture, the microphone silence.
// Each second a publisher sends its camera frame and microphone as packets through its link to the SFU
// and on through each subscriber's link; a link carries what its capacity allows (unlimited unless a
// test narrows it, as a bad network would) and both ends are told the packets sent and lost.
package com.baijiayun.bjyrtcsdk;

import android.content.Context;

import com.baijiayun.bjyrtcsdk.Codec.H264VideoDecoderFactory;
import com.baijiayun.bjyrtcsdk.Codec.H264VideoEncoderFactory;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.Peer.Peer;
import com.baijiayun.bjyrtcsdk.Stream.RemoteStream;
import com.baijiayun.bjyrtcsdk.Util.JRPCUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.JavaI420Buffer;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.baijiayun.bjyrtcsdk.Common.BJYRtcStats;

import stub.rtc.StillPicture;

public class LivePlayer {
    /** The in-process SFU: room id, then user id, then that user's session. */
    private static final Map<String, Map<String, LivePlayer>> ROOMS = new HashMap<>();

    private final Context context;
    private final SFUSessionObserver observer;
    private final String videoCodec;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final PeerConnectionFactory factory;
    private final Map<String, RemoteStream> remoteStreams = new HashMap<>();
    private final Map<String, SfuPeer> subscribers = new ConcurrentHashMap<>();
    private volatile boolean disposing;
    private String roomId, userId, token;
    private int messageId;
    private VideoSource camera;
    private MediaStream localStream;
    private SfuPeer publisher;
    private JSONObject publishMessage;
    private int frameBytes;
    private int linkCapacity = Integer.MAX_VALUE, linkUsed;
    private long linkSecond;

    public LivePlayer(Context context, SFUSessionOptions options, String videoCodec, SFUSessionObserver observer) {
        this.context = context;
        this.observer = observer;
        this.videoCodec = videoCodec == null ? "VP8" : videoCodec;
        factory = "H264".equalsIgnoreCase(videoCodec)
                ? new PeerConnectionFactory(new H264VideoEncoderFactory(null), new H264VideoDecoderFactory(null))
                : new PeerConnectionFactory(null, null);
    }

    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    public boolean isDisposing() {
        return disposing;
    }

    public PeerConnectionFactory getPeerConnectionFactory() {
        return factory;
    }

    public Context getContext() {
        return context;
    }

    public EglBase.Context getEglBaseCtx() {
        return null;
    }

    public void join(String roomId, String userId, String token) {
        this.roomId = roomId;
        this.userId = userId;
        this.token = token;
        executor.execute(() -> {
            JSONObject result = call("join", null);
            if (result == null) return;
            observer.authenticated();
            JSONArray streams = result.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                onNotify(streams.optJSONObject(i));
            }
        });
        executor.scheduleAtFixedRate(this::sendMedia, 1, 1, TimeUnit.SECONDS);
    }

    /** Narrows (or widens) the link of a user's session in a room to that many bytes a second. */
    public static void setLinkCapacity(String roomId, String userId, int bytesPerSecond) {
        synchronized (ROOMS) {
            LivePlayer session = ROOMS.containsKey(roomId) ? ROOMS.get(roomId).get(userId) : null;
            if (session != null) session.linkCapacity = bytesPerSecond;
        }
    }

    /** Shows the camera in sink, before or while publishing. */
    public void startPreview(VideoSink sink) {
        executor.execute(() -> localStream().videoTracks.get(0).addSink(sink));
    }

    public void stopPreview(VideoSink sink) {
        executor.execute(() -> localStream().videoTracks.get(0).removeSink(sink));
    }

    public void setLocalAudioEnabled(boolean enabled) {
        executor.execute(() -> localStream().audioTracks.get(0).setEnabled(enabled));
    }

    public void setLocalVideoEnabled(boolean enabled) {
        executor.execute(() -> localStream().videoTracks.get(0).setEnabled(enabled));
    }

    /** The camera's picture at another size. */
    public void setVideoResolution(int width, int height) {
        executor.execute(() -> capture(width, height));
    }

    public void publish(boolean audio, boolean video) {
        executor.execute(() -> {
            PeerConnection pc = factory.createPeerConnection(new ArrayList<>(), videoCodec);
            if (pc == null) {
                observer.publishFailed(Errors.E20005.getNum(), Errors.E20005.message, userId);
                return;
            }
            pc.addStream(localStream());
            localStream.audioTracks.get(0).setEnabled(audio);
            localStream.videoTracks.get(0).setEnabled(video);
            JSONObject args = new JSONObject();
            put(args, "audio", audio);
            put(args, "video", video);
            if (call("publish", args) == null) {
                pc.dispose();
                return;
            }
            publisher = new SfuPeer(userId, pc);
            observer.published(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER, userId);
        });
    }

    public void unpublish() {
        executor.execute(() -> {
            if (publisher == null) return;
            call("unpublish", null);
            publisher.close();
            publisher = null;
            observer.unpublished(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER, userId);
        });
    }

    public void subscribe(String feed, Enums.BJYSessionType type, boolean audio, boolean video) {
        executor.execute(() -> {
            JSONObject args = new JSONObject();
            put(args, "feed", feed);
            Errors refused = null;
            LivePlayer source;
            synchronized (ROOMS) {
                source = room().get(feed);
            }
            PeerConnection pc = factory.createPeerConnection(new ArrayList<>(), videoCodec);
            if (pc == null) refused = Errors.E20005;
            else if (remoteStreams.containsKey(feed + type)) refused = Errors.E50005;
            else if (call("subscribe", args, Enums.SessionTypeToString(type)) == null) refused = Errors.E50006;
            if (refused != null) {
                observer.subscribeFailed(feed, refused.getNum(), refused.message, null);
                return;
            }
            MediaStream stream = factory.createLocalMediaStream(feed);
            if (audio) stream.addTrack(factory.createAudioTrack(feed + "a0"));
            if (video) stream.addTrack(factory.createVideoTrack(feed + "v0", source.camera));
            pc.addStream(stream);
            SfuPeer peer = new SfuPeer(feed, pc);
            RemoteStream remoteStream = new RemoteStream(this, stream);
            remoteStream.setUserId(feed);
            remoteStream.setSessionType(type);
            remoteStream.setPeer(peer);
            subscribers.put(feed + type, peer);
            remoteStreams.put(feed + type, remoteStream);
            observer.subscribed(type, feed, remoteStream.getId());
            observer.subscriberStream(feed, remoteStream, type);
        });
    }

    public void unsubscribe(String feed, Enums.BJYSessionType type) {
        executor.execute(() -> {
            if (closeRemote(feed, type)) observer.unsubscribed(type, feed);
        });
    }

    public void dispose() {
        disposing = true;
        executor.execute(() -> {
            call("leave", null);
            if (publisher != null) publisher.close();
            for (String key : new ArrayList<>(remoteStreams.keySet())) {
                remoteStreams.remove(key).dispose();
                subscribers.remove(key).close();
            }
        });
        executor.shutdown();
    }

    private MediaStream localStream() {
        if (localStream == null) {
            camera = factory.createVideoSource(false);
            localStream = factory.createLocalMediaStream(userId);
            localStream.addTrack(factory.createAudioTrack(userId + "a0"));
            localStream.addTrack(factory.createVideoTrack(userId + "v0", camera));
            capture(320, 240);
        }
        return localStream;
    }

    /** The camera's frame: the still picture at that size. */
    private void capture(int width, int height) {
        if (camera == null) return;
        VideoFrame frame = new VideoFrame(JavaI420Buffer.fromBitmap(StillPicture.of(width, height)), 0, System.nanoTime());
        frameBytes = width * height * 3 / 2;
        camera.getCapturerObserver().onFrameCaptured(frame);
    }

    /**
     * A second of the published stream: 50 audio packets of 160 bytes (20 ms each), then the camera
     * frame in packets of 1200 bytes, each through this link to the SFU and, if it got there, through
     * each subscriber's link.
     */
    private void sendMedia() {
        BJYRtcStats.PeerStats sent = new BJYRtcStats.PeerStats();
        Map<LivePlayer, BJYRtcStats.PeerStats> received = new HashMap<>();
        synchronized (ROOMS) {
            if (publisher == null || disposing) return;
            for (LivePlayer p : room().values()) {
                if (!p.disposing && p.subscribers.containsKey(userId + Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER)) {
                    received.put(p, new BJYRtcStats.PeerStats());
                }
            }
            int audio = localStream.audioTracks.get(0).enabled() ? 50 : 0;
            int video = localStream.videoTracks.get(0).enabled() ? (frameBytes + 1199) / 1200 : 0;
            for (int i = 0; i < audio + video; i++) {
                int size = i < audio ? 160 : 1200;
                boolean atSfu = carries(size);
                count(sent, i >= audio, atSfu);
                for (Map.Entry<LivePlayer, BJYRtcStats.PeerStats> e : received.entrySet()) {
                    count(e.getValue(), i >= audio, atSfu && e.getKey().carries(size));
                }
            }
        }
        observer.onLocalStreamStats(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER, sent);
        observer.onNetworkQuality(userId, quality(sent), 0);
        for (Map.Entry<LivePlayer, BJYRtcStats.PeerStats> e : received.entrySet()) {
            e.getKey().executor.execute(() -> {
                e.getKey().observer.onRemoteStreamStats(userId, Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER, e.getValue());
                e.getKey().observer.onNetworkQuality(userId, 0, quality(e.getValue()));
            });
        }
    }

    /** A link's quality on the engines' scale (0 unknown, 1 excellent ... 6 down) from the share of its packets lost. */
    private static int quality(BJYRtcStats.PeerStats stats) {
        long packets = stats.audioPackets + stats.videoPackets;
        double lost = packets == 0 ? -1 : (stats.audioPacketsLost + stats.videoPacketsLost) * 100.0 / packets;
        return lost < 0 ? 0 : lost == 0 ? 1 : lost < 5 ? 2 : lost < 15 ? 3 : lost < 30 ? 4 : lost < 100 ? 5 : 6;
    }

    /** Whether this link has room for a packet of that size in the current second (then it takes it). */
    private boolean carries(int bytes) {
        long second = System.currentTimeMillis() / 1000;
        if (second != linkSecond) {
            linkSecond = second;
            linkUsed = 0;
        }
        if (bytes > linkCapacity - linkUsed) return false;
        linkUsed += bytes;
        return true;
    }

    private static void count(BJYRtcStats.PeerStats stats, boolean video, boolean arrived) {
        if (video) {
            stats.videoPackets++;
            if (!arrived) stats.videoPacketsLost++;
        } else {
            stats.audioPackets++;
            if (!arrived) stats.audioPacketsLost++;
        }
    }

    private boolean closeRemote(String feed, Enums.BJYSessionType type) {
        RemoteStream stream = remoteStreams.remove(feed + type);
        if (stream == null) return false;
        stream.dispose();
        subscribers.remove(feed + type).close();
        return true;
    }

    private JSONObject call(String method, JSONObject args) {
        return call(method, args, Enums.SessionTypeToString(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER));
    }

    /** Sends a request to the SFU and reads its result; an error answer goes to the observer. */
    private JSONObject call(String method, JSONObject args, String sessionName) {
        if (args == null) args = new JSONObject();
        if (!args.has("feed")) put(args, "feed", userId);
        JSONObject request = JRPCUtil.buildJRPC(++messageId, method, args, roomId, token, sessionName);
        JSONObject answer = serve(this, request);
        JSONObject result = JRPCUtil.getParamsInResponse(answer);
        if (result == null && !"subscribe".equals(method)) {
            JSONObject error = answer.optJSONObject("error");
            observer.error(Errors.getErrorByNum(error.optInt("code")));
        }
        return result;
    }

    /** Another user's publish or unpublish, as the SFU passes it on. */
    private void onNotify(JSONObject message) {
        String feed = JRPCUtil.getUserID(message);
        Enums.BJYSessionType type = Enums.StringToSessionType(JRPCUtil.getVideoType(message));
        if ("publish".equals(JRPCUtil.getMsgType(message))) {
            observer.published(type, feed);
        } else if ("unpublish".equals(JRPCUtil.getMsgType(message))) {
            closeRemote(feed, type);
            observer.unpublished(type, feed);
        } else if ("kickout".equals(JRPCUtil.getMsgType(message))) {
            observer.onKickout(feed);
        }
    }

    private Map<String, LivePlayer> room() {
        Map<String, LivePlayer> room = ROOMS.get(roomId);
        if (room == null) ROOMS.put(roomId, room = new HashMap<>());
        return room;
    }

    /** The SFU's side of a request. */
    private static JSONObject serve(LivePlayer from, JSONObject request) {
        String method = JRPCUtil.getMsgType(request);
        String feed = JRPCUtil.getUserID(request);
        JSONObject answer = new JSONObject(), result = new JSONObject();
        put(answer, "jsonrpc", "2.0");
        put(answer, "id", JRPCUtil.getUID(request));
        put(result, "feed", feed);
        synchronized (ROOMS) {
            Map<String, LivePlayer> room = from.room();
            if ("join".equals(method)) {
                LivePlayer old = room.put(feed, from);
                if (old != null && old != from) old.notify(JRPCUtil.buildJRPC(0, "kickout", result, from.roomId, old.token));
                JSONArray streams = new JSONArray();
                for (LivePlayer p : room.values()) {
                    if (p.publishMessage != null) streams.put(p.publishMessage);
                }
                put(result, "streams", streams);
            } else if ("subscribe".equals(method) && (room.get(feed) == null || room.get(feed).publishMessage == null)) {
                JSONObject error = new JSONObject();
                put(error, "code", Errors.E50006.getNum());
                put(error, "message", Errors.E50006.message);
                put(answer, "error", error);
                return answer;
            } else if ("publish".equals(method) || "unpublish".equals(method) || "leave".equals(method)) {
                if ("leave".equals(method)) {
                    room.remove(feed, from);
                    if (from.publishMessage == null) return put(answer, "result", result);
                    request = JRPCUtil.buildJRPC(0, "unpublish", result, from.roomId, from.token, "token");
                }
                from.publishMessage = "publish".equals(method) ? request : null;
                for (LivePlayer p : room.values()) {
                    if (p != from) p.notify(request);
                }
            }
        }
        return put(answer, "result", result);
    }

    private void notify(JSONObject message) {
        if (!disposing) executor.execute(() -> onNotify(message));
    }

    private static JSONObject put(JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A publisher's or subscriber's connection to the SFU. */
    private class SfuPeer extends Peer {
        SfuPeer(String feed, PeerConnection pc) {
            super(new PeerParameters(feed, null, new ArrayList<>(), false, true, true, false, LivePlayer.this, 0));
            mPeerConnection = pc;
            setPeerState(PEER_STATE.CONNECTED);
        }

        void close() {
            closeInternal("close");
        }
    }
}
