/*
 * Answers the relogin dialog: going back cancels it and finishes the activity, while re-entering
 * calls reEnterRoom(true, choice) and then dismisses the dialog.
 */
package com.baijiayun.groupclassui.global;

import com.baijiayun.groupclassui.dialog.ReLoginDialog;

class ReEnterRoomListener implements ReLoginDialog.OnReEnterRoomListener {
  final GroupClassActivity activity;

  ReEnterRoomListener(GroupClassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void back() {
    activity.reLoginDialog.cancel();
    activity.finish();
  }

  @Override
  public void reEnter(boolean isReEnter) {
    activity.reEnterRoom(true, isReEnter);
    activity.reLoginDialog.dismiss();
  }
}
