/*
 * Dialog callbacks bound to the activity: confirming asks it to switch mode, and cancelling does
 * nothing here.
 */
package com.baijiayun.groupclassui.global;

import com.baijiayun.groupclassui.dialog.BaseDialog;
import com.baijiayun.groupclassui.dialog.CommonDialog;

class CommonDialogListener implements CommonDialog.ICommonDialogListener {

  final GroupClassActivity activity;

  CommonDialogListener(GroupClassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm(BaseDialog dialog) {
    activity.requestSwitchMode();
  }

  @Override
  public void onCancel(BaseDialog dialog) {

  }
}
