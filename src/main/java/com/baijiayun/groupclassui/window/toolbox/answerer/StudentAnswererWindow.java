/*
 * Shows a student the answer sheet for one question and later the student's result. The question
 * is either a choice question laid out in rows of four or a two-option true/false question. The
 * contract's view methods are the entry points: initView builds the sheet, timeDown and
 * timeDownClose refresh the countdown texts, onReset rebuilds the options, doOnClose locks them,
 * and onShowAnswer or endAnswer finish. Option clicks flip isActive on the shared option models
 * and push the list through an emitter, whose filter decides whether the submit button is enabled.
 * The canSubmit flag switches that button between submitting through the presenter and going back
 * to editing.
 */
package com.baijiayun.groupclassui.window.toolbox.answerer;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StudentAnswererWindow extends BaseWindow implements StudentAnswererContract.View {

    private Context context;
    private CompositeDisposable disposables;
    /**
     * True while the submit button submits; false after a successful submit, when the same button
     * offers to modify and the options are disabled.
     */
    private boolean canSubmit = true;
    private TextView tvEndTimeTip, tvSubmit, tvRemark;
    private StudentAnswererContract.Presenter presenter;
    /**
     * contentQuery wraps the question body inflated in initView, so methods that use it need
     * initView first; answerResultQuery wraps the result view inflated in onShowAnswer.
     */
    private QueryPlus contentQuery, answerResultQuery;
    private ClickListener clickListener;

    /**
     * The presenter receives the answer model before it is registered as the base presenter, so it
     * holds the question data from the start.
     */
    public StudentAnswererWindow(Context context, LPAnswerModel answerModel) {
        super(context);
        this.context = context;
        disposables = new CompositeDisposable();
        presenter = new StudentAnswererPresenter(this);
        presenter.setAnswererDatas(answerModel);
        setBasePresenter(presenter);
        setAllowTouch(true);
    }

    @Override
    public void setPresenter(StudentAnswererContract.Presenter presenter) {

    }

    /**
     * 是否 单选题
     *
     * @param optionModels 选项
     */
    private boolean checkSingleOption(List<LPAnswerSheetOptionModel> optionModels) {
        // Counts options flagged either isCorrect or isRight and stops at the second one: with A
        // correct, B not and C correct it returns false at C. Zero or one flagged option counts as
        // single choice.
        int size = 0;
        for (LPAnswerSheetOptionModel option : optionModels) {
            if (option.isCorrect || option.isRight) {
                size++;
            }
            if (size >= 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Captured when the option observable in initView is subscribed. ClickListener pushes the
     * option list through it after each click so the submit filter runs again. It is null until
     * then, which the listener checks.
     */
    private ObservableEmitter<List<LPAnswerSheetOptionModel>> emitter;

    @Override
    public void initView(final LPAnswerModel lpAnswerModel) {
        // Reset so the submit button starts in submit mode each time the sheet is built.
        this.canSubmit = true;
        $.id(R.id.iv_close).invisible();

        ((TextView) $.id(R.id.tv_name).view()).setTextSize(12);
        LinearLayout llOptionsContainer = $.id(R.id.ll_container).view();
        // Clearing the window's container before adding the new body keeps a repeated initView
        // from stacking two sheets.
        llOptionsContainer.removeAllViews();
        View body = View.inflate(context, R.layout.window_answerer_student, null);
        contentQuery = QueryPlus.with(body);
        LinearLayout.LayoutParams bodyLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llOptionsContainer.addView(body, bodyLayoutParams);
        LinearLayout answerContainer = contentQuery.id(R.id.ll_options_container).view();
        tvSubmit = contentQuery.id(R.id.tv_submit).view();
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap cannot
        // submit and then flip straight back to modify.
        disposables.add(contentQuery.id(R.id.tv_submit).clicks().throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    //答题窗口 提交 按钮被点击

                    if (canSubmit) {
                        //已经提交了，点击变修改
                        if (presenter.submitAnswers()) {
                            // Only a true result from the presenter switches to modify mode and
                            // disables the options; on false the sheet stays editable in submit
                            // mode.
                            showToastMessage(getString(R.string.interactive_class_answerer_submit_success));
                            tvSubmit.setText(getString(R.string.interactive_class_answerer_modify));
                            canSubmit = false;
                            setClickable(answerContainer, false);
                        } else {
                            showToastMessage(getString(R.string.interactive_class_answerer_submit_fail));
                            LPLogger.w("submit onError");
                        }
                    } else {
                        //可以再提交
                        canSubmit = true;
                        // Back in submit mode: presenter.reset() and the re-enabled options let
                        // the student change the answer and submit again.
                        presenter.reset();
                        setClickable(answerContainer, true);
                        tvSubmit.setText(getString(R.string.interactive_class_answerer_submit));
                    }
                }));


        // Emits the model's option list once on subscription and keeps the emitter so later clicks
        // can emit the same list again.
        Observable<List<LPAnswerSheetOptionModel>> rx = Observable.create(new ObservableOnSubscribe<List<LPAnswerSheetOptionModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LPAnswerSheetOptionModel>> _emitter) throws Exception {
                emitter = _emitter;
                emitter.onNext(lpAnswerModel.options);
            }
        });

        disposables.add(rx.observeOn(AndroidSchedulers.mainThread())//线程调度处理
                .filter(lpAnswerSheetOptionModels -> {
                    for (LPAnswerSheetOptionModel option : lpAnswerSheetOptionModels) {
                        if (option.isActive) {
                            return !tvSubmit.isEnabled();
                        }
                    }
                    tvSubmit.setEnabled(!canSubmit);
                    return false;
                })
                .subscribe(value -> {
                    tvSubmit.setEnabled(true);
                }));

        // These views belong to the body inflated above, so they can only be looked up now;
        // timeDown below relies on tvEndTimeTip being set.
        tvEndTimeTip = body.findViewById(R.id.tv_endtime_tip);
        tvRemark = body.findViewById(R.id.tv_remark);
        // The remark is hidden when the description is empty or null.
        tvRemark.setVisibility(TextUtils.isEmpty(lpAnswerModel.getDescription()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(lpAnswerModel.getDescription());
        timeDown(lpAnswerModel.duration);
        List<LPAnswerSheetOptionModel> lpOptions = lpAnswerModel.options;
        if (lpAnswerModel.isJudgement()) {
            generateJudgementView(answerContainer, lpOptions);
        } else {
            generateOptionsView(answerContainer, lpOptions);
        }
    }

    @Override
    public void onReset(LPAnswerModel lpAnswerModel) {
        // Rebuilds the option views from the model and returns the sheet to an editable state,
        // with submit disabled and the close tip hidden; canSubmit and the submit button text are
        // left as they are.
        LinearLayout answerContainer = contentQuery.id(R.id.ll_options_container).view();
        List<LPAnswerSheetOptionModel> optionModels = lpAnswerModel.options;
        tvSubmit.setEnabled(false);
        setClickable(answerContainer, true);
        tvRemark.setVisibility(TextUtils.isEmpty(lpAnswerModel.getDescription()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(lpAnswerModel.getDescription());
        contentQuery.id(R.id.tv_close_tip).gone();
        // Old option views are removed first because judgement listeners find option views by
        // child position.
        answerContainer.removeAllViews();
        if (lpAnswerModel.isJudgement()) {
            generateJudgementView(answerContainer, optionModels);
        } else {
            generateOptionsView(answerContainer, optionModels);
        }
        answerContainer.requestLayout();
    }

    @Override
    protected View onCreateView(Context context) {
        return View.inflate(context, R.layout.bjy_group_window_answerer, null);
    }

    @Override
    public void onDestroy() {
        // Disposing first stops the submit-click and option subscriptions before the base window
        // tears down.
        LPRxUtils.dispose(disposables);
        super.onDestroy();
    }

    @Override
    public void timeDown(long count) {
        // Does nothing until initView has looked up the tip view.
        if (tvEndTimeTip != null) {
            tvEndTimeTip.setText(context.getString(R.string.interactive_class_answerer_endtime_countdown, getTimeString(count)));
        }
    }

    @Override
    public void doOnClose() {
        // Shows the close tip and disables every option and the submit button, so no further
        // answer can be given.
        contentQuery.id(R.id.tv_close_tip)
                .visible();
        LinearLayout optionsContainer = contentQuery.id(R.id.ll_options_container).view();
        setClickable(optionsContainer, false);
        tvSubmit.setEnabled(false);
    }

    @Override
    public void timeDownClose(long duration) {
        // The duration is passed to the format string as a raw number, unlike timeDown, which
        // formats it as minutes and seconds.
        contentQuery.id(R.id.tv_close_tip)
                .text(context.getString(R.string.interactive_class_answerer_endtime_close, duration));
    }

    /**
     * Formats seconds as mm:ss with zero padding: 125 gives 02:05 and 600 gives 10:00. Minutes are
     * not capped, so 6000 gives 100:00.
     */
    private String getTimeString(long duration) {
        long m = duration / 60;
        long s = duration % 60;
        StringBuilder sb = new StringBuilder();
        if (m < 10) {
            sb.append("0");
        }
        sb.append(m);
        sb.append(":");
        if (s < 10) {
            sb.append("0");
        }
        sb.append(s);
        return sb.toString();
    }

    /**
     * Check mark of the current single-choice pick; its tag holds that option's model so the next
     * single-choice click can clear it.
     */
    private ImageView singleCheckedImageView;

    /**
     * 根据选项生成布局
     */
    private void generateOptionsView(LinearLayout llOptionsContainer, List<LPAnswerSheetOptionModel> lpOptions) {
        // Each option gets its own listener bound to its model and check image, set on both the
        // text and the image. Options go into horizontal rows of four inside the vertical
        // container: with six options, i = 0 and i = 4 open rows, giving rows of four and two.
        int num = lpOptions.size();
        LinearLayout linLayout = null;
        for (int i = 0; i < num; i++) {
            final LPAnswerSheetOptionModel lpOption = lpOptions.get(i);
            View option = View.inflate(context, R.layout.item_answerer_check_option, null);
            TextView optionText = option.findViewById(R.id.tv_option);
            final ImageView checkImage = option.findViewById(R.id.iv_check);
            clickListener = new ClickListener(lpOption, checkImage);
            clickListener.options = lpOptions;
            optionText.setOnClickListener(clickListener);
            checkImage.setOnClickListener(clickListener);
            checkImage.setVisibility(lpOption.isActive ? View.VISIBLE : View.INVISIBLE);
            // A pre-selected option becomes the single-choice pick; if several are active, the
            // last one wins.
            if (lpOption.isActive) {
                singleCheckedImageView = checkImage;
                singleCheckedImageView.setTag(lpOption);
            }
            optionText.setText(lpOption.text);

            if (i % 4 == 0) {
                linLayout = new LinearLayout(context);
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams optionAxLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                optionAxLp.gravity = Gravity.CENTER_HORIZONTAL;
                llOptionsContainer.setGravity(Gravity.CENTER);
                llOptionsContainer.setOrientation(LinearLayout.VERTICAL);
                llOptionsContainer.addView(linLayout, optionAxLp);
            }
            LinearLayout.LayoutParams optionLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            optionLayoutParams.leftMargin = DisplayUtils.dip2px(context, 8);
            optionLayoutParams.rightMargin = DisplayUtils.dip2px(context, 8);
            optionLayoutParams.topMargin = DisplayUtils.dip2px(context, 8);
            linLayout.addView(option, optionLayoutParams);
        }
    }

    /**
     * 生成判断题布局
     */
    private void generateJudgementView(LinearLayout llOptionsContainer, List<LPAnswerSheetOptionModel> lpOptions) {
        // A judgement question must have exactly two options because the listener finds the other
        // option as len - index - 1; any other count shows an error toast and builds no options.
        if (lpOptions.size() != 2) {
            LPLogger.w("judgement size more than 2 ,onError");
            showToastMessage(getString(R.string.interactive_class_answerer_judgement_error));
            return;
        }
        final int num = lpOptions.size();
        for (int i = 0; i < num; i++) {
            LPAnswerSheetOptionModel bean = lpOptions.get(i);
            View option = View.inflate(context, R.layout.item_answerer_judgement, null);
            TextView optionText = option.findViewById(R.id.tv_option);
            ImageView jugementImage = option.findViewById(R.id.iv_option);
            ImageView checkImage = option.findViewById(R.id.iv_check);
            // The first option always gets the right icon and the second the wrong icon, whatever
            // their text.
            jugementImage.setImageResource(i == 0 ? R.drawable.ic_answerer_right : R.drawable.ic_answerer_wrong);
            optionText.setText(bean.text);
            checkImage.setVisibility(bean.isActive ? View.VISIBLE : View.INVISIBLE);
            // Index-based listener: it changes check marks by child position, so child i of the
            // container must be option i.
            clickListener = new ClickListener(llOptionsContainer, i);
            clickListener.options = lpOptions;


            // Only the icon and the check mark respond to clicks here, not the option text.
            jugementImage.setOnClickListener(clickListener);
            checkImage.setOnClickListener(clickListener);

            llOptionsContainer.setOrientation(LinearLayout.HORIZONTAL);
            llOptionsContainer.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams optionLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            optionLayoutParams.leftMargin = DisplayUtils.dip2px(context, 12);
            optionLayoutParams.rightMargin = DisplayUtils.dip2px(context, 12);
            optionLayoutParams.topMargin = DisplayUtils.dip2px(context, 8);
            llOptionsContainer.addView(option, optionLayoutParams);
        }
    }

    /**
     * 显示答题结果
     */
    @Override
    public void onShowAnswer(LPAnswerModel lpAnswerModel) {

        showToastMessage(getString(R.string.interactive_class_answerer_end));


        // The close icon, hidden while answering, is shown now and closes the window through the
        // presenter.
        $.id(R.id.iv_close).visible();
        $.id(R.id.iv_close).clicked(v -> {
            presenter.closeWindow();
        });
        TextView tvName = $.id(R.id.tv_name).view();
        tvName.setTextSize(12);
        tvName.setText("答题结果");
        LinearLayout llContainer = $.id(R.id.ll_container).view();
        llContainer.removeAllViews();
        View answerResultView = View.inflate(context, R.layout.bjy_group_view_show_answer, null);
        answerResultQuery = QueryPlus.with(answerResultView);
        LinearLayout.LayoutParams llAnswerResultViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llContainer.addView(answerResultView, llAnswerResultViewParams);
        LinearLayout answerContainer = answerResultQuery.id(R.id.ll_answer_container).view();

        List<LPAnswerSheetOptionModel> lpOptions = lpAnswerModel.options;

        List<String> studentAnswers = new ArrayList<>();
        List<String> standardAnswers = new ArrayList<>();
        StringBuilder rightAnswerSb = new StringBuilder();
        int size = lpOptions.size();
        int standardAnswerJudeIndex = -1;
        int studentAnswerJudeIndex = -1;
        // One pass collects the correct texts and the student's picks. For choice questions each
        // correct text is followed by a space, so correct A and C give "A C ". For judgement
        // questions the indices of the correct option and of the pick are kept, the last match
        // winning, and -1 means none.
        for (int i = 0; i < size; i++) {
            LPAnswerSheetOptionModel option = lpOptions.get(i);
            if (option.isRight) {
                standardAnswers.add(option.text);
                rightAnswerSb.append(option.text);
                if (!lpAnswerModel.isJudgement()) {
                    rightAnswerSb.append(" ");
                } else {
                    standardAnswerJudeIndex = i;
                }
            }
            if (option.isActive) {
                studentAnswers.add(option.text);
                if (lpAnswerModel.isJudgement()) {
                    studentAnswerJudeIndex = i;
                }
            }
        }

        String symbol = "";
        if (lpAnswerModel.isJudgement()) {// 判断
            // The symbol depends only on whether the correct judgement option is the first one; -1
            // (none marked right) takes the second symbol.
            symbol = standardAnswerJudeIndex == 0 ? "\ufe0e\u2714\ufe0e\ufe0f\ufe0f" : "\ufe0e\u2718";
            showAnswerJudgement(answerContainer, studentAnswers, studentAnswerJudeIndex, standardAnswerJudeIndex);
        } else {
            showAnswerOption(answerContainer, studentAnswers, standardAnswers);
        }

        String rightAnswerStr = context.getString(R.string.interactive_class_answerer_right, symbol + rightAnswerSb.toString());
        SpannableStringBuilder ssb = new SpannableStringBuilder(rightAnswerStr);
        ForegroundColorSpan fcSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.live_white));
        // Everything after the first full-width colon in the formatted text is coloured white; if
        // the text has no such colon, no span is set.
        int index = rightAnswerStr.indexOf("：");
        if (index != -1) {
            ssb.setSpan(fcSpan, index + 1, rightAnswerStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        answerResultQuery.id(R.id.tv_standard_answer).text(ssb);
    }

    /**
     * 显示判断题的答题结果
     */
    private void showAnswerJudgement(LinearLayout llAnswerContainer, List<String> studentAnswers, int studentAnswerIndex, int standardAnswerIndex) {
        // No pick shows the no-answer text and hides the container; only exactly one pick adds a
        // view.
        int selectSize = studentAnswers.size();
        answerResultQuery.id(R.id.tv_no_answer).visibility(selectSize == 0 ? View.VISIBLE : View.GONE);
        llAnswerContainer.setVisibility(selectSize != 0 ? View.VISIBLE : View.GONE);
        if (selectSize != 1) {
            return;
        }
        String optionText = studentAnswers.get(0);
        // The pick counts as wrong whenever its index differs from the correct one, including when
        // the correct index is -1.
        boolean isWrong = (studentAnswerIndex != standardAnswerIndex);
        View option = View.inflate(context, R.layout.item_answerer_judgement, null);
        TextView optionTextView = option.findViewById(R.id.tv_option);
        ImageView jugementImage = option.findViewById(R.id.iv_option);
        ImageView checkImage = option.findViewById(R.id.iv_check);
        optionTextView.setText(optionText);
        checkImage.setVisibility(View.INVISIBLE);
        int padding = DisplayUtils.dip2px(context, 4);
        jugementImage.setPadding(padding, padding, padding, padding);
        // A wrong pick shows the checked-style icon for the side picked (right icon for the first
        // option, wrong icon for the second) on the checked background; a correct pick shows the
        // plain icons.
        jugementImage.setImageResource(isWrong ? (studentAnswerIndex == 0 ? R.drawable.ic_show_answer_right_checked : R.drawable.ic_show_answer_wrong_checked)
                : (studentAnswerIndex == 0 ? R.drawable.ic_answerer_right : R.drawable.ic_answerer_wrong));
        jugementImage.setBackgroundResource(isWrong ? R.drawable.bg_check_answerer_option_checked : R.drawable.bg_check_answerer_option);
        llAnswerContainer.setOrientation(LinearLayout.HORIZONTAL);
        llAnswerContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams optionLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        optionLayoutParams.leftMargin = DisplayUtils.dip2px(context, 12);
        optionLayoutParams.rightMargin = DisplayUtils.dip2px(context, 12);
        optionLayoutParams.topMargin = DisplayUtils.dip2px(context, 12);
        optionLayoutParams.bottomMargin = DisplayUtils.dip2px(context, 12);
        llAnswerContainer.addView(option, optionLayoutParams);
    }

    /**
     * 显示选择题的答题结果
     */
    private void showAnswerOption(LinearLayout llAnswerContainer, List<String> studentAnswers, List<String> standardAnswers) {
        // Only the student's picks are drawn, four per row, like the answer sheet.
        int selectSize = studentAnswers.size();
        answerResultQuery.id(R.id.tv_no_answer).visibility(selectSize == 0 ? View.VISIBLE : View.GONE);
        llAnswerContainer.setVisibility(selectSize == 0 ? View.GONE : View.VISIBLE);
        LinearLayout linLayout = null;
        for (int i = 0; i < selectSize; i++) {
            String optionText = studentAnswers.get(i);
            View option = View.inflate(context, R.layout.item_answerer_check_option, null);
            CheckedTextView optionTextView = option.findViewById(R.id.tv_option);
            option.findViewById(R.id.iv_check).setVisibility(View.GONE);
            optionTextView.setText(optionText);
            // The checked state marks picks that are not among the correct texts, that is wrong
            // answers. Matching is by text, so two options with equal text count as the same.
            optionTextView.setChecked(!standardAnswers.contains(optionText));
            if (i % 4 == 0) {
                linLayout = new LinearLayout(context);
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                LinearLayout.LayoutParams optionAxLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                optionAxLp.gravity = Gravity.CENTER_HORIZONTAL;
                llAnswerContainer.setGravity(Gravity.CENTER);
                llAnswerContainer.setOrientation(LinearLayout.VERTICAL);
                llAnswerContainer.addView(linLayout, optionAxLp);
            }
            LinearLayout.LayoutParams optionLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            optionLayoutParams.leftMargin = DisplayUtils.dip2px(context, 8);
            optionLayoutParams.rightMargin = DisplayUtils.dip2px(context, 8);
            optionLayoutParams.topMargin = DisplayUtils.dip2px(context, 8);
            optionLayoutParams.bottomMargin = DisplayUtils.dip2px(context, 8);
            linLayout.addView(option, optionLayoutParams);
        }
    }

    /**
     * 提示答题结束
     */
    @Override
    public void endAnswer() {
        // Unlike onShowAnswer, no result is shown here; the window closes right after the toast.
        showToastMessage(getString(R.string.interactive_class_answerer_end));
        presenter.closeWindow();
    }


    /**
     * 设置子条目是否可以点击
     *
     * @param view  整个最基本的ViewGroup
     * @param click true-可以点击，false-不可以点击
     */
    private void setClickable(View view, boolean click) {
        // Enables or disables the view and, recursively, every descendant. Disabled views do not
        // run their click listeners, which is how submitting and closing lock the options.
        view.setEnabled(click);
        //递归遍历该条目上所有的子条目并设置相关属性
        if (view instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) view;
            int childCount = root.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setClickable(root.getChildAt(i), click);
            }
        }
    }


    /**
     * One listener per option view, in one of two modes chosen by the constructor used: a choice
     * listener holds the option model and its check image, a judgement listener holds the
     * container and the option index. options must be set after construction, because onClick
     * reads it in both modes.
     */
    class ClickListener implements View.OnClickListener {

        private LPAnswerSheetOptionModel optionModel;
        private ImageView imageView;
        private LinearLayout linearLayout;
        private int index;
        private List<LPAnswerSheetOptionModel> options;

        public ClickListener(LPAnswerSheetOptionModel optionModel, ImageView imageView) {
            this.optionModel = optionModel;
            this.imageView = imageView;
        }


        public ClickListener(LinearLayout container, int index) {
            this.linearLayout = container;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Single or multiple choice is decided on every click from the flags in options, not
            // from the layout.
            if (imageView != null) {//选择题
                if (checkSingleOption(options)) {//单选
                    // Single choice: clear the previous pick's mark and model flag before taking
                    // over. Clicking the current pick leaves it selected.
                    if (singleCheckedImageView != null) {
                        singleCheckedImageView.setVisibility(View.INVISIBLE);
                        Object o = singleCheckedImageView.getTag();
                        if (o instanceof LPAnswerSheetOptionModel) {
                            ((LPAnswerSheetOptionModel) o).isActive = false;
                        }
                    }
                    singleCheckedImageView = imageView;
                    singleCheckedImageView.setTag(optionModel);
                    optionModel.isActive = true;
                } else {
                    // Multiple choice: each click toggles just this option.
                    optionModel.isActive = !optionModel.isActive;
                }
                imageView.setVisibility(optionModel.isActive ? View.VISIBLE : View.INVISIBLE);
            }
            if (linearLayout != null) {    //判断题
                int len = options.size();
                // With two options, index 0 pairs with 1 and index 1 pairs with 0.
                int secondIndex = len - index - 1;
                // Clicking the side that is already chosen does nothing, so a judgement answer can
                // be switched but not cleared.
                if (!options.get(index).isActive) {
                    options.get(index).isActive = true;
                    options.get(secondIndex).isActive = false;
                    linearLayout.getChildAt(index).findViewById(R.id.iv_check).setVisibility(View.VISIBLE);
                    linearLayout.getChildAt(secondIndex).findViewById(R.id.iv_check).setVisibility(View.INVISIBLE);
                }
            }
            // Re-emits the changed list so the filter in initView can update the submit button.
            if (emitter != null) {
                emitter.onNext(options);
            }
        }
    }
}
