package com.baijiayun.groupclassui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.LiveTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** Job 12: the teacher's start-class button and notices; a second login shows the re-login dialog; exit and close-browser dialogs. */
    @Test
    public void startClassNoticesAndDialogs() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        View start = teacher.findViewById(R.id.interactive_class_start_class);
        assertTrue(start.isShown());
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        LiveTestSupport.idleUntil(() -> withText(teacher.getWindow().getDecorView(), "小明  进入教室") != null, "enter notice");
        start.performClick();
        LiveTestSupport.idleUntil(() -> student.getRouter().getLiveRoom().isClassStarted() && !start.isShown(), "class started");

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
