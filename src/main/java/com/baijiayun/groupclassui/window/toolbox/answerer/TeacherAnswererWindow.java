/*
 * Lets the teacher build, publish and follow one answer-sheet round, switching among three layout
 * sections: editing, running and result. The editing state is the list of option buttons rebuilt
 * by setOptions, and publish turns them into an LPAnswerModel and asks the toolbox view model to
 * start. The view model's start, update and end streams drive the rest. Start shows the running
 * section with a countdown, and each update replaces the stored model. End draws the result chart
 * from the last stored model, or returns to editing when the round was revoked. The countdown is
 * stopped on every state change and on destroy.
 */
package com.baijiayun.groupclassui.window.toolbox.answerer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.widget.barchart.AnswererBarChart;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The teacher's answer sheet: pick how many options (or right / wrong), mark the right ones and a
 * time, publish to the class; while it runs, end or revoke it; at the end, how many chose each option.
 */
public class TeacherAnswererWindow extends BaseWindow {

    /**
     * Caps the options at six; letters() copies a prefix of this array.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F"};
    /**
     * The current option buttons in display order; publish reads each button's text and checked
     * state.
     */
    private final List<CheckedTextView> optionViews = new ArrayList<>();
    /**
     * The latest model from start or update; showResult takes its per-option counts from here.
     */
    private LPAnswerModel answerModel;
    private Disposable countDown;

