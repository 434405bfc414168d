package com.baijiayun.groupclassui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.window.blackboard.BlackboardScrollView;
import com.baijiayun.livecore.LiveTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticesAndDialogsTest {
    @Before
    public void freshServer() {
        LiveTestSupport.freshServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
    }

    @After
    public void close() {
        GroupClassTestSupport.closeAll();
    }

    /** Job 12: the teacher's start-class button and notices, the page number the teacher's scroll shows the student; a second login shows the re-login dialog; close-browser and exit dialogs. */
    @Test
    public void startClassNoticesAndDialogs() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        View start = teacher.findViewById(R.id.interactive_class_start_class);
        assertTrue(start.isShown());
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        LiveTestSupport.idleUntil(() -> withText(teacher.getWindow().getDecorView(), "小明  进入教室") != null, "enter notice");
        start.performClick();
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().isClassStarted() && !start.isShown(), "class started");

        BlackboardScrollView board = find(teacher.getWindow().getDecorView(), BlackboardScrollView.class);
        board.scrollTo(0, board.getScrollViewHeight() / 2);
        board.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        LiveTestSupport.idleUntil(() -> withText(student.getWindow().getDecorView(), "2/3") != null, "page number");

        GroupClassActivity again = GroupClassTestSupport.open("stu1501", "小明");
        LiveTestSupport.idleUntil(() -> shown(student, R.id.window_reenter_btn) != null, "re-login dialog");
        assertEquals(student.getString(R.string.interactive_class_login_conflict_tip),
                ((TextView) shown(student, R.id.window_text_label)).getText().toString());

        teacher.getRouter().getSubjectByKey(EventKey.CloseBrowserDialog).onNext(true);
        List<Object> browser = new ArrayList<>();
        teacher.getRouter().getSubjectByKey(EventKey.OpenBrowserWindow).subscribe(browser::add);
        LiveTestSupport.idleUntil(() -> shown(teacher, R.id.window_close_browser_btn_close) != null, "close-browser dialog");
        shown(teacher, R.id.window_close_browser_btn_close).performClick();
        assertEquals(false, browser.get(browser.size() - 1));

        teacher.onBackPressed();
        LiveTestSupport.idleUntil(() -> shown(teacher, R.id.window_exit_close_btn) != null, "exit dialog");
        shown(teacher, R.id.window_exit_close_btn).performClick();
        assertTrue(teacher.isFinishing());
        LiveTestSupport.idleUntil(() -> !again.getRouter().getLiveRoom().isClassStarted(), "class ended");
    }

    private static View shown(GroupClassActivity activity, int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == activity && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
