/*
 * Base dialog for this package. The one-argument constructor applies a translucent, fullscreen
 * theme with no title bar. onCreate hides the bottom UI through Utils and puts a blur view behind
 * the window's existing content. Subclasses call super.onCreate before setContentView, so this
 * setup runs first.
 */
package com.baijiayun.groupclassui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.widget.GaussianBlurView;

public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss is caught and ignored, so dismiss does not
        // throw to callers.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        // Without a window, neither the UI hiding nor the blur view is applied.
        if (win == null) {
            return;
        }
        Utils.hideBottomUIMenu(win);

        GaussianBlurView gaussianBlurView = new GaussianBlurView(getContext());
        ViewGroup rootView = (ViewGroup) win.getDecorView().getRootView();
        rootView.addView(gaussianBlurView);
        // addView put the blur view last, so moving child 0 to the end draws that earlier child
        // above the blur.
        View viewChild = rootView.getChildAt(0);
        viewChild.bringToFront();
    }
}
