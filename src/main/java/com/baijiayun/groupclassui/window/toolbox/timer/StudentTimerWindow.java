/*
 * Shows a read-only countdown for students. The constructor takes the starting duration from a
 * timer model. init then shows it as four digit views and starts a one-second tick on the main
 * thread that counts the shared remainSeconds down to zero. A second subscription, to the live
 * room's timer-start stream, resets both the duration and the remaining time whenever a new timer
 * arrives, and the same tick keeps counting from the new value. Both subscriptions sit in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.baijiayun.groupclassui.window.toolbox.timer;

import android.content.Context;
import android.view.View;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.LPTimerModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 学生计时器
 */
public class StudentTimerWindow extends BaseWindow {

    /**
     * Holds the tick and the timer-start subscriptions so onDestroy can stop both at once.
     */
    private CompositeDisposable disposables;

    private long remainSeconds;
    private long timeDuration;

    public StudentTimerWindow(Context context, LPTimerModel model) {
        super(context);
        timeDuration = model.value.duration;
        remainSeconds = timeDuration;
        init();
    }

    private void init(){
        setAllowTouch(true);
        setTimer(remainSeconds);
        // The digit views start disabled only when the duration is exactly 60 seconds; any other
        // start leaves them enabled.
        showViewState(remainSeconds != 60);
        disposables = new CompositeDisposable();
        disposables.add(Observable
                .interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Decrementing stops at zero, but the interval keeps emitting until it is
                    // disposed.
                    if (remainSeconds > 0) {
                        remainSeconds--;
                        setTimer(remainSeconds);
                        // Disables the digits once the last minute is reached, but only for timers
                        // that began at 60 seconds or more; a 45-second timer never switches.
                        if (remainSeconds <= 60 && timeDuration >= 60){
                            showViewState(false);
                        }
                    }
                }));

        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfTimerStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpTimerModel -> {
                    timeDuration = lpTimerModel.value.duration;
                    remainSeconds = timeDuration;
                    setTimer(remainSeconds);
                    showViewState(remainSeconds != 60);
                }));
    }

    /**
     * Splits seconds into minutes and seconds digit by digit, e.g. 125 gives min 2 and second 5,
     * shown as 0, 2, 0, 5.
     */
    private void setTimer(long timer) {
        long min = timer / 60;
        long second = timer % 60;

        $.id(R.id.tv_min_high).text(String.valueOf(min / 10));
        $.id(R.id.tv_min_low).text(String.valueOf(min % 10));
        $.id(R.id.tv_second_high).text(String.valueOf(second / 10));
        $.id(R.id.tv_second_low).text(String.valueOf(second % 10));
    }

    private void showViewState(boolean enable){
        $.id(R.id.tv_min_high).view().setEnabled(enable);
        $.id(R.id.tv_min_low).view().setEnabled(enable);
        $.id(R.id.tv_second_high).view().setEnabled(enable);
        $.id(R.id.tv_second_low).view().setEnabled(enable);
        $.id(R.id.tv_risk).view().setEnabled(enable);
    }

    @Override
    protected View onCreateView(Context context) {
        return View.inflate(context, R.layout.bjy_group_window_timer_student, null);
    }

    @Override
    public void onDestroy() {
        if (disposables != null)
            disposables.dispose();

        super.onDestroy();
    }

}
