/*
 * Collects the WebRTC stream statistics pushed in by the put methods. While a timer runs, it turns
 * them into a text summary and hands it to the listener on the main thread. release stops the
 * timer and forgets the statistics.
 */
package com.baijiayun.livecore.utils;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.livecore.listener.OnWebrtcStreamStatsListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the latest statistics of the local and of each remote WebRTC stream, and hands a summary
 * of them to the listener once a period.
 */
public class WebrtcDebugLog {

    /**
     * Keyed by uid: a newer report for the same uid replaces the older one, and entries leave only
     * on release.
     */
    private final Map<String, BJYRtcEventObserver.RemoteStreamStats> remoteStats = new ConcurrentHashMap<>();
    private BJYRtcEventObserver.LocalStreamStats localStats;
    private Disposable timer;

    public void putRemoteStreamState(BJYRtcEventObserver.RemoteStreamStats stats) {
        remoteStats.put(stats.uid, stats);
    }

    public void putLocalStreamState(BJYRtcEventObserver.LocalStreamStats stats) {
        localStats = stats;
    }

    /** A period of 0 or no listener stops the reports. */
    public void setListener(int period, OnWebrtcStreamStatsListener listener) {
        // Any earlier timer is disposed first, so at most one listener gets reports; a negative
        // period stops them too.
        LPRxUtils.dispose(timer);
        if (period <= 0 || listener == null) return;
        // The first summary comes after one period, then one per period: a period of 5 gives
        // reports at 5 s, 10 s and 15 s.
        timer = Observable.interval(period, period, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> listener.onStreamStats(summary()));
    }

    private String summary() {
        StringBuilder builder = new StringBuilder();
        // The field is read once into a local, so the null check and the appends use the same
        // object.
        BJYRtcEventObserver.LocalStreamStats local = localStats;
        if (local != null) {
            builder.append("local: ").append(local.width).append('x').append(local.height)
                    .append(" video loss ").append(local.videoPacketsLostRateSent).append('\n');
        }
        for (BJYRtcEventObserver.RemoteStreamStats remote : remoteStats.values()) {
            builder.append(remote.uid).append(": ").append(remote.width).append('x').append(remote.height)
                    .append(" video loss ").append(remote.receivedVideoLostRate).append('\n');
        }
        return builder.toString();
    }

    public void release() {
        LPRxUtils.dispose(timer);
        remoteStats.clear();
        localStats = null;
    }
}
