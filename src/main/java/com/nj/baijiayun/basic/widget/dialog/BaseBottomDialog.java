/*
 * Dialog using the bottom-dialog theme whose window sits at the bottom edge, fills the width and
 * dims what lies behind it.
 */
package com.nj.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.nj.baijiayun.basic.R;

/**
 * <pre>
 *
 * 统一封装dialog底部弹窗规范配置
 * </pre>
 */

public class BaseBottomDialog extends Dialog {
    public BaseBottomDialog(Context context) {
        super(context, R.style.BasicCommonBottomDialog);
        // The window is set up in the constructor, so gravity and dimming are already in place
        // when the dialog is shown.
        setupWindow();
    }

    private void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


}
