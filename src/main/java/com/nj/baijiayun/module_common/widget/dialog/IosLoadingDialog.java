/*
 * A Dialog whose layout, built in code, stacks a ProgressBar above a message line; setMessage can
 * change the message while the dialog shows.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal loading indicator: a spinner over an optional message.
 */
public class IosLoadingDialog extends Dialog {

    private final TextView messageView;

    public IosLoadingDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        layout.addView(messageView);
        // Called before setContentView, so an empty message is already hidden when the dialog
        // first shows.
        setMessage(message);
        setContentView(layout);
        // Back presses don't close it, so callers must dismiss it themselves.
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Null and empty both hide the message line, leaving the spinner alone.
        messageView.setVisibility(message == null || message.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }
}
