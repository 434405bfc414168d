/*
 * Builds a dialog with the BasicBottomDialog style whose window sits on the bottom edge, fills the
 * screen width and dims what lies behind it, for subclasses to fill through setContentView.
 */
package com.baijiayun.lib_push.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telvetro.lib_push.R;

public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
        super(context, R.style.BasicBottomDialog);
        setDialogTheme();
    }

    private void setDialogTheme() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }
}
