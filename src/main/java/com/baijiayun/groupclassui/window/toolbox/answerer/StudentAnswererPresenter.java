/*
 * Runs a student's answer sheet from countdown to close. setRouter and setAnswererDatas must come
 * before subscribe, which starts a once-a-second countdown and listens for answer start and end
 * events from the toolbox view model. The countdown and the end event share hasShowAnswer, so the
 * answer is revealed only once. An early end or a revoke switches to a short close countdown that
 * ends with endAnswer. destroy disposes the timers and subscriptions and clears view and router,
 * which the callbacks check before use.
 */
package com.baijiayun.groupclassui.window.toolbox.answerer;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.utils.LPRxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StudentAnswererPresenter implements StudentAnswererContract.Presenter {

    private StudentAnswererContract.View view;
    private IRouter iRouter;
    private LPAnswerModel lpAnswerModel;
    private Disposable countDownDisposable;
    private Disposable closeDisposable;
    private CompositeDisposable disposables;
    private long remainTime;
    private boolean hasShowAnswer = false;

    /**
     * Seconds shown on the close countdown after an early end or a revoke.
     */
    private static final int CLOSE_DELAY = 5;

    public StudentAnswererPresenter(StudentAnswererContract.View view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }


    /**
     * 已选中选项的序号（从1开始）
     */
    private List<String> getOptions() {
        int size = lpAnswerModel.options.size();
        List<String> options = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (lpAnswerModel.options.get(i).isActive) {
                options.add(String.valueOf(i + 1));
            }
        }
        return options;
    }

    private void startCloseTimer() {
        // Both timers are stopped first, so the main countdown cannot tick or call endAnswer
        // alongside the close countdown.
        LPRxUtils.dispose(closeDisposable);
        LPRxUtils.dispose(countDownDisposable);

        if (null != view) {
            view.doOnClose();
            view.timeDown(0);
            view.timeDownClose(CLOSE_DELAY);
        }


        // interval emits 0 to 5, mapped to 1 to 6. The first five ticks show 4 down to 0, and the
        // sixth passes -1 and then calls endAnswer, about six seconds after this call.
        closeDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .take(CLOSE_DELAY + 1)
                .map(integer -> integer + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (null == view) {
                        return;
                    }
                    view.timeDownClose(CLOSE_DELAY - value);
                    if (value == CLOSE_DELAY + 1) {
                        view.endAnswer();
                        LPRxUtils.dispose(closeDisposable);
                    }
                });
    }

    private void startTimer() {
        // initView runs without a null check, so view must still be set when a countdown starts.
        view.initView(lpAnswerModel);

        hasShowAnswer = false;
        LPRxUtils.dispose(closeDisposable);
        LPRxUtils.dispose(countDownDisposable);
        // The first tick comes after one second. With a duration of 3, the view gets 2, 1, 0. The
        // fourth tick finds 0 and either ends the answer and stops, or, with isShowAnswer set,
        // reveals the answer once and keeps counting below zero.
        countDownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {

                    if (null == view) {
                        return;
                    }

                    if (remainTime <= 0) {//结束答题
                        if (!lpAnswerModel.isShowAnswer) {
                            view.endAnswer();
                            LPRxUtils.dispose(countDownDisposable);
                            return;
                        } else {
                            if (!hasShowAnswer) {
                                view.onShowAnswer(lpAnswerModel);
                                hasShowAnswer = true;
                            }
                        }
                    }
                    remainTime--;
                    view.timeDown(remainTime);
                });


    }

    @Override
    public void closeWindow() {
        iRouter.getSubjectByKey(EventKey.StudentAnswererWindow).onNext(false);
    }

    @Override
    public void destroy() {
        LPRxUtils.dispose(countDownDisposable);
        LPRxUtils.dispose(closeDisposable);
        LPRxUtils.dispose(disposables);
        iRouter = null;
        view = null;
    }

    @Override
    public LPAnswerModel getAnswerDatas() {
        return lpAnswerModel;
    }

    @Override
    public boolean reset() {
        // Clears every option's selection in place on the shared model, then notifies the view;
        // the result is always true.
        int size = lpAnswerModel.options.size();

        for (int i = 0; i < size; i++) {
            lpAnswerModel.options.get(i).isActive = false;
        }
        view.onReset(lpAnswerModel);

        return true;
    }

    @Override
    public void setAnswererDatas(LPAnswerModel lpAnswerModel) {
        this.lpAnswerModel = lpAnswerModel;
        // remainTime drops by one per countdown tick, so duration is read as seconds.
        this.remainTime = lpAnswerModel.duration;
    }

    @Override
    public void setRouter(IRouter router) {
        iRouter = router;
    }

    @Override
    public boolean submitAnswers() {
        // Sends the current model, whose options carry the isActive selections, and returns the
        // view model's result.
        return iRouter.getLiveRoom().getToolBoxVM().submitAnswers(lpAnswerModel);
    }

    @Override
    public void subscribe() {
        startTimer();
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfAnswerEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answerEndModel -> {
                    if (null == view) {
                        return;
                    }
                    // A revoke after time has run out changes nothing; while time remains it
                    // starts the close countdown.
                    if (answerEndModel.isRevoke) {
                        if (remainTime > 0) {//答题进行中撤回答题
                            startCloseTimer();
                        }
                    } else {
                        // With answers to reveal, a normal end shows them unless the countdown
                        // already did; otherwise it closes early only while time remains.
                        if (lpAnswerModel.isShowAnswer) {
                            if (!hasShowAnswer) {
                                view.onShowAnswer(lpAnswerModel);
                                hasShowAnswer = true;
                            }
                        } else {
                            if (remainTime > 0) {//提前结束答题
                                startCloseTimer();
                            }
                        }
                    }
                }));
        disposables.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfAnswerStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpAnswerModel -> {
                    // The view is reset with the incoming model before the field is replaced; the
                    // parameter shadows the field, hence this.lpAnswerModel.
                    if (null != view) {
                        view.onReset(lpAnswerModel);
                    }
                    this.lpAnswerModel = lpAnswerModel;
                    remainTime = this.lpAnswerModel.duration;
                    if (null != view) {
                        view.timeDown(remainTime);
                    }
                    // Restarting disposes both timers, clears hasShowAnswer and counts down from
                    // the new duration.
                    startTimer();
                }));
    }
}
