/*
 * Wraps a mock signal server: startAnalysis builds a server from a file and its segments and hooks
 * it to forwardingListener, which relays each received signal batch to signalListener with this
 * engine as the source. Every control method except release checks analysisEngine for null. Each
 * is therefore a no-op until startAnalysis runs and again after release. The order the code needs
 * is startAnalysis, then prepare and the other calls, then release.
 */
package com.baijiayun.playback.signalanalysisengine;

import app.mockserver.MockSignalServer;
import app.mockserver.SignalLog;
import playback.signal.file.SignalFile;
import playback.signal.file.SignalLoader;
import playback.signal.file.SignalSegment;
import playback.signal.selector.SignalItem;

import java.io.File;
import java.util.List;

/**
 * 信号解析器
 */

public class SAEngine {

    public interface OnSignalListener {
        void onSignalRecv(SAEngine engine, List<? extends SignalItem> items);

        void onSignalRecv(SAEngine engine, List<? extends SignalItem> items, String tag);
    }

    public MockSignalServer analysisEngine;

    public OnSignalListener signalListener;

    public void pause() {
        if (analysisEngine == null) {
            return;
        }
        analysisEngine.onStop();
    }

    public void requestUsers() {
        if (analysisEngine == null) {
            return;
        }
        analysisEngine.queueUsers();
    }

    public void requestAnnouncement() {
        if (analysisEngine == null) {
            return;
        }
        analysisEngine.queueAnnouncement();
    }

    public void prepare() {
        if (analysisEngine == null) {
            return;
        }
        analysisEngine.onStart();
    }

    /**
     * Assigns a new server on each call and does not release an earlier one here, so a restart
     * should call release first.
     */
    public void startAnalysis(File file, SignalSegment[] segs) {
        analysisEngine = new MockSignalServer(new SignalFile(file), new SignalLoader(segs));
        analysisEngine.setListener(forwardingListener);
    }

    public void updatePosition(int newPos) {
        if (analysisEngine == null) {
            return;
        }
        SignalLog.log("updatePosition pos=" + newPos);
        analysisEngine.updatePosition(newPos);
    }

    /**
     * 释放资源
     */
    public void release() {
        if (analysisEngine != null) {
            analysisEngine.release();
        }
        // Cleared even when it is already null, so release can be called repeatedly; afterwards
        // all guarded calls return early until startAnalysis runs again.
        analysisEngine = null;
    }

    public void seekTo(int seekPos) {
        if (analysisEngine == null) {
            return;
        }
        analysisEngine.seekTo(seekPos);
    }

    public void requestShapes(String docId, int page) {
        if (analysisEngine == null) {
            return;
        }
        analysisEngine.requestShapes(docId, page);
    }

    public void setSignalEnabled(boolean enabled) {
        if (analysisEngine == null) {
            return;
        }
        analysisEngine.clearMessages(enabled);
    }

    /**
     * Passes SAEngine.this instead of the engine argument, so listeners always see this wrapper.
     * Batches that arrive while signalListener is null are dropped, not queued.
     */
    public OnSignalListener forwardingListener = new OnSignalListener() {
        @Override
        public void onSignalRecv(SAEngine engine, List<? extends SignalItem> items) {
            if (signalListener != null) signalListener.onSignalRecv(SAEngine.this, items);
        }

        @Override
        public void onSignalRecv(SAEngine engine, List<? extends SignalItem> items, String tag) {
            if (signalListener != null) signalListener.onSignalRecv(SAEngine.this, items, tag);
        }
    };

    public void setSignalListener(OnSignalListener signalListener) {
        this.signalListener = signalListener;
    }
}
