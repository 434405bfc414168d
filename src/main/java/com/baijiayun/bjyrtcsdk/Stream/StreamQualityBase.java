/*
 * Base class for stream quality checkers. It keeps rolling windows of the latest stats reports,
 * split into a video list and an audio list. pushStats routes each report by its "mediaType"
 * value, drops the oldest entry when a list is full, and then calls the subclass hook
 * statsUpdated. Subclasses scan these lists from newest to oldest and notify the single observer
 * set through addObserver.
 */
package com.baijiayun.bjyrtcsdk.Stream;

import com.baijiayun.bjyrtcsdk.SFUSessionOptions;

import java.util.ArrayList;
import java.util.Map;

public abstract class StreamQualityBase {
    private static final String TAG = "StreamQualityBase";
    protected SFUSessionOptions mSFUOptions;
    protected StreamQualityEvents mEvents;

    /**
     * Static and not final, so this limit is shared by every checker; once a list holds 120
     * reports, the 121st push removes index 0 first.
     */
    protected static int STATS_CAPACITY = 120;

    /**
     * The oldest report is at index 0 and the newest at the end.
     */
    protected ArrayList<Map<String, String>> mStatsContainerVideo = new ArrayList<>();
    protected ArrayList<Map<String, String>> mStatsContainerAudio = new ArrayList<>();

    /**
     * 添加观察者
     *
     * @param observer 流质量事件观察者
     */
    public void addObserver(StreamQualityEvents observer) {
        // Only one observer is kept; a later call replaces the earlier one.
        this.mEvents = observer;
    }

    /**
     * Add the stats of every stream
     *
     * @param stats stats of one report, keyed by stat name
     */
    public void pushStats(Map<String, String> stats) {
        // Check the data type and insert them to each container
        String mediaType = stats.get("mediaType");
        boolean insertAudioStats = false, insertVideoStats = false;
        // A report without mediaType is dropped, and the hook is not called.
        if (mediaType == null) return;
        // contains is used, so a value naming both kinds goes into both lists, and a value naming
        // neither still reaches statsUpdated(false, false).
        insertAudioStats = mediaType.contains("audio");
        insertVideoStats = mediaType.contains("video");
        if (insertVideoStats) {
            if (mStatsContainerVideo.size() >= STATS_CAPACITY) {
                mStatsContainerVideo.remove(0);
            }
            mStatsContainerVideo.add(stats);
        }
        if (insertAudioStats) {
            if (mStatsContainerAudio.size() >= STATS_CAPACITY) {
                mStatsContainerAudio.remove(0);
            }
            mStatsContainerAudio.add(stats);
        }
        // Called after every report that has a mediaType, including ones that matched neither
        // list.
        statsUpdated(insertAudioStats, insertVideoStats);
    }

    protected abstract void statsUpdated(boolean audio, boolean video);
    public abstract void addDefaultCheckParams(StreamParams stream);
    public abstract void changeCheckStatus(StreamParams stream);
    public abstract void changeCheckStatus(boolean enable);
}
