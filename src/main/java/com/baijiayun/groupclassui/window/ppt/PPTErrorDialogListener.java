/*
 * Handles the buttons of the animated-PPT load error dialog for a PPT window: cancel asks its
 * PPTView to reload the animated PPT, confirm turns animated PPT off, and both close the dialog.
 */
package com.baijiayun.groupclassui.window.ppt;

import com.baijiayun.groupclassui.dialog.BaseDialog;
import com.baijiayun.groupclassui.dialog.CommonDialog;

class PPTErrorDialogListener implements CommonDialog.ICommonDialogListener {
    final PPTWindowForSecondTemplate pptWindow;

    PPTErrorDialogListener(PPTWindowForSecondTemplate pptWindow) {
        this.pptWindow = pptWindow;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        // pptView is null once the window has run onDestroy, so both handlers check it first.
        if (pptWindow.pptView != null) {
            pptWindow.pptView.reloadAnimPPT();
        }
        dialog.dismiss();
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        if (pptWindow.pptView != null) {
            pptWindow.pptView.setAnimPPTEnable(false);
        }
        dialog.dismiss();
    }
}
