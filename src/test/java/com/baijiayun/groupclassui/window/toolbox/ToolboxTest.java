package com.baijiayun.groupclassui.window.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.baijiayun.groupclassui.GroupClassTestSupport.find;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.window.toolbox.responder.ResponderRobButton;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class ToolboxTest extends GroupClassRoomTest {

    private static <T extends View> T view(GroupClassActivity activity, int id) throws InterruptedException {
        LiveTestSupport.idleUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(), "view " + activity.getResources().getResourceEntryName(id) + " exists " + (activity.findViewById(id) != null));
        return activity.findViewById(id);
    }

    private static void click(GroupClassActivity activity, int id) throws InterruptedException {
        view(activity, id).performClick();
    }

    /** Whether a board under root holds a shape. */
    private static boolean written(View root) {
        boolean found = root instanceof WhiteboardView && !((WhiteboardView) root).isShapeListEmpty();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found |= written(((ViewGroup) root).getChildAt(i));
        }
        return found;
    }

    /** The teacher opens a tool from the toolbar's tool box. */
    private static void tool(GroupClassActivity teacher, int id) throws InterruptedException {
        click(teacher, R.id.window_toolbar_toolbox);
        click(teacher, id);
    }

    /** Job 10: browser, answer sheet (its result shown to the student), responder, timer, quiz and small blackboard the teacher starts reach the student, whose answers come back. */
    @Test
    public void teachersToolsReachTheStudentAndAnswersComeBack() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        teacher.getRouter().getLiveRoom().requestClassStart();
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().isClassStarted(), "class started");

        tool(teacher, R.id.window_toolbox_browser);
        EditText url = view(teacher, R.id.window_publish_browser_et_url);
        url.setText("127.0.0.1/files/courseware-1.html");
        click(teacher, R.id.window_publish_browser_btn_publish);
        View page = view(student, R.id.window_publish_browser_web_view);
        assertEquals("https://127.0.0.1/files/courseware-1.html", student.getRouter().getLiveRoom().getToolBoxVM().getWebPageInfo().url);

        tool(teacher, R.id.window_toolbox_answerer);
        ViewGroup options = view(teacher, R.id.answerer_teacher_options);
        options.getChildAt(1).performClick();
        click(teacher, R.id.answerer_teacher_show_answer);
        click(teacher, R.id.answerer_teacher_publish);
        ViewGroup choices = view(student, R.id.ll_options_container);
        GroupClassTestSupport.findText(choices, "B").performClick();
        List<Object> updates = new ArrayList<>();
        teacher.getRouter().getLiveRoom().getToolBoxVM().getObservableOfAnswerUpdate().subscribe(updates::add);
        click(student, R.id.tv_submit);
        LiveTestSupport.idleUntil(() -> !updates.isEmpty(), "answer counted");
        click(teacher, R.id.answerer_teacher_end);
        TextView summary = view(teacher, R.id.answerer_teacher_summary);
        assertTrue(summary.getText().toString(), summary.getText().toString().contains("B") && summary.getText().toString().contains("作答 1 人"));
        assertEquals("正确答案：B ", ((TextView) view(student, R.id.tv_standard_answer)).getText().toString());

        // Responder: the first student to press wins, for the teacher too.
        tool(teacher, R.id.window_toolbox_responder);
        click(teacher, R.id.responder_publish_btn);
        LiveTestSupport.idleUntil(() -> find(student.getWindow().getDecorView(), ResponderRobButton.class) != null, "rob button");
        assertFalse("publish button hidden during the race", teacher.findViewById(R.id.responder_publish_btn).isShown());
        find(student.getWindow().getDecorView(), ResponderRobButton.class).performClick();
        TextView winner = view(teacher, R.id.responder_bingo_user_tv);
        assertEquals("小明", winner.getText().toString());

        // Timer: 2:30 set by the teacher counts down on the student's screen.
        tool(teacher, R.id.window_toolbox_timer);
        ((EditText) view(teacher, R.id.et_min_low)).setText("2");
        ((EditText) view(teacher, R.id.et_second_high)).setText("3");
        ((EditText) view(teacher, R.id.et_second_low)).setText("0");
        click(teacher, R.id.tv_publish);
        assertEquals("2", ((TextView) view(student, R.id.tv_min_low)).getText().toString());

        // Quiz: the room's saved quiz reaches the student; a submit with a question left open is refused,
        // an answer is kept by the room.
        assertNull(teacher.getRouter().getLiveRoom().getQuizVM().requestQuizStart("101", false));
        ViewGroup questions = view(student, R.id.quiz_questions);
        assertNotNull(GroupClassTestSupport.findText(questions, "1. 下列哪个是集合 {1, 2} 的元素?"));
        click(student, R.id.quiz_submit);
        assertEquals("第1题还没有作答", ShadowToast.getTextOfLatestToast());
        GroupClassTestSupport.findText(questions, "1").performClick();
        click(student, R.id.quiz_submit);
        LiveTestSupport.idleUntil(() -> student.findViewById(R.id.quiz_questions) == null, "quiz window closed");
        List<LPJsonModel> states = new ArrayList<>();
        student.getRouter().getLiveRoom().getQuizVM().getObservableOfQuizRes().subscribe(states::add);
        student.getRouter().getLiveRoom().getQuizVM().sendQuizReq();
        LiveTestSupport.idleUntil(() -> !states.isEmpty(), "quiz state");
        assertEquals("{\"1\":[1]}", states.get(0).data.get("solution").toString());

        // Small blackboard: the published board opens for the student, whose submitted board the teacher reviews.
        tool(teacher, R.id.window_toolbox_small_blackboard);
        click(teacher, R.id.sbb_publish_btn);
        View board = find(view(student, R.id.sbb_window_content_container), WhiteboardView.class);
        click(student, R.id.window_toolbar_pen);
        GroupClassTestSupport.touch(board, 120, 60);
        click(student, R.id.sbb_commit_btn);
        View review = view(teacher, R.id.sbb_window_commit_status_root_ll);
        LiveTestSupport.idleUntil(() -> GroupClassTestSupport.findText(review, "小明") != null, "submitted board listed");
        // The student's pen stroke is on the teacher's review of that board.
        LiveTestSupport.idleUntil(() -> written(teacher.findViewById(R.id.sbb_window_content_container)), "writing reviewed");
    }
}
