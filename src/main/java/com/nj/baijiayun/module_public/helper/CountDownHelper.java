package com.nj.baijiayun.module_public.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Turns a "get code" text into a 60-second countdown: a tap starts it and asks for the code; the
 * view stays disabled until the countdown ends or is cancelled.
 */
public class CountDownHelper {
    private static final int SECONDS = 60;

    public interface OnStart {
        void onStart();
    }

    public static CountDown bind(TextView view, OnStart onStart) {
        // Taken before any tick, so onFinish can restore the original label.
        CharSequence label = view.getText();
        CountDownTimer timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick reads 60s, not 59s. For example, 59,001 ms left
                // gives (59001 + 999) / 1000 = 60.
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(label);
            }
        };
        view.setOnClickListener(v -> {
            view.setEnabled(false);
            timer.start();
            onStart.onStart();
        });
        return () -> {
            timer.cancel();
            // cancel() alone never runs onFinish, so it is called here to re-enable the view and
            // restore its label.
            timer.onFinish();
        };
    }
}
