package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;

/**
 * Tips and confirmations shown over a small blackboard window, inside the window's own view.
 */
public class SmallBlackboardDialogUtil {

    /**
     * A tip at the foot of the window that stays until the window goes; returns the tip's view.
     */
    public static View showTips(View window, String text) {
        // window must be a ViewGroup, and a FrameLayout or RelativeLayout for overlayParams.
        // Inflating against it with false gives layout params without attaching the tip.
        View tip = LayoutInflater.from(window.getContext()).inflate(R.layout.layout_sbb_tip, (ViewGroup) window, false);
        ((TextView) tip.findViewById(R.id.lp_sbb_tip_content_tv)).setText(text);
        ((ViewGroup) window).addView(tip, overlayParams(window, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return tip;
    }

    /**
     * A tip that goes by itself after the given seconds.
     */
    public static View showTips(View window, String text, int seconds) {
        View tip = showTips(window, text);
        // seconds * 1000L is done in long arithmetic; for example, 3 gives 3000 ms.
        tip.postDelayed(() -> {
            // The tip may already be gone along with its window; in that case removal is skipped.
            if (tip.getParent() != null) {
                ((ViewGroup) tip.getParent()).removeView(tip);
            }
        }, seconds * 1000L);
        return tip;
    }

    /**
     * A message with cancel and confirm; confirm runs the listener, and either closes the dialog.
     */
    public static View showDialog(View window, String text, OnConfirmListener listener) {
        View dialog = LayoutInflater.from(window.getContext()).inflate(R.layout.layout_sbb_dialog, (ViewGroup) window, false);
        ((TextView) dialog.findViewById(R.id.lp_sbb_dialog_content_tv)).setText(text);
        dialog.findViewById(R.id.lp_sbb_dialog_cancel).setOnClickListener(v -> ((ViewGroup) window).removeView(dialog));
        // The dialog is taken off before the listener runs, so the listener may show another one;
        // it still receives this view.
        dialog.findViewById(R.id.lp_sbb_dialog_confirm).setOnClickListener(v -> {
            ((ViewGroup) window).removeView(dialog);
            listener.onConfirm(dialog);
        });
        ((ViewGroup) window).addView(dialog, overlayParams(window, Gravity.CENTER));
        return dialog;
    }

    /**
     * A FrameLayout takes the gravity as is. Any other parent gets RelativeLayout rules: centred
     * horizontally, then CENTER centres vertically and anything else sits at the bottom.
     */
    private static ViewGroup.LayoutParams overlayParams(View window, int gravity) {
        if (window instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        }
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(gravity == Gravity.CENTER ? android.widget.RelativeLayout.CENTER_VERTICAL : android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    public interface OnConfirmListener {
        void onConfirm(View dialog);
    }
}
