/*
 * Turns each engine callback of interest into a line such as "join 0", in arrival order, and lets
 * a test wait for a line by its prefix. Callbacks may come on the engine's threads, so recording
 * and reading share this object's lock. await also runs the main looper between checks so
 * callbacks posted there are delivered. Callbacks with empty bodies are ignored.
 */
package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;

import org.json.JSONArray;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.fail;

/**
 * Writes down what the engine reports, one line an event, and waits for an expected one while
 * the main looper and the engine's threads run.
 */
class RecordingObserver extends BJYRtcEventObserver {
    final List<String> events = new ArrayList<>();

    /**
     * Synchronized with the loop in await, since an engine thread can add a line while await
     * iterates; without the lock that iteration could throw ConcurrentModificationException.
     */
    private synchronized void record(String event) {
        events.add(event);
    }

    /**
     * @return the first recorded event starting with prefix, waiting up to five seconds
     */
    String await(String prefix) {
        // Polls every 10 ms until a wall-clock deadline five seconds away; each round first runs
        // everything due on the main looper.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            synchronized (this) {
                for (String event : events) {
                    // The earliest match wins and lines are never removed, so waiting twice for
                    // one prefix returns the same line. Prefix "publish" also matches
                    // "publishFailed 3", while "publish " does not.
                    if (event.startsWith(prefix)) return event;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("no event " + prefix + " in " + events);
        // fail throws, so this return is never reached; Java still needs a return after the loop.
        return null;
    }

    @Override public void onJoinRoomResult(int code) { record("join " + code); }
    @Override public void onPublishResult(int code, String msg) { record("publish " + code + " " + msg); }
    @Override public void onPublishServerReceived(String uid) { }
    @Override public void onPublishFailed(int code, String params, String desc) { record("publishFailed " + code); }
    @Override public void onUnpublishResult(int code, String msg) { record("unpublish " + code + " " + msg); }
    @Override public void onUserJoined_Agora(String uid) { record("userJoined " + uid); }
    @Override public void onUserOffline_Agora(String uid, int reason) { record("userOffline " + uid); }
    @Override public void onTokenExpired_Agora() { }
    @Override public void onFirstFrameAvailable(String uid, int format) { record("firstFrame " + uid + " " + format); }
    /**
     * Only uid and size are kept, as in "resolution 7 640x480"; rotation and type are dropped.
     */
    @Override public void onFrameResolutionChanged(int w, int h, int rotation, int type, String uid) { record("resolution " + uid + " " + w + "x" + h); }
    @Override public void onRemoteAudioAvailable(String uid, int format) { record("audio " + uid + " " + format); }
    @Override public void onRemoteVideoAvailable(String uid, int format) { record("video " + uid + " " + format); }
    @Override public void onStreamLost(double timestamp, double type) { }
    @Override public void onRemoteStreamLost(String uid, double timestamp, double reason) { }
    @Override public void onStreamInfo(HashMap<String, String> info) { }
    @Override public void onAudioVolumeIndication(HashMap<String, String> volume) { }
    @Override public void onNetworkQuality(String uid, int up, int down) { record("quality " + uid + " " + up + " " + down); }
    @Override public void onVideoPreviewStateChanged_BJY(BJYRtcCommon.BJYStateCode code, Object id) { }
    @Override public void onOccurError(BJYRtcErrors code) { record("error " + code.getErrCode()); }
    @Override public void onSubscribeResult(int code, String uid, String msg) { record("subscribe " + code + " " + uid); }
    @Override public void onSubscribeFailed(String uid, int code, String params, String desc) { record("subscribeFailed " + uid + " " + code); }
    @Override public void onUnsubscribeResult(int code, String msg) { record("unsubscribe " + code + " " + msg); }
    @Override public void onRtcLag(String uid) { record("lag " + uid); }
    @Override public void onVideoResolution(int level, String uid) { }
    @Override public void onPhoneStatus(boolean b) { }
    @Override public void onKickout(String msg) { record("kickout " + msg); }
    @Override public void onGetServersResult(Map<String, JSONArray> info) { }
    @Override public void onPublishFreeze(BJYRtcCommon.BJYEngineType type, String uid, boolean busy) { record("freeze " + type + " " + busy); }
    @Override public void onAbnormalDisconnect(String uid, String msg) { }
    @Override public void onScreenshotReady(String uid, String result) { record("screenshot " + uid + " " + result); }
    @Override public void onDisconnected(int code, String msg) { }
}
