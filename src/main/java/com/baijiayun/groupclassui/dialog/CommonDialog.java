/*
 * General message dialog with an optional icon and custom button texts. Constructors store the
 * text, icon and listener, and the chainable setters store the button labels. onCreate applies all
 * of them once, so everything must be set before the first show. With a listener, both buttons
 * pass this dialog to it and neither dismisses on its own.
 */
package com.baijiayun.groupclassui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;

public class CommonDialog extends BaseDialog {

    public interface ICommonDialogListener {
        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    private ICommonDialogListener listener;
    private Button positiveBtn;
    private Button negativeBtn;

    private String text;
    private String positiveRes;
    private String negativeRes;
    private boolean justShowConfirmBtn;
    private int drawable;

    public CommonDialog(@NonNull Context context, String text, ICommonDialogListener listener) {
        // -1 means no icon, since onCreate shows the icon only for ids above zero.
        this(context, text, -1, false, listener);
    }

    public CommonDialog(@NonNull Context context, String text, @DrawableRes int iconId, ICommonDialogListener listener) {
        this(context, text, iconId, false, listener);
    }

    public CommonDialog(@NonNull Context context, String text, @DrawableRes int iconId,
                        boolean justShowConfirmBtn, ICommonDialogListener listener) {
        super(context);
        this.text = text;
        this.drawable = iconId;
        this.justShowConfirmBtn = justShowConfirmBtn;
        this.listener = listener;
    }

    /**
     * Returns this for chaining. Read only in onCreate, so calls after the first show have no
     * effect.
     */
    public CommonDialog setNegativeRes(String negativeRes) {
        this.negativeRes = negativeRes;
        return this;
    }

    public CommonDialog setPositiveRes(String positiveRes) {
        this.positiveRes = positiveRes;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_group_window_common);
        positiveBtn = findViewById(R.id.window_common_confirm);
        negativeBtn = findViewById(R.id.window_common_close);
        // Hides only the negative button; the positive button stays visible.
        if (justShowConfirmBtn) {
            negativeBtn.setVisibility(View.GONE);
        }
        // Without a listener, only the negative button gets a handler here, and it dismisses; the
        // positive button receives none.
        if (listener == null) {
            negativeBtn.setOnClickListener(view -> dismiss());
        } else {
            // Captured once here, so replacing the listener field after onCreate does not change
            // what the buttons call.
            ICommonDialogListener dialogListener = listener;
            negativeBtn.setOnClickListener(view -> dialogListener.onCancel(this));
            positiveBtn.setOnClickListener(view -> dialogListener.onConfirm(this));
        }
        // Example: an iconId of -1 or 0 hides the icon view, while a positive resource id loads it
        // through ContextCompat.
        if (drawable > 0) {
            ((ImageView) findViewById(R.id.window_common_icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), drawable));
        } else {
            findViewById(R.id.window_common_icon).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.window_common_label)).setText(text);
        // Null or empty labels leave the layout's default button text.
        if (!TextUtils.isEmpty(negativeRes)) {
            negativeBtn.setText(negativeRes);
        }
        if (!TextUtils.isEmpty(positiveRes)) {
            positiveBtn.setText(positiveRes);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the listener field when detached; the button handlers keep their own reference.
        listener = null;
    }
}
