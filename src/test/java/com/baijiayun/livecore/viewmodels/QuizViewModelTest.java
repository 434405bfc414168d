/*
 * Runs a quiz and an answer sheet between a teacher and students. The quiz test goes through save,
 * list, start, submit, a fresh state request and end, checking the student's events and quiz cache
 * at each stage. The answer-sheet test has two students pick opposite options and reads the
 * teacher's counts. Each step waits on the previous step's event, because the later call needs the
 * quiz id or sheet that the earlier step produced.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.LiveRoomTest;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPQuizModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class QuizViewModelTest extends LiveRoomTest {
    @Test
    public void quizIsSavedStartedAnsweredAndEnded() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl student = enter("stu1101", "小明");
        QuizVM tq = teacher.getQuizVM();
        QuizVM sq = student.getQuizVM();
        List<LPJsonModel> starts = new ArrayList<>();
        List<LPJsonModel> states = new ArrayList<>();
        List<LPJsonModel> ends = new ArrayList<>();
        sq.getObservableOfQuizStart().subscribe(starts::add);
        sq.getObservableOfQuizRes().subscribe(states::add);
        sq.getObservableOfQuizEnd().subscribe(ends::add);

        // A null return means the request went out; a refusal is returned as an object carrying a
        // code.
        assertNull(tq.saveQuiz(new LPQuizModel()));
        List<List<LPQuizModel>> lists = new ArrayList<>();
        LiveTestSupport.idleUntil(() -> sq.getQuizCacheList() != null, "quiz saved");
        // The quiz id is read from the student's cache, where the save puts it as updatedQuizId.
        String quizId = sq.getQuizCacheList().updatedQuizId;
        tq.getObservableOfListQuiz().subscribe(lists::add);
        LiveTestSupport.idleUntil(() -> !lists.isEmpty(), "quiz list");
        assertEquals(1, lists.get(0).size());
        // A student's attempt to start the quiz is refused at once, returning code -13.
        assertEquals(-13L, sq.requestQuizStart(quizId, false).getCode());

        assertNull(tq.requestQuizStart(quizId, false));
        LiveTestSupport.idleUntil(() -> !starts.isEmpty(), "quiz start");
        assertEquals(quizId, starts.get(0).data.get("quiz_id").getAsString());
        List<LPQuizModel> info = new ArrayList<>();
        // The id is held as a string, but the info stream is keyed by its long value.
        sq.getObservableOfQuizInfo(Long.parseLong(quizId)).subscribe(info::add);
        // The answers map question key 1 to choice A; the state check below reads it back under
        // solution.
        sq.submitQuiz(quizId, Collections.singletonMap("1", "A"));
        // Asking again (as after a reconnect) tells the student the quiz runs and is answered.
        sq.sendQuizReq();
        LiveTestSupport.idleUntil(() -> !info.isEmpty() && !states.isEmpty()
                && quizId.equals(states.get(states.size() - 1).data.get("quiz_id").getAsString()), "quiz state");
        LPJsonModel state = states.get(states.size() - 1);
        // end_flag is 0 while the quiz still runs.
        assertEquals(0, state.data.get("end_flag").getAsInt());
        assertEquals("A", state.data.getAsJsonObject("solution").get("1").getAsString());

        assertNull(tq.requestQuizEnd(quizId));
        LiveTestSupport.idleUntil(() -> !ends.isEmpty(), "quiz end");
        // A second wait is needed because the end event and the cache status change need not
        // arrive together.
        LiveTestSupport.idleUntil(() -> sq.getQuizCacheList().quizStatusList.get(quizId)
                == LPConstants.LPQuizCacheStauts.QUIZ_END.getType(), "cache");
    }

    /**
     * Builds an answer-sheet option from its text and whether it is the right answer.
     */
    private static LPAnswerSheetOptionModel option(String text, boolean right) {
        LPAnswerSheetOptionModel option = new LPAnswerSheetOptionModel();
        option.text = text;
        option.isRight = right;
        return option;
    }

    @Test
    public void answerSheetIsCountedForTheTeacher() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl ming = enter("stu1101", "小明");
        LiveRoomImpl gang = enter("stu1101", "小刚");
        List<LPAnswerModel> sheets = new ArrayList<>();
        List<LPAnswerModel> updates = new ArrayList<>();
        List<LPAnswerEndModel> ends = new ArrayList<>();
        ming.getToolBoxVM().getObservableOfAnswerStart().subscribe(sheets::add);
        gang.getToolBoxVM().getObservableOfAnswerStart().subscribe(sheets::add);
        gang.getToolBoxVM().getObservableOfAnswerEnd().subscribe(ends::add);
        teacher.getToolBoxVM().getObservableOfAnswerUpdate().subscribe(updates::add);

        LPAnswerModel sheet = new LPAnswerModel();
        sheet.options = new ArrayList<>();
        sheet.options.add(option("A", true));
        sheet.options.add(option("B", false));
        sheet.duration = 60;
        teacher.getToolBoxVM().requestAnswerStart(sheet);
        LiveTestSupport.idleUntil(() -> sheets.size() == 2, "answer sheet");
        // Each student marks a different option on its own received copy: the first takes A, which
        // is right, and the second takes B, which is wrong. Which copy arrived first does not
        // matter, since one answer is right and the other wrong either way.
        sheets.get(0).options.get(0).isActive = true;
        sheets.get(1).options.get(1).isActive = true;
        ming.getToolBoxVM().submitAnswers(sheets.get(0));
        gang.getToolBoxVM().submitAnswers(sheets.get(1));
        // One update arrives per submission; the second carries the totals.
        LiveTestSupport.idleUntil(() -> updates.size() == 2, "answers counted");
        LPAnswerModel counted = updates.get(1);
        // Two submitted and one correct, and option A was chosen once.
        assertEquals(2, counted.userSubmitCount);
        assertEquals(1, counted.userCorrectCount);
        assertEquals(1, counted.options.get(0).selectedCount);

        teacher.getToolBoxVM().requestAnswerEnd(false, 0);
        LiveTestSupport.idleUntil(() -> !ends.isEmpty(), "answer end");
        // Ending with false as the first argument reaches the student as isRevoke false.
        assertFalse(ends.get(0).isRevoke);
    }
}
