/*
 * Sets up a toolbox panel of five tool entries and turns taps on them into router events. The
 * constructor gives each entry a 57 dp icon above its text. It hides the answerer, responder and
 * timer entries unless the live room reports a teacher, then attaches click handlers. Every
 * handler first publishes false on the ToolBox subject. It then publishes a reminder if the class
 * has not started, or publishes true on the subject for its own tool. A touch on the root view
 * also publishes false on ToolBox. The constructor uses the view and $ helper available once the
 * superclass constructor returns.
 */
package com.baijiayun.groupclassui.window.toolbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.window.BaseWindow;

public class ToolboxWindow extends BaseWindow {
    @SuppressLint("ClickableViewAccessibility")
    public ToolboxWindow(Context context) {
        super(context);
        // One Drawable variable is reused for all five icons; each icon is loaded, sized and
        // attached before the next assignment replaces it.
        Drawable drawable;
        TextView tvBrowser = $.id(R.id.window_toolbox_browser).view();
        drawable = context.getResources().getDrawable(R.drawable.ic_browser);
        // setCompoundDrawables draws with the bounds the drawable already has, so the 57 dp
        // square, converted to pixels, must be set first or the icon would have empty bounds.
        drawable.setBounds(0, 0, DisplayUtils.dip2px(context, 57),
                DisplayUtils.dip2px(context, 57));
        tvBrowser.setCompoundDrawables(null, drawable, null, null);
        TextView tvSmallBlackboard = $.id(R.id.window_toolbox_small_blackboard).view();
        drawable = context.getResources().getDrawable(R.drawable.ic_small_blackboard);
        drawable.setBounds(0, 0, DisplayUtils.dip2px(context, 57),
                DisplayUtils.dip2px(context, 57));
        tvSmallBlackboard.setCompoundDrawables(null, drawable, null, null);
        TextView tvAnswerer = $.id(R.id.window_toolbox_answerer).view();
        drawable = context.getResources().getDrawable(R.drawable.ic_answerer);
        drawable.setBounds(0, 0, DisplayUtils.dip2px(context, 57),
                DisplayUtils.dip2px(context, 57));
        tvAnswerer.setCompoundDrawables(null, drawable, null, null);
        TextView tvResponder = $.id(R.id.window_toolbox_responder).view();
        drawable = context.getResources().getDrawable(R.drawable.ic_responder);
        drawable.setBounds(0, 0, DisplayUtils.dip2px(context, 57),
                DisplayUtils.dip2px(context, 57));
        tvResponder.setCompoundDrawables(null, drawable, null, null);
        TextView tvTimer = $.id(R.id.window_toolbox_timer).view();
        drawable = context.getResources().getDrawable(R.drawable.ic_timer);
        drawable.setBounds(0, 0, DisplayUtils.dip2px(context, 57),
                DisplayUtils.dip2px(context, 57));
        tvTimer.setCompoundDrawables(null, drawable, null, null);

        // Students keep only the browser and small blackboard entries; the hidden ones stay wired
        // below but a gone view receives no taps.
        if (!iRouter.getLiveRoom().isTeacher()) {
            $.id(R.id.window_toolbox_answerer).gone();
            $.id(R.id.window_toolbox_responder).gone();
            $.id(R.id.window_toolbox_timer).gone();
        }

        $.id(R.id.window_toolbox_browser).clicked(v -> {
            // This false is sent before the class check, so it goes out even when the tool is then
            // refused.
            iRouter.getSubjectByKey(EventKey.ToolBox).onNext(false);
            if (!iRouter.getLiveRoom().isClassStarted()) {
                // All five entries use the same not-started reminder text.
                iRouter.getSubjectByKey(EventKey.ReminderMessage)
                        .onNext(context.getString(R.string.interactive_class_browser_class_not_start_tips));
                return;
            }
            iRouter.getSubjectByKey(EventKey.OpenBrowserWindow).onNext(true);
        }).id(R.id.window_toolbox_small_blackboard).clicked(v -> {
            iRouter.getSubjectByKey(EventKey.ToolBox).onNext(false);
            if (!iRouter.getLiveRoom().isClassStarted()) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage)
                        .onNext(context.getString(R.string.interactive_class_browser_class_not_start_tips));
                return;
            }
            iRouter.getSubjectByKey(EventKey.SbbOpenWindow).onNext(true);
        }).id(R.id.window_toolbox_responder).clicked(v -> {
            iRouter.getSubjectByKey(EventKey.ToolBox).onNext(false);
            if (!iRouter.getLiveRoom().isClassStarted()) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage)
                        .onNext(context.getString(R.string.interactive_class_browser_class_not_start_tips));
                return;
            }
            iRouter.getSubjectByKey(EventKey.Responder).onNext(true);
        }).id(R.id.window_toolbox_answerer).clicked(v -> {
            iRouter.getSubjectByKey(EventKey.ToolBox).onNext(false);
            if (!iRouter.getLiveRoom().isClassStarted()) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage)
                        .onNext(context.getString(R.string.interactive_class_browser_class_not_start_tips));
                return;
            }
            iRouter.getSubjectByKey(EventKey.TeacherAnswererWindow).onNext(true);

        }).id(R.id.window_toolbox_timer).clicked(v -> {
            iRouter.getSubjectByKey(EventKey.ToolBox).onNext(false);
            if (!iRouter.getLiveRoom().isClassStarted()) {
                iRouter.getSubjectByKey(EventKey.ReminderMessage)
                        .onNext(context.getString(R.string.interactive_class_browser_class_not_start_tips));
                return;
            }
            iRouter.getSubjectByKey(EventKey.TeacherTimerWindow).onNext(true);

        });

        // Returning true consumes the touch, so a touch on the panel's own background only
        // publishes false on ToolBox and goes no further.
        view.setOnTouchListener((v, event) -> {
            iRouter.getSubjectByKey(EventKey.ToolBox).onNext(false);
            return true;
        });
    }

    @Override
    protected View onCreateView(Context context) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied
        // here.
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_toolbox, null);
    }
}
