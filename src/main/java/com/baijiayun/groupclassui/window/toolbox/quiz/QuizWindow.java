/*
 * Renders a quiz from the JSON in an LPJsonModel as a title line followed by one row of checkboxes
 * per question. The boxes and the question ids are kept in parallel lists indexed by question. In
 * answer mode the student ticks boxes, and submit turns them into a JSON message for the
 * presenter. In solution mode the boxes are read-only and pre-ticked from the solution object, and
 * submit is hidden. onArrived can run again and rebuilds everything; onEndArrived only hides
 * submit and changes the title.
 */
package com.baijiayun.groupclassui.window.toolbox.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A quiz the teacher sends: its questions with their options. The student ticks answers and
 * submits them; with the solution, the right options are shown instead. Closing tells the room's
 * screen to drop the window.
 */
public class QuizWindow extends BaseWindow implements QuizContract.View {

    /**
     * Chooses between read-only solution mode and answer mode for every box.
     */
    private final boolean hasSolution;
    private QuizContract.Presenter presenter;
    /**
     * Stays empty until onArrived finds a quiz_id.
     */
    private String quizId = "";
    /**
     * answers.get(q) holds question q's boxes in option order, so a box's index is the option
     * index that is both matched and submitted.
     */
    private final List<List<CheckBox>> answers = new ArrayList<>();
    private final List<String> questionIds = new ArrayList<>();

    public QuizWindow(Context context, boolean hasSolution, LPJsonModel data) {
        super(context);
        this.hasSolution = hasSolution;
        setAllowTouch(true);
        presenter = new QuizPresenter(this);
        setBasePresenter(presenter);
        // Closing passes hasSolution on to the presenter.
        $.id(R.id.quiz_close).clicked(v -> presenter.dismissDlg(hasSolution));
        $.id(R.id.quiz_submit).clicked(v -> submit());
        onArrived(data);
    }

    @Override
    public void setPresenter(QuizContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onArrived(LPJsonModel quizInfo) {
        LinearLayout container = $.id(R.id.quiz_questions).view();
        // Cleared first so a later quiz replaces the earlier one. Null data leaves the window with
        // no questions.
        container.removeAllViews();
        answers.clear();
        questionIds.clear();
        if (quizInfo == null || quizInfo.data == null) {
            return;
        }
        JsonObject data = quizInfo.data;
        quizId = data.has("quiz_id") ? data.get("quiz_id").getAsString() : "";
        $.id(R.id.quiz_title).text(data.has("title") ? data.get("title").getAsString() : "");
        JsonObject solution = data.has("solution") && data.get("solution").isJsonObject() ? data.getAsJsonObject("solution") : new JsonObject();
        JsonArray questions = data.has("question_list") ? data.getAsJsonArray("question_list") : new JsonArray();
        for (JsonElement element : questions) {
            JsonObject question = element.getAsJsonObject();
            // A question without an id gets its position as text, e.g. "0" for the first, so the
            // solution lookup and the submitted map still have a key.
            String id = question.has("id") ? question.get("id").getAsString() : String.valueOf(questionIds.size());
            questionIds.add(id);
            TextView title = new TextView(view.getContext());
            // Questions are numbered from 1.
            title.setText((questionIds.size()) + ". " + (question.has("content") ? question.get("content").getAsString() : ""));
            title.setTextColor(0xFF333333);
            container.addView(title);
            List<CheckBox> boxes = new ArrayList<>();
            JsonArray options = question.has("option_list") ? question.getAsJsonArray("option_list") : new JsonArray();
            // solution[id] is expected to be an array of option indexes; anything else counts as
            // no right options.
            JsonArray right = solution.has(id) && solution.get(id).isJsonArray() ? solution.getAsJsonArray(id) : new JsonArray();
            for (int i = 0; i < options.size(); i++) {
                CheckBox box = new CheckBox(view.getContext());
                box.setText(options.get(i).getAsString());
                box.setTextColor(0xFF333333);
                if (hasSolution) {
                    box.setEnabled(false);
                    // Ticks box i when that array holds i as a number; e.g. [0, 2] ticks the first
                    // and third options.
                    box.setChecked(right.contains(new com.google.gson.JsonPrimitive(i)));
                }
                container.addView(box);
                boxes.add(box);
            }
            answers.add(boxes);
        }
        $.id(R.id.quiz_submit).visibility(hasSolution ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the room's quiz_submit {quiz_id, user_number, user_name, solution: {question id: [chosen
     * option indexes]}}; a question left empty is
     * refused with a tip.
     */
    private void submit() {
        JsonObject answerMap = new JsonObject();
        for (int q = 0; q < answers.size(); q++) {
            JsonArray chosen = new JsonArray();
            for (int i = 0; i < answers.get(q).size(); i++) {
                if (answers.get(q).get(i).isChecked()) {
                    chosen.add(i);
                }
            }
            // The first unanswered question stops the whole submission, with a tip naming its
            // number counted from 1.
            if (chosen.size() == 0) {
                showToastMessage("第" + (q + 1) + "题还没有作答");
                return;
            }
            // Keyed by question id, e.g. {"q1": [0, 2]}.
            answerMap.add(questionIds.get(q), chosen);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message_type", "quiz_submit");
        body.addProperty("quiz_id", quizId);
        body.addProperty("user_number", iRouter.getLiveRoom().getCurrentUser().getNumber());
        body.addProperty("user_name", iRouter.getLiveRoom().getCurrentUser().getName());
        body.add("solution", answerMap);
        presenter.submitAnswer(body.toString());
        // After sending, the window asks to be dismissed, passing false.
        presenter.dismissDlg(false);
    }

    @Override
    public void onEndArrived(LPJsonModel quizInfo) {
        // Ending only hides submit and replaces the title; the ticks stay as they are.
        $.id(R.id.quiz_submit).gone();
        $.id(R.id.quiz_title).text("测验已结束");
    }

    @Override
    public void onGetCurrentUser(IUserModel user) {
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_quiz, null);
    }
}
