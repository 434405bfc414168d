package com.nj.baijiayun.basic.widget.countdown;

import android.os.CountDownTimer;

/**
 * A countdown that can be started again with a new remaining time: onTick every interval, onFinish
 * at the end.
 */
public abstract class BaseCountDownTimer {

    private CountDownTimer timer;

    protected BaseCountDownTimer(long millisInFuture, long countDownInterval) {
        // Only prepares a timer; nothing counts down until start.
        timer = create(millisInFuture, countDownInterval);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Cancels a running countdown and counts down the given time. */
    public void start(long millisInFuture, int countDownInterval) {
        // The old timer is stopped first, or both would tick into the same callbacks.
        cancel();
        timer = create(millisInFuture, countDownInterval);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    /**
     * A new CountDownTimer is made each time because its duration is fixed when it is built.
     */
    private CountDownTimer create(long millisInFuture, long countDownInterval) {
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                BaseCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                BaseCountDownTimer.this.onFinish();
            }
        };
    }
}
