/*
 * Exit dialog whose label and evaluation button depend on flags that must be set before the first
 * show, because onCreate reads them once. The close button calls onExit and the evaluation button
 * calls onExitExp, and neither dismisses. Only the cancel control dismisses.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.R;

public class ExitDialog extends BaseDialog {
    public interface OnExitListener {
        void onExit();

        void onExitExp();
    }

    /**
     * isAssistant matters only when both enableEndClass and enableReport are true.
     */
    private boolean isAssistant;
    private boolean enableEndClass;
    private boolean enableReport = false;
    private OnExitListener onExitListener;

    public void enableReport(boolean enable) {
        this.enableReport = enable;
    }

    public void setAssistant(boolean assistant) {
        isAssistant = assistant;
    }

    public void setEnableEndClass(boolean enableEndClass) {
        this.enableEndClass = enableEndClass;
    }

    public ExitDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnExitListener(OnExitListener onExitListener) {
        this.onExitListener = onExitListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_group_window_exit);
        findViewById(R.id.window_exit_bg).setOnClickListener(view -> {
            // 拦截事件
        });
        findViewById(R.id.window_exit_close_cancel).setOnClickListener(view -> dismiss());
        // Example: enableEndClass false gives the student label and leaves the evaluation button
        // as the layout has it. True with enableReport true shows the button, with the student
        // label for an assistant and the teacher label otherwise. True with enableReport false
        // gives the teacher label and hides the button.
        if (!enableEndClass) {
            ((TextView) findViewById(R.id.window_exit_label)).setText(R.string.interactive_class_exit_student_label);
        } else if (enableReport) {
            if (isAssistant) {
                ((TextView) findViewById(R.id.window_exit_label)).setText(R.string.interactive_class_exit_student_label);
                findViewById(R.id.window_exit_exp_btn).setVisibility(View.VISIBLE);
            } else {
                ((TextView) findViewById(R.id.window_exit_label)).setText(R.string.interactive_class_exit_teacher_label);
                findViewById(R.id.window_exit_exp_btn).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) findViewById(R.id.window_exit_label)).setText(R.string.interactive_class_exit_teacher_label);
            //隐藏评价按钮
            findViewById(R.id.window_exit_exp_btn).setVisibility(View.GONE);
        }

        // Does not dismiss; the listener handles the exit.
        findViewById(R.id.window_exit_close_btn).setOnClickListener(view -> {
            if (onExitListener != null) {
                onExitListener.onExit();
            }
        });
        findViewById(R.id.window_exit_exp_btn).setOnClickListener(view -> {
            if (onExitListener != null) {
                onExitListener.onExitExp();
            }
        });
    }
}
