/*
 * Watches received video for the subscribed stream. When auto switching is enabled in
 * SFUSessionOptions and checking is on, it reports a stopped or frozen stream. Thresholds come
 * from a comma-separated options string. Each video insert runs isVideoStopped and then
 * isVideoFreezed over the newest reports. On a hit, checking turns off and the observer receives
 * onSetSwitchCount and onVideoFreeze. Checking stays off until toggleCheck or changeCheckStatus
 * turns it back on.
 */
package com.baijiayun.bjyrtcsdk.Stream;

import android.util.Log;

import com.baijiayun.bjyrtcsdk.SFUSessionOptions;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.Util.Util;

import java.util.Map;

public class StreamQualitySubscriber extends StreamQualityBase {
    private final static String TAG = "StreamQualitySubscriber";
    // parameters for checking the status of subscribed streams
    private String mCurrentSubscribeUid;
    private String mCurrentMediaServerName;
    private StreamParams mStreamParams;

    /**
     * Number of reports carrying an inter-frame delay that the freeze average needs.
     */
    private int mCheckInterval = 15;
    /**
     * The average googInterframeDelayMax, in milliseconds, at or above which the video counts as
     * frozen.
     */
    private int mVideoFreezeLevelThreshold = 600;
    /**
     * Number of reports with a delay of at least 1000 ms that also counts as frozen;
     * isVideoStopped also uses it as its minimum list size.
     */
    private int mVideoFreezeCount = 7;
    /**
     * Number of newest reports that must all show 0 output fps for the video to count as stopped.
     */
    private int mVideoStoppedCount = 10;

    /**
     * Value passed to onSetSwitchCount when a switch is requested.
     */
    private int mSwitchCount = 20;
    private boolean mCheck = true;

    /**
     * Stays false when no options are given, so statsUpdated never checks anything.
     */
    private boolean mEnableAutoSwitchMediaServer;

    public StreamQualitySubscriber(SFUSessionOptions options) {
        if (options != null) {
            mSFUOptions = options;
        }

        if (mSFUOptions != null) {
            mEnableAutoSwitchMediaServer = mSFUOptions.isAutoSwitchEnabled();
            if (mSFUOptions.getAutoSwitchThresholds() != null) {
                parseThresholds(mSFUOptions.getAutoSwitchThresholds());
            }
        }
    }

    @Override
    public void addDefaultCheckParams(StreamParams stream) {
        Log.d(TAG, "check  == ?" + stream.isVideoAttach() + " and uid = " + stream.getUserId());
        mStreamParams = stream;
        // Detached video disables checking, and attached video enables it.
        toggleCheck(mStreamParams.isVideoAttach());
    }

    @Override
    public void changeCheckStatus(StreamParams mStreamParams) {
        // only clear video stats from subscribed stream
        if (mStatsContainerVideo != null && this.mStreamParams.isVideoAttach()) {
            mStatsContainerVideo.clear();
        }
        Log.d(TAG, "[enableCheck()] The video is " + mStreamParams.isVideoAttach() + " and audio is " + mStreamParams.isAudioAttach());
        toggleCheck(mStreamParams.isVideoAttach());
    }

    @Override
    protected void statsUpdated(boolean audio, boolean video) {
        // Only inserts that added a video report lead to a check.
        if (video && mEnableAutoSwitchMediaServer && mCheck) {
            checkSwitchServerThreshold();
        }
    }
    
    public void toggleCheck(boolean enable) {
        mCheck = enable;
    }

    @Override
    public void changeCheckStatus(boolean enable) {
        // The window is cleared only when checking goes from off to on, so reports gathered before
        // the pause are not judged.
        if (enable && !mCheck) {
            if (mStatsContainerVideo != null)  mStatsContainerVideo.clear();
        }
        mCheck = enable;
    }

    private void checkSwitchServerThreshold() {
        // The stopped check runs first; the freeze check is skipped when the video is already
        // stopped.
        if (isVideoStopped() || isVideoFreezed()) {
            // Checking is turned off so one incident produces one pair of events until it is
            // re-enabled.
            mCheck = false;
            if (mEvents != null) {
                mEvents.onSetSwitchCount(mSwitchCount, this.mStreamParams.getUserId());
                mEvents.onVideoFreeze(this.mStreamParams.getUserId(), this.mStreamParams.getMediaServerName());
            }
        }
    }

