/*
 * Lets a teacher or assistant enter a countdown in four digit fields, publish it to the room and
 * revoke it, and follows timers that other staff start or revoke. The text watcher enables the
 * publish button only when all four fields are filled and the total is above zero. Clicking the
 * button runs publish and sends a start request when it is checked, or sends a revoke request and
 * runs revoke when it is not. publish locks the fields and starts timeDisposable, a one-second
 * countdown over the shared remainSeconds; revoke stops it and restores timeDuration.
 */
package com.baijiayun.groupclassui.window.toolbox.timer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.utils.LPRxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 老师端计时器
 */
public class TeacherTimerWindow extends BaseWindow {

    /**
     * Kept apart from disposables so each publish and revoke can restart or stop the countdown on
     * its own.
     */
    private Disposable timeDisposable;

    private EditText etMinHigh;
    private EditText etMinLow;
    private EditText etSecondHigh;
    private EditText etSecondLow;
    private CheckedTextView tvPublish;
    private long remainSeconds;
    private long timeDuration;
    /**
     * True between publish and revoke; while it is set, the watcher ignores text changes.
     */
    private boolean isPublish;

    private CompositeDisposable disposables;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // This is needed because setTimer rewrites the fields every second during a countdown.
            if (isPublish){
                return;
            }

            // The field just edited is now empty, so the button is both unchecked and disabled.
            if (TextUtils.isEmpty(charSequence)){
                tvPublish.setChecked(false);
                tvPublish.setEnabled(false);
            }else {
                // Despite its name, true means the button must stay off: a field is empty or the
                // total is not positive. For example, 0, 0, 0, 0 gives 0 seconds and keeps the
                // button disabled.
                boolean isBtnCanUse = TextUtils.isEmpty(etMinHigh.getText())
                        || TextUtils.isEmpty(etMinLow.getText())
                        || TextUtils.isEmpty(etSecondHigh.getText())
                        || TextUtils.isEmpty(etSecondLow.getText());
                isBtnCanUse = isBtnCanUse || !isLegal();
                tvPublish.setChecked(!isBtnCanUse);
                tvPublish.setEnabled(!isBtnCanUse);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Opens in edit mode; init does not publish because timeDuration is still 0.
     */
    public TeacherTimerWindow(Context context) {
        super(context);
        init(context);
    }

    /**
     * A positive duration here makes init publish the timer straight away.
     */
    public TeacherTimerWindow(Context context, LPTimerModel timerModel) {
        super(context);
        this.timeDuration = timerModel.value.duration;

        init(context);
    }

    /**
     * Emits false on the TeacherTimerWindow event subject for whatever listens to close this
     * window.
     */
    private void closeSelf() {
        iRouter.getSubjectByKey(EventKey.TeacherTimerWindow).onNext(false);
    }

    /**
     * Reads the fields as digits and returns total seconds, e.g. 0, 5, 3, 0 gives 5 minutes and 30
     * seconds, which is 330. If the minute pair fails to parse, the seconds are not read and the
     * result is 0. If only the second pair fails, the minutes still count.
     */
    private long getTimerSeconds() {
        long min = 0;
        long second = 0;
        try {
            min = Long.parseLong(etMinHigh.getText().toString()) * 10 + Long.parseLong(etMinLow.getText().toString());
            second = Long.parseLong(etSecondHigh.getText().toString()) * 10 + Long.parseLong(etSecondLow.getText().toString());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return min * 60 + second;
    }

    private void init(Context context){

        setAllowTouch(true);

        disposables = new CompositeDisposable();
        tvPublish = $.id(R.id.tv_publish).view();

        etMinHigh = $.id(R.id.et_min_high).view();
        etMinLow = $.id(R.id.et_min_low).view();
        etSecondHigh = $.id(R.id.et_second_high).view();
        etSecondLow = $.id(R.id.et_second_low).view();

        // Set before the watchers are attached, so this default does not run the button check.
        etMinLow.setText(String.valueOf(5));

        etMinHigh.addTextChangedListener(textWatcher);
        etMinLow.addTextChangedListener(textWatcher);
        etSecondHigh.addTextChangedListener(textWatcher);
        etSecondLow.addTextChangedListener(textWatcher);

        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfTimerStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpTimerModel -> {
                    // Skips the echo of this user's own start request, and skips the event when
                    // the current user is not a teacher or assistant.
                    if (iRouter.getLiveRoom().isTeacherOrAssistant() && !isSelf(lpTimerModel.userId)) {
                        timeDuration = lpTimerModel.value.duration;
                        remainSeconds = timeDuration;
                        publish(timeDuration);
                    }
                }));

        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfTimerRevoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpTimerModel -> {
                    if (iRouter.getLiveRoom().isTeacherOrAssistant() && !isSelf(lpTimerModel.userId))
                        revoke();
                }));

        // Closing tears down the room component and revokes the timer for everyone before asking
        // for this window to close.
        disposables.add($.id(R.id.iv_close).clicks()
                .subscribe(o -> {
                    sendRequestComponentDestory();
                    sendRequestTimerRevoke();
                    closeSelf();
                }));

        // Throttled so that a double tap within 500 ms cannot publish and revoke in one go.
        disposables.add($.id(R.id.tv_publish).clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!tvPublish.isEnabled()) {
                        showToastMessage("请填入时间，时间不能为空");
                        return;
                    }

                    // Checked means ready to publish; publish then unchecks the button, so the
                    // next click revokes.
                    if (tvPublish.isChecked()) {
                        timeDuration = getTimerSeconds();
                        publish(timeDuration);
                        // publish has just set remainSeconds to timeDuration, so the full duration
                        // is sent.
                        sendRequestTimerStart(remainSeconds);
                    } else {
                        sendRequestTimerRevoke();
                        revoke();
                    }
                }));

        // Only the constructor that takes a model sets a duration before this point.
        if (timeDuration > 0){
            publish(timeDuration);
        }
    }

    private boolean isLegal() {
        return getTimerSeconds() > 0;
    }

    private boolean isSelf(String userId){
        return TextUtils.equals(iRouter.getLiveRoom().getCurrentUser().getUserId(), userId);
    }

    private void publish(long timeDuration) {
        this.timeDuration = timeDuration;
        remainSeconds = this.timeDuration;
        // The fields start disabled only for a duration of exactly 60 seconds; for longer timers
        // the tick disables them later.
        showViewState(remainSeconds != 60);

        // Must come before setTimer so the watcher skips these field writes.
        isPublish = true;
        setTimer(this.timeDuration);
        showEditable(false);
        // Unchecked, with the revoke label, the button now acts as revoke.
        tvPublish.setChecked(false);
        tvPublish.setText(getString(R.string.interactive_class_timer_revoke));
        startTime();
    }

    private void revoke() {
        LPRxUtils.dispose(timeDisposable);
        // Cleared before setTimer so the watcher re-checks the restored fields; setChecked(true)
        // below then puts the button back into publish mode.
        isPublish = false;
        setTimer(timeDuration);
        showEditable(true);
        showViewState(true);
        tvPublish.setChecked(true);
        tvPublish.setText(getString(R.string.interactive_class_timer_publish));
    }

    private void sendRequestComponentDestory(){
        iRouter.getLiveRoom().getToolBoxVM().requestComponentDestroy(LPConstants.ComponentType.Timer);
    }

    private void sendRequestTimerRevoke() {
        iRouter.getLiveRoom().getToolBoxVM().requestTimerRevoke();
    }

    /**
     * Builds a new model that carries only the duration in seconds.
     */
    private void sendRequestTimerStart(long remainSeconds) {
        LPTimerModel model = new LPTimerModel();
        LPTimerModel.ValueBean valueBean = new LPTimerModel.ValueBean();
        valueBean.duration = remainSeconds;
        model.value = valueBean;

        iRouter.getLiveRoom().getToolBoxVM().requestTimerStart(model);
    }

    /**
     * The reverse of getTimerSeconds, e.g. 330 writes 0, 5, 3, 0 into the fields.
     */
    private void setTimer(long timer) {
        long min = timer / 60;
        long second = timer % 60;

        etMinHigh.setText(String.valueOf(min / 10));
        etMinLow.setText(String.valueOf(min % 10));
        etSecondHigh.setText(String.valueOf(second / 10));
        etSecondLow.setText(String.valueOf(second % 10));
    }

    /**
     * Locks or unlocks typing without disabling the views, so their enabled look is left to
     * showViewState.
     */
    private void showEditable(boolean editable){
        etMinHigh.setFocusable(editable);
        etMinLow.setFocusable(editable);
        etSecondHigh.setFocusable(editable);
        etSecondLow.setFocusable(editable);

        etMinHigh.setFocusableInTouchMode(editable);
        etMinLow.setFocusableInTouchMode(editable);
        etSecondHigh.setFocusableInTouchMode(editable);
        etSecondLow.setFocusableInTouchMode(editable);

        etMinHigh.setCursorVisible(editable);
        etMinLow.setCursorVisible(editable);
        etSecondHigh.setCursorVisible(editable);
        etSecondLow.setCursorVisible(editable);
    }

    private void showViewState(boolean enable){
        etMinHigh.setEnabled(enable);
        etMinLow.setEnabled(enable);
        etSecondHigh.setEnabled(enable);
        etSecondLow.setEnabled(enable);
        $.id(R.id.tv_risk).view().setEnabled(enable);
    }

    /**
     * Disposes any earlier countdown first so two ticks never run at once.
     */
    private void startTime(){
        LPRxUtils.dispose(timeDisposable);
        timeDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // On the first tick after reaching zero, the subscription disposes itself.
                    if (remainSeconds == 0){
                        LPRxUtils.dispose(timeDisposable);
                    }
                    if (remainSeconds > 0) {
                        remainSeconds--;

                        setTimer(remainSeconds);
                        // Same last-minute rule as the student window: only timers of 60 seconds
                        // or more switch.
                        if (remainSeconds <= 60 && timeDuration >= 60){
                            showViewState(false);
                        }
                    }
                });
    }

    @Override
    protected View onCreateView(Context context) {
        return View.inflate(context, R.layout.bjy_group_window_timer_teacher, null);
    }

    @Override
    public void onDestroy() {
        // Besides the shared subscriptions, the countdown and the four text watchers are released
        // here.
        if (disposables != null)
            disposables.dispose();

        LPRxUtils.dispose(timeDisposable);

        etMinHigh.removeTextChangedListener(textWatcher);
        etMinLow.removeTextChangedListener(textWatcher);
        etSecondHigh.removeTextChangedListener(textWatcher);
        etSecondLow.removeTextChangedListener(textWatcher);

        super.onDestroy();
    }
}
