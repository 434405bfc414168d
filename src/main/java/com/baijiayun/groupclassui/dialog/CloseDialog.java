/*
 * Close-confirmation dialog built on the reenter-room layout. onCreate hides the title, relabels
 * the backward button as close and the reenter button as cancel, restyles cancel white with black
 * text, and shows errorMessage. Both buttons only pass this dialog to the listener, so the
 * listener decides whether to dismiss.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.R;

public class CloseDialog extends BaseDialog {

    public interface OnClickListener {
        void confirm(CloseDialog dialog);

        void cancel(CloseDialog dialog);
    }

    private OnClickListener onClickListener;

    /**
     * Default prompt. It is read only in onCreate, so setErrorMessage must be called before the
     * dialog is first shown to take effect.
     */
    private String errorMessage = "确认关闭？";

    public CloseDialog(@NonNull Context context) {
        super(context);
    }

    public CloseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CloseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_group_window_reenteroom);
        ImageView iconView = findViewById(R.id.window_timeout_icon);
        iconView.setImageResource(R.drawable.ic_warning);
        TextView backwardBtn = findViewById(R.id.window_backward_btn);
        TextView reenterBtn = findViewById(R.id.window_reenter_btn);
        backwardBtn.setText(getContext().getString(R.string.interactive_class_browser_close_btn_close));
        TextView errorMessageView = findViewById(R.id.window_text_label);

        errorMessageView.setText(errorMessage);
        findViewById(R.id.window_text_title).setVisibility(View.GONE);
        reenterBtn.setText(getContext().getString(R.string.interactive_class_browser_close_btn_cancel));
        reenterBtn.setBackgroundResource(R.drawable.bg_btn_ripple_white);
        reenterBtn.setTextColor(Color.BLACK);
        // The backward button maps to confirm and the reenter button below maps to cancel. With a
        // null listener, both clicks do nothing.
        backwardBtn.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.confirm(this);
            }
        });
        reenterBtn.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.cancel(this);
            }
        });
    }

    /**
     * Has no effect on a dialog that is already created, since the label is filled only in
     * onCreate.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