    private boolean isVideoFreezed() {
        int size = mStatsContainerVideo.size();
        // The list must hold at least mCheckInterval reports before scanning.
        if (size < mCheckInterval) return false;

        int interFrameDelay, lastInterFrameDelay, countedFrames, sumElapsedMillis, freezeCount;
        interFrameDelay = lastInterFrameDelay = countedFrames = sumElapsedMillis = freezeCount = 0;
        int aveBitrate = 0;
        long bitrateLast = 0;
        long bitrateFirst = 0;

        for (int i = size - 1; i >= 0; i--) {
            Map<String, String> recentStats = mStatsContainerVideo.get(i);
            if (recentStats == null) continue;

            String interFrameDelayString =  recentStats.get("googInterframeDelayMax");
            if (interFrameDelayString != null && !interFrameDelayString.isEmpty()) {
                interFrameDelay = Integer.parseInt(interFrameDelayString);
                
                if (i == size - 1) {
                    String bytesReceivedString = recentStats.get("bytesReceived");
                    bitrateLast = (bytesReceivedString == null || bytesReceivedString.isEmpty()) ? 0 : Long.parseLong(bytesReceivedString);
                    lastInterFrameDelay = interFrameDelay;
                }
                if (interFrameDelay == -1) {
                    // A -1 delay becomes 1001 ms, so it adds to the sum and meets the 1000 ms
                    // freeze test below.
                    interFrameDelay = 1 + 1000;
                }
                sumElapsedMillis += interFrameDelay;
                countedFrames ++;
                if (interFrameDelay >= 1000 || interFrameDelay == -1) {
                    freezeCount ++;
                }
            }

            if (countedFrames >= mCheckInterval) {
                String bytesReceivedString = recentStats.get("bytesReceived");
                bitrateFirst = (bytesReceivedString == null || bytesReceivedString.isEmpty()) ? 0 : Long.parseLong(bytesReceivedString);
                break;
            }
        }

        if (countedFrames == 0 || countedFrames < mCheckInterval) {
            return false;
        }

        // With 15 reports, 8 at 100 ms and 7 at 1500 ms, the sum is 11300 and the average is 753,
        // which is at or above 600, and 7 freezes reach the count of 7.
        int average = sumElapsedMillis / countedFrames;
        // The bitrate uses the bytesReceived difference with the same truncating arithmetic as the
        // publisher; the newest report's bytes are read only if it carries a delay.
        aveBitrate = (int) Util.Decimal2((bitrateLast - bitrateFirst) / countedFrames / 1024) * 8;

        Log.d(TAG, "Last InterFrame:" + lastInterFrameDelay + ", average InterFrame(" + mCheckInterval +"s):" + average +
                    ", video freeze count:" + freezeCount + ", average bitrate: " + aveBitrate + "kbps" + "    uid=" + mStreamParams.getUserId());
        // Either the average or the freeze count can trigger, but only while bytes are still
        // arriving.
        if ((average >= mVideoFreezeLevelThreshold || freezeCount >= mVideoFreezeCount) && aveBitrate > 0) {
            mStatsContainerVideo.clear();
            LogUtil.w(TAG, "##### INTERMITTENT VIDEO FREEZED FOR A LONG TIME #####");
            return true;
        }

        return false;
    }

