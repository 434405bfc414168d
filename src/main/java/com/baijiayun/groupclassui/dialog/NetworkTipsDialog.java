/*
 * Shows a network tip text, passed to the constructor, with one button. The button calls onConfirm
 * but does not dismiss, leaving that to the listener.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.R;

public class NetworkTipsDialog extends BaseDialog {
    private String tips;
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public NetworkTipsDialog(@NonNull Context context, String tips) {
        super(context);
        // Applied only in onCreate, and this class offers no way to change the text afterwards.
        this.tips = tips;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_group_window_network_tips);
        ((TextView) findViewById(R.id.window_network_tips_text)).setText(tips);
        findViewById(R.id.window_network_tips_btn).setOnClickListener(view -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }
}