    public TeacherAnswererWindow(Context context) {
        super(context);
        setAllowTouch(true);
        $.id(R.id.answerer_teacher_close).clicked(v -> iRouter.getSubjectByKey(EventKey.TeacherAnswererWindow).onNext(false));
        // The judgement set replaces the letters with two fixed options, dropping any ticks.
        $.id(R.id.answerer_teacher_judgement).clicked(v -> setOptions(new String[]{"对", "错"}));
        // Add and reduce rebuild the letters clamped to 2..6, which clears every tick. From 4
        // options, add gives A–E and reduce gives A–C; from the two judgement options, add gives
        // A–C.
        $.id(R.id.answerer_teacher_add).clicked(v -> setOptions(letters(Math.min(optionViews.size() + 1, LETTERS.length))));
        $.id(R.id.answerer_teacher_reduce).clicked(v -> setOptions(letters(Math.max(optionViews.size() - 1, 2))));
        $.id(R.id.answerer_teacher_publish).clicked(v -> publish());
        // The first argument tells the end request apart from the revoke request: true revokes.
        $.id(R.id.answerer_teacher_end).clicked(v -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerEnd(false, 0));
        $.id(R.id.answerer_teacher_revoke).clicked(v -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerEnd(true, 0));
        // Opens with four options, A–D.
        setOptions(letters(4));
        compositeDisposable.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfAnswerStart()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showRunning));
        compositeDisposable.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfAnswerUpdate()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model -> answerModel = model));
        compositeDisposable.add(iRouter.getLiveRoom().getToolBoxVM().getObservableOfAnswerEnd()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(end -> {
                    if (end.isRevoke) {
                        showEditing();
                    } else {
                        showResult();
                    }
                }));
    }

    /**
     * Used when a round is already running, so the window opens straight into the running section.
     */
    public TeacherAnswererWindow(Context context, LPAnswerModel answerModel) {
        this(context);
        showRunning(answerModel);
    }

    /**
     * Returns the first count letters; count must lie between 0 and 6.
     */
    private static String[] letters(int count) {
        String[] result = new String[count];
        System.arraycopy(LETTERS, 0, result, 0, count);
        return result;
    }

    private void setOptions(String[] texts) {
        LinearLayout container = $.id(R.id.answerer_teacher_options).view();
        container.removeAllViews();
        optionViews.clear();
        int size = DisplayUtils.dip2px(view.getContext(), 40);
        for (String text : texts) {
            // The option is inflated inside its item layout and then detached from that wrapper,
            // so it can be added to the container with its own square layout params.
            CheckedTextView option = (CheckedTextView) LayoutInflater.from(view.getContext())
                    .inflate(R.layout.item_answerer_check_option, container, false).findViewById(R.id.tv_option);
            ((ViewGroup) option.getParent()).removeView(option);
            option.setText(text);
            // Each tap flips the checked state and swaps the background to match it.
            option.setOnClickListener(v -> {
                option.setChecked(!option.isChecked());
                option.setBackgroundResource(option.isChecked() ? R.drawable.bg_check_answerer_option_checked : R.drawable.bg_check_answerer_option);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each side gets an eighth of the size: with 40 dp buttons that is 5 dp.
            params.leftMargin = params.rightMargin = size / 8;
            container.addView(option, params);
            optionViews.add(option);
        }
    }

    /**
     * Needs at least one right option; the time defaults to 60 seconds. With the show-answer box
     * ticked the students' windows show the right answer and their own when the round ends.
     */
    private void publish() {
        LPAnswerModel model = new LPAnswerModel();
        model.options = new ArrayList<>();
        boolean anyRight = false;
        for (CheckedTextView view : optionViews) {
            LPAnswerSheetOptionModel option = new LPAnswerSheetOptionModel();
            option.text = view.getText().toString();
            option.isRight = view.isChecked();
            // Tracks whether any option is ticked; publishing is refused without one.
            anyRight |= option.isRight;
            model.options.add(option);
        }
        if (!anyRight) {
            showToastMessage("请先设置正确答案");
            return;
        }
        // The type flag is true only for exactly two options whose first text matches the
        // judgement button's first label.
        model.setType(optionViews.size() == 2 && "对".contentEquals(optionViews.get(0).getText()));
        String duration = ((EditText) $.id(R.id.answerer_teacher_duration).view()).getText().toString().trim();
        // An empty field means 60.
        model.duration = TextUtils.isEmpty(duration) ? 60 : Long.parseLong(duration);
        model.isShowAnswer = ((CheckBox) $.id(R.id.answerer_teacher_show_answer).view()).isChecked();
        iRouter.getLiveRoom().getToolBoxVM().requestAnswerStart(model);
    }

    private void showEditing() {
        stopCountDown();
        $.id(R.id.answerer_teacher_edit).visible();
        $.id(R.id.answerer_teacher_running).gone();
        $.id(R.id.answerer_teacher_result).gone();
    }

    private void showRunning(LPAnswerModel model) {
        answerModel = model;
        $.id(R.id.answerer_teacher_edit).gone();
        $.id(R.id.answerer_teacher_running).visible();
        $.id(R.id.answerer_teacher_result).gone();
        stopCountDown();
        // Seconds left are the duration minus the seconds since timeStart, when timeStart is set;
        // for example, duration 60 started 15 s ago leaves 45.
        long left = model.duration - (model.timeStart > 0 ? System.currentTimeMillis() / 1000 - model.timeStart : 0);
        // interval emits 0, 1, 2 and so on, so take(left + 1) shows 45 down to 0. A round already
        // past its time shows 0 once.
        countDown = Observable.interval(0, 1, TimeUnit.SECONDS).take(Math.max(left, 0) + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> $.id(R.id.answerer_teacher_countdown).text(view.getContext().getString(R.string.interactive_class_answerer_endtime_countdown, String.valueOf(Math.max(left - t, 0)))));
    }

    private void showResult() {
        stopCountDown();
        $.id(R.id.answerer_teacher_edit).gone();
        $.id(R.id.answerer_teacher_running).gone();
        $.id(R.id.answerer_teacher_result).visible();
        if (answerModel == null || answerModel.options == null) {
            return;
        }
        List<String> axis = new ArrayList<>();
        List<String> right = new ArrayList<>();
        float[] counts = new float[answerModel.options.size()];
        // Starts at 1 so the chart's scale is never 0 when nobody answered.
        float max = 1;
        for (int i = 0; i < counts.length; i++) {
            LPAnswerSheetOptionModel option = answerModel.options.get(i);
            axis.add(option.text);
            // Either flag marks an option as right; the right options are highlighted on the chart
            // and listed in the summary.
            if (option.isRight || option.isCorrect) {
                right.add(option.text);
            }
            counts[i] = option.selectedCount;
            max = Math.max(max, counts[i]);
        }
        AnswererBarChart chart = $.id(R.id.answerer_teacher_chart).view();
        chart.setHorizontalAxis(axis);
        chart.setSelectedAxis(right);
        chart.setMax(max);
        chart.setDataList(counts);
        // The right texts are joined with no separator, e.g. "AC", and followed by the number of
        // students who submitted.
        $.id(R.id.answerer_teacher_summary).text(view.getContext().getString(R.string.interactive_class_answerer_right, TextUtils.join("", right))
                + "  作答 " + answerModel.userSubmitCount + " 人");
    }

    private void stopCountDown() {
        if (countDown != null) {
            countDown.dispose();
            countDown = null;
        }
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_answerer_teacher, null);
    }

    @Override
    public void onDestroy() {
        stopCountDown();
        super.onDestroy();
    }
}