    /**
     * video only
     * @return true  means video stopped for a long time
     *         false means video not stopped
     */
    private boolean isVideoStopped() {
        int size = mStatsContainerVideo.size();
        // When the list is at least this large but shorter than mVideoStoppedCount, the loop ends
        // without reaching the count and the method returns false.
        if (size < mVideoFreezeCount) return false;
        int stoppedFrames, countedFrames, fpsOutput;
        stoppedFrames = countedFrames = fpsOutput = 0;
        long bitrateLast = 0;
        long bitrateFirst = 0;
        int aveBitrate = 0;

        for (int i = size - 1; i >= 0; i--) {
            Map<String, String> recentStats = mStatsContainerVideo.get(i);
            if (recentStats == null) continue;

            String fpsOutputContainer = recentStats.get("googFrameRateOutput");
            if (fpsOutputContainer != null && !fpsOutputContainer.isEmpty()) {
                  // A report without googFrameRateOutput is still counted below, unlike in the
                  // freeze check, so it lowers the chance of reaching the stopped count.
                  if (Integer.parseInt(fpsOutputContainer) == 0) stoppedFrames++;
            }

            if (i == size - 1) {
                String bytesReceivedString = recentStats.get("bytesReceived");
                bitrateLast = (bytesReceivedString == null || bytesReceivedString.isEmpty()) ? 0 : Long.parseLong(bytesReceivedString);
                String fpsString = recentStats.get("googFrameRateOutput");
                fpsOutput = (fpsString == null || fpsString.isEmpty()) ? 0 : Integer.parseInt(fpsString);
            }

            countedFrames++;
            // The scan stops at the mVideoStoppedCount-th newest report, and that report supplies
            // bitrateFirst.
            if (countedFrames < mVideoStoppedCount) continue;

            String bytesReceivedString = recentStats.get("bytesReceived");
            bitrateFirst = (bytesReceivedString == null || bytesReceivedString.isEmpty()) ? 0 : Long.parseLong(bytesReceivedString);
            break;
        }

        if (countedFrames == 0 || countedFrames < mVideoStoppedCount) return false;

        aveBitrate = (int) Util.Decimal2((bitrateLast - bitrateFirst)/countedFrames/1024) * 8;

        Log.d(TAG, "Last fps_output:" + fpsOutput + ", average received bitrate:"+aveBitrate+"kbps, freezed fps:" + stoppedFrames);
        // stoppedFrames can't exceed the counted reports, so every one of the 10 newest reports
        // must show 0 fps, and the bitrate must be under 5 kbps.
        if (stoppedFrames >= mVideoStoppedCount && aveBitrate < 5) {
            LogUtil.w(TAG, "##### VIDEO STOPPED FOR A LONG TIME #####");
            mStatsContainerVideo.clear();
            return true;
        }

        return false;
    }

    private void parseThresholds(String thresholds) {
        if (thresholds == null || thresholds.isEmpty()) return;

        LogUtil.i(TAG, "Enable auto switch [" + mEnableAutoSwitchMediaServer + "] with [" + thresholds + "]");

        // The expected format is interval, freeze level, freeze count, with optional stopped count
        // and switch count; fewer than three values leaves every default in place, and a value
        // that is not a plain integer makes Integer.valueOf throw out of the constructor.
        String[] data = thresholds.split(",");
        if (data.length < 3) return;
        
        // A non-positive interval keeps the current value.
        mCheckInterval          = Integer.valueOf(data[0]) > 0    ? Integer.valueOf(data[0]) : mCheckInterval;
        // A freeze level below 400 ms keeps the default of 600.
        mVideoFreezeLevelThreshold = Integer.valueOf(data[1]) >= 400 ? Integer.valueOf(data[1]) : mVideoFreezeLevelThreshold;
        // The fallback is half of the interval that may have just been updated, not the old
        // default: "20,500,5" gives 10, and "15,600,3" gives 7.
        mVideoFreezeCount          = Integer.valueOf(data[2]) > mCheckInterval/2 ? Integer.valueOf(data[2]) : mCheckInterval/2;
        if (data.length >=4) mVideoStoppedCount  = Integer.valueOf(data[3]) > 0 ? Integer.valueOf(data[3]) : mVideoStoppedCount;
        // A switch count of 20 or less keeps the default of 20.
        if (data.length >= 5) mSwitchCount = Integer.valueOf(data[4]) > 20 ? Integer.valueOf(data[4]) : mSwitchCount ;

        Log.d(TAG, "parseThreshold finished and mCheckInterval is ["+ mCheckInterval +"];" +
                    "mVideoFreezeLevelThreshold is[" + mVideoFreezeLevelThreshold +"];" +
                    "mVideoFreezeCount is [" + mVideoFreezeCount +"]; mVideoStoppedCount is [" + mVideoStoppedCount + "]");
    }
}
