/*
 * Runnable that writes a fixed string into the activity's log text view; post it so that setText
 * runs on the UI thread.
 */
package com.baijiayun.groupclassui.global;

class LogRunnable implements Runnable {
  final GroupClassActivity activity;
  final String log;

  LogRunnable(GroupClassActivity activity, String log) {
    this.activity = activity;
    this.log = log;
  }

  @Override
  public void run() {
    activity.mActivityGroupClassTvLog.setText(log);
  }
}
