/*
 * Drives the status bar from live room data once the room has been entered. After setRouter,
 * subscribe listens on the EnterRoomSuccess subject. On a true value it shows the room title and
 * starts two loss-rate streams, one from the recorder's uplink stats and one from the player's
 * downlink stats. Each rate is graded against the partner config thresholds and pushed to the view
 * on the main thread. The exit, help and setting actions only publish true on their router
 * subjects, and destroy disposes every subscription and drops the router.
 */
package com.baijiayun.groupclassui.window.status;

import android.annotation.SuppressLint;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.LPRecorder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class StatusBarPresenter implements StatusBarContract.Presenter {

    private IRouter iRouter;
    private StatusBarContract.View view;

    private Disposable disposableOfUpLinkLossRate;
    private Disposable disposableOfDownLinkLossRate;

    private Disposable disposableOfClassEnterStatus;

    StatusBarPresenter(StatusBarContract.View view) {
        this.view = view;
    }

    /**
     * Grades a loss rate against the first three configured thresholds in ascending order, each
     * test a strict less-than; with levels [2, 5, 10], 1 is EXCELLENT, 3 is GOOD, 7 is BAD, and 10
     * or more is TERRIBLE.
     */
    private LPConstants.MediaNetworkQuality getNetworkQuality(double rate) {
        List<Integer> packetLossRateLevel = iRouter.getLiveRoom().getPartnerConfig().packetLossRate.packetLossRateLevel;
        return rate < packetLossRateLevel.get(0) ? LPConstants.MediaNetworkQuality.EXCELLENT
                : rate < packetLossRateLevel.get(1) ? LPConstants.MediaNetworkQuality.GOOD
                : rate < packetLossRateLevel.get(2) ? LPConstants.MediaNetworkQuality.BAD : LPConstants.MediaNetworkQuality.TERRIBLE;
    }

    private void initData() {
        view.showClassName(iRouter.getLiveRoom().getRoomTitle());
        //上行丢包率
        disposableOfUpLinkLossRate = iRouter.getLiveRoom().getRecorder().getObservableOfUpPacketLossRate().observeOn(AndroidSchedulers.mainThread()).subscribe(localStreamStats -> {
            LPRecorder recorder = iRouter.getLiveRoom().getRecorder();
            if (recorder != null) {
                double rate = 0;
                // Uses the video send loss when video is attached and the audio send loss
                // otherwise, so an audio-only stream still reports a rate.
                if (recorder.isVideoAttached()) {
                    rate = localStreamStats.videoPacketsLostRateSent;
                } else {
                    rate = localStreamStats.audioPacketsLostRateSent;
                }
                view.showUpLinkLossRate(rate, getNetworkQuality(rate));
            }
        });
        //下行丢包率
        disposableOfDownLinkLossRate = iRouter.getLiveRoom().getPlayer().getObservableOfDownLinkLossRate().sample(1, TimeUnit.SECONDS).filter(new Predicate<List<BJYRtcEventObserver.RemoteStreamStats>>() {
            @Override
            public boolean test(List<BJYRtcEventObserver.RemoteStreamStats> RemoteStreamStats) throws Exception {
                return RemoteStreamStats.size() > 0;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(remoteStreamStats -> {
            double allRates = 0;
            for (BJYRtcEventObserver.RemoteStreamStats rtc : remoteStreamStats) {
                allRates += rtc.receivedVideoLostRate;
            }
            // Plain mean of video receive loss across all remote streams; for 2 and 6 the shown
            // rate is 4.
            allRates = allRates / remoteStreamStats.size();
            view.showDownLinkLossRate(allRates, getNetworkQuality(allRates));
        });
    }

    @Override
    public void destroy() {
        RxUtil.dispose(disposableOfClassEnterStatus);
        // 上行丢包率
        RxUtil.dispose(disposableOfUpLinkLossRate);
        // 下行丢包率
        RxUtil.dispose(disposableOfDownLinkLossRate);
        iRouter = null;
    }

    @Override
    public void exit() {
        iRouter.getSubjectByKey(EventKey.CloseDialog).onNext(true);
    }

    @Override
    public void help() {
        iRouter.getSubjectByKey(EventKey.HelpWindow).onNext(true);
    }

    @Override
    public void setRouter(IRouter iRouter) {
        this.iRouter = iRouter;
    }

    @Override
    public void setting() {
        iRouter.getSubjectByKey(EventKey.SettingWindow).onNext(true);
    }

    @Override
    public void subscribe() {
        disposableOfClassEnterStatus = iRouter.getSubjectByKey(EventKey.EnterRoomSuccess)
                .ofType(Boolean.class)
                .filter(Boolean::booleanValue)
                .subscribe(aBoolean -> initData());
    }
}
