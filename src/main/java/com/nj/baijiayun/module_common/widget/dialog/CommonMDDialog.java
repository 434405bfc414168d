/*
 * Builds its layout in code: a vertical column with a centred message above an end-aligned row of
 * cancel and confirm buttons. Both buttons close the dialog until a confirm listener is set. Each
 * setter returns the dialog, so calls chain after construction.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nj.baijiayun.basic.widget.dialog.CommonDialog;

/**
 * A centred message dialog with a cancel and a confirm button; cancel closes it, confirm runs the
 * confirm listener.
 */
public class CommonMDDialog extends CommonDialog {

    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    private final TextView contentView;
    private final Button negativeButton;
    private final Button positiveButton;

    public CommonMDDialog(Context context) {
        // Uses the basic module's BasicCommonDialog style.
        this(context, com.nj.baijiayun.basic.R.style.BasicCommonDialog);
    }

    public CommonMDDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 20dp in pixels, used for the top and side padding; the bottom gets half, so at density
        // 3.0 that is 60px and 30px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding / 2);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        layout.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setText(android.R.string.cancel);
        negativeButton.setOnClickListener(v -> dismiss());
        positiveButton = new Button(context);
        positiveButton.setText(android.R.string.ok);
        // The default confirm action, which setOnPositiveClickListener replaces.
        positiveButton.setOnClickListener(v -> dismiss());
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        layout.addView(buttons);
        setFullHeight().addContent(layout);
    }

    public CommonMDDialog hideNegativeButton() {
        // GONE rather than INVISIBLE, so the confirm button alone remains in the row.
        negativeButton.setVisibility(View.GONE);
        return this;
    }

    public CommonMDDialog setContentTxt(String content) {
        contentView.setText(content);
        return this;
    }

    public CommonMDDialog setPositiveTxt(int textRes) {
        positiveButton.setText(textRes);
        return this;
    }

    public CommonMDDialog setOnPositiveClickListener(OnPositiveClickListener listener) {
        // This replaces the default dismiss, so the dialog stays open unless the listener closes
        // it; the listener is first used only when the button is tapped.
        positiveButton.setOnClickListener(v -> listener.onPositiveClick());
        return this;
    }
}
