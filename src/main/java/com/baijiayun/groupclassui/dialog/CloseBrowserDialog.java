/*
 * Confirmation dialog for closing the browser. The close icon and the cancel button only dismiss,
 * while the close button only notifies the listener.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.R;

public class CloseBrowserDialog extends BaseDialog {

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener onCloseListener;

    public CloseBrowserDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_close_browser);
        findViewById(R.id.window_close_browser_iv_close).setOnClickListener(view -> dismiss());
        // This button does not dismiss, so the listener must do that if needed. The field is read
        // at click time, so the listener may be set before or after show.
        findViewById(R.id.window_close_browser_btn_close).setOnClickListener(view -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
        findViewById(R.id.window_close_browser_btn_cancel).setOnClickListener(view -> dismiss());
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
