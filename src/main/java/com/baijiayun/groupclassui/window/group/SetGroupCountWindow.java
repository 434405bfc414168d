/*
 * Reads a group count from a text field and passes it to the next-step listener only when it does
 * not exceed the number of users in the speak queue. The close button sends false on the
 * group-manage router subject.
 */
package com.baijiayun.groupclassui.window.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseWindow;

/**
 * First step of grouping: how many groups to make, from 1 to the number of seated users; 0 starts
 * with no groups made.
 */
public class SetGroupCountWindow extends BaseWindow {

    private OnNextStepListener onNextStepListener;

    public SetGroupCountWindow(Context context) {
        super(context);
        // Drops any touch listener set on the root view.
        view.setOnTouchListener(null);
        EditText etCount = $.id(R.id.window_set_group_count_et).view();
        $.id(R.id.window_set_group_count_close).clicked(v -> iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(false));
        $.id(R.id.window_set_group_count_next).clicked(v -> {
            String text = etCount.getText().toString().trim();
            // An empty or blank field counts as 0, which passes the check below and reaches the
            // listener.
            int count = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
            int seated = iRouter.getLiveRoom().getSpeakQueueVM().getSpeakQueueList().size();
            // Example: with 5 in the queue, typing 6 shows a toast naming 5 and stops, while
            // typing 5 goes through.
            if (count > seated) {
                showToastMessage("最多只能创建" + seated + "个分组");
                return;
            }
            if (onNextStepListener != null) {
                onNextStepListener.onNextStep(count);
            }
        });
    }

    public void setOnNextStepListener(OnNextStepListener onNextStepListener) {
        this.onNextStepListener = onNextStepListener;
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.window_set_group_count, null);
    }

    public interface OnNextStepListener {
        void onNextStep(int groupNum);
    }
}
