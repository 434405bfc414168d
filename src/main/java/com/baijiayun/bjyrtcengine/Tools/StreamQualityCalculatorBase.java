/*
 * Collects local and remote stream statistics into inspection lists and lets subclasses turn them
 * into freeze callbacks. Callers feed samples through addLocalStats or addRemoteStats. These pick
 * which lists to fill from the engine type and then call the abstract localStatsUpdate or
 * remoteStatsUpdate hook. Subclasses read the thresholds from setConfigurations and the mCheck
 * flag from toggleCheck, and call the listener given to addStreamQualityEvent. That listener must
 * be registered before the first sample arrives.
 */
package com.baijiayun.bjyrtcengine.Tools;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;

public abstract class StreamQualityCalculatorBase {
    /**
     * Listener for freeze callbacks. It stays null until addStreamQualityEvent runs, and
     * subclasses call it without a null check.
     */
    StreamQualityEvent mStreamQualityEvent;
    // max capability by user config
    private static int MAX_CAPABILITY = 10;
    /**
     * Frame-rate floor: each check whose average fps is strictly below this value counts as one
     * bad check.
     */
    int minFrameRate = 5;
    // max lossRate in config
    int maxLossRate = 20;
    // max count of low frame rate checks before a freeze is reported
    int maxFrameRateBond = 10;

    /**
     * Number of over-limit loss-rate checks that must be exceeded before a loss freeze is
     * reported; with the default 10, the eleventh bad check fires.
     */
    int maxLossRateBond = 10;
    // local
    QualityInspectionArray mLocalFpsStatsList = new QualityInspectionArray(10),
                           mLocalUploadLossRateFStatsList = new QualityInspectionArray(10),
                           mLocalDownloadLossRateStatsList = new QualityInspectionArray(10),
    // remote
                           mRemoteFrameStatsList = new QualityInspectionArray(10),
                           mRemoteVideoLostStatsList = new QualityInspectionArray(10),
                           mRemoteAudioStatsList = new QualityInspectionArray(10);

    public abstract void localStatsUpdate();
    public abstract void remoteStatsUpdate();

    /**
     * Gates the upload and remote-frame callbacks in the subclasses. While it is false, the freeze
     * counters still count and reset, but no event is sent and the lists are not cleared.
     */
    boolean mCheck = false;

    public void addLocalStats(BJYRtcEventObserver.LocalStreamStats localStreamStats, BJYRtcCommon.BJYEngineType type, boolean mCheckVideoLostRate) {
        // For Agora, the caller's flag selects either loss rates or sent fps for each sample,
        // never both. Tencent feeds all three lists. Any other engine type adds nothing but still
        // triggers the update hook.
        if (type == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA) {
            if (mCheckVideoLostRate) {
                mLocalUploadLossRateFStatsList.add(localStreamStats.uploadLossRate);
                mLocalDownloadLossRateStatsList.add(localStreamStats.downloadLossRate);
            } else {
                mLocalFpsStatsList.add(localStreamStats.fpsSent);
            }
        } else if (type == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT) {
            mLocalUploadLossRateFStatsList.add(localStreamStats.uploadLossRate);
            mLocalDownloadLossRateStatsList.add(localStreamStats.downloadLossRate);
            mLocalFpsStatsList.add(localStreamStats.fpsSent);
        }
        localStatsUpdate();
    }


    /**
     * checkVideoLostRate and checkAudioLostRate only take effect on the Agora loss path. The
     * Tencent branch records video loss, audio loss and fps without looking at them.
     */
    public void addRemoteStats(BJYRtcEventObserver.RemoteStreamStats remoteStreamStats, boolean checkAudioLostRate, boolean checkVideoLostRate, BJYRtcCommon.BJYEngineType type, boolean mCheckVideoLostRate) {
        if (type == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA) {
            if (mCheckVideoLostRate) {
                if (checkVideoLostRate) {
                    // Double.valueOf(...).intValue() truncates toward zero, so a loss rate of 12.9
                    // is stored as 12.
                    mRemoteVideoLostStatsList.add(Double.valueOf(remoteStreamStats.receivedVideoLostRate).intValue());
                }
                if (checkAudioLostRate) {
                    mRemoteAudioStatsList.add(Double.valueOf(remoteStreamStats.receivedAudioLossRate).intValue());
                }
            } else {
                mRemoteFrameStatsList.add(Double.valueOf(remoteStreamStats.fps).intValue());
            }
        } else if (type == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT) {
            mRemoteVideoLostStatsList.add(Double.valueOf(remoteStreamStats.receivedVideoLostRate).intValue());
            mRemoteAudioStatsList.add(Double.valueOf(remoteStreamStats.receivedAudioLossRate).intValue());
            mRemoteFrameStatsList.add(Double.valueOf(remoteStreamStats.fps).intValue());
        }
        remoteStatsUpdate();
    }

    public void addStreamQualityEvent(StreamQualityEvent mStreamQualityEvent) {
        this.mStreamQualityEvent = mStreamQualityEvent;
    }

    public interface StreamQualityEvent{
        void onDownLoadFreeze();

        void onUploadFreeze();

        void onRemoteFrameFreeze(String userId);
    }


    /**
     * Only the sample lists are cleared; the freeze counters held by the subclasses keep their
     * values.
     */
    public void reset() {
        mLocalFpsStatsList.clear();
        mLocalUploadLossRateFStatsList.clear();
        mLocalDownloadLossRateStatsList.clear();
        mRemoteFrameStatsList.clear();
        mRemoteVideoLostStatsList.clear();
        mRemoteAudioStatsList.clear();
    }

    public  void setConfigurations(int minFrameRate, int maxLossRate,int maxFrameRateBond,int maxLossRateBond) {
        this.minFrameRate = minFrameRate;
        this.maxLossRate  = maxLossRate;
        this.maxFrameRateBond = maxFrameRateBond;
        this.maxLossRateBond = maxLossRateBond;
    }

    /**
     * MAX_CAPABILITY is static, so this setter changes the value for every calculator instance at
     * once.
     */
    public void setMaxCapability(int maxCapability) {
        MAX_CAPABILITY = maxCapability;
    }

    public void toggleCheck(boolean check) {
        mCheck = check;
    }

}
