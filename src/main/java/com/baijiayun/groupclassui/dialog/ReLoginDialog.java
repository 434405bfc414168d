/*
 * Error dialog on the reenter-room layout that offers reenter and back actions. Callers set an
 * LPError or a message, plus the listener, before the first show. onCreate adjusts the buttons and
 * texts by error code, applies the message, and wires both buttons, neither of which dismisses by
 * itself.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.context.LPError;

public class ReLoginDialog extends BaseDialog {

    /**
     * Also copies the error's message, so a later setErrorMessage overrides it and a later
     * setError overrides an earlier message.
     */
    public void setError(LPError lpError) {
        this.lpError = lpError;
        this.errorMessage = lpError.getMessage();
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOnReEnterRoomListener(OnReEnterRoomListener onReEnterRoomListener) {
        this.onReEnterRoomListener = onReEnterRoomListener;
    }

    public interface OnReEnterRoomListener{
        void reEnter(boolean byTeacher);
        void back();
    }

    private OnReEnterRoomListener onReEnterRoomListener;

    private LPError lpError;

    /**
     * When false, the reenter button is hidden even if the error code gave it a new label.
     */
    private boolean isNeedReEnter = true;

    private String errorMessage = null;

    public ReLoginDialog(@NonNull Context context) {
        super(context);
    }

    public ReLoginDialog(@NonNull Context context, boolean isNeedReEnter) {
        super(context);
        this.isNeedReEnter = isNeedReEnter;
    }

    public ReLoginDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ReLoginDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_group_window_reenteroom);
        TextView backwardBtn = findViewById(R.id.window_backward_btn);
        if (lpError != null) {
            backwardBtn.setText(getContext().getString(R.string.interactive_class_i_know));
            // Codes -23 and -52 hide reenter, while -39 relabels reenter, the label and the title
            // and shows the title. Other codes keep the layout texts apart from the back button.
            if (lpError.getCode() == -23L ||
                    lpError.getCode() == -52L) {
                findViewById(R.id.window_reenter_btn).setVisibility(View.GONE);
            } else if (lpError.getCode() == -39L) {
                ((TextView) findViewById(R.id.window_reenter_btn)).setText(getContext().getString(R.string.interactive_class_enter_room));
                ((TextView) findViewById(R.id.window_text_label)).setText(getContext().getString(R.string.interactive_class_login_conflict_tip));
                ((TextView) findViewById(R.id.window_text_title)).setText(getContext().getString(R.string.interactive_class_teacher_in));
                findViewById(R.id.window_text_title).setVisibility(View.VISIBLE);
                // 重新进入房间
            }
        }
        // Runs after the code checks, so a non-empty message replaces the label set for -39 too.
        if (!TextUtils.isEmpty(errorMessage)) {
            ((TextView) findViewById(R.id.window_text_label)).setText(errorMessage);
        }
        // Cleared after use, so a later onCreate would not reapply the message unless it is set
        // again.
        errorMessage = null;
        if (isNeedReEnter) {
            findViewById(R.id.window_reenter_btn).setOnClickListener(view -> {
                if (onReEnterRoomListener != null) {
                    // byTeacher is false only for code -39. Example: no error gives true, and code
                    // -39 gives false.
                    onReEnterRoomListener.reEnter(lpError == null || lpError.getCode() != -39L);
                }
            });
        } else {
            findViewById(R.id.window_reenter_btn).setVisibility(View.GONE);
        }
        findViewById(R.id.window_backward_btn).setOnClickListener(view -> {
            if (onReEnterRoomListener != null) {
                onReEnterRoomListener.back();
            }
        });
    }
}
