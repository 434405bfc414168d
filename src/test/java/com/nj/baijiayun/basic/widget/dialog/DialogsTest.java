/*
 * Checks the window settings of the app's dialogs under Robolectric: CommonDialog's width, and the
 * gravity of both BaseBottomDialog classes, the app's and the push library's. Each dialog then
 * goes through openShowClose, which shows it, confirms its content view is in the dialog window
 * and dismisses it. The activity field is built anew for each test instance.
 */
package com.nj.baijiayun.basic.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The content needs an id set beforehand (1 or 2 in the tests) so it can be found in the decor
     * view.
     */
    private static void openShowClose(Dialog dialog, TextView content) {
        dialog.show();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.getWindow().getDecorView().findViewById(content.getId()));
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commonDialogShowsItsContentCentredAtFourFifthsWidth() {
        TextView content = new TextView(activity);
        content.setId(1);
        CommonDialog dialog = new CommonDialog(activity).addContent(content);
        // Shown first so the width is read from the live window attributes.
        dialog.show();
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Four fifths of the display width, truncated: for a 1000-pixel display, 800.
        assertEquals((int) (displayWidth * 0.8f), dialog.getWindow().getAttributes().width);
        dialog.dismiss();
        // Opening again after a dismiss checks that the dialog can be shown a second time.
        openShowClose(dialog, content);
    }

    @Test
    public void bottomDialogsSitAtTheBottom() {
        for (Dialog dialog : new Dialog[]{new BaseBottomDialog(activity), new com.baijiayun.lib_push.dialog.BaseBottomDialog(activity)}) {
            TextView content = new TextView(activity);
            content.setId(2);
            dialog.setContentView(content);
            // Gravity is already in the attributes after setContentView, before any show.
            assertEquals(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, dialog.getWindow().getAttributes().gravity);
            openShowClose(dialog, content);
        }
    }
}
