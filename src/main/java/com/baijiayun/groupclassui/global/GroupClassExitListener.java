/*
 * Handles the two choices of the exit dialog by ending the class when allowed, clearing video
 * windows and dismissing the dialog. onExit also finishes the activity, while onExitExp leaves it
 * open with isEnterExpReport set to true.
 */
package com.baijiayun.groupclassui.global;

import com.baijiayun.groupclassui.dialog.ExitDialog;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;

import java.util.List;

class GroupClassExitListener implements ExitDialog.OnExitListener {

  final GroupClassActivity activity;

  GroupClassExitListener(GroupClassActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onExit() {
    activity.isEnterExpReport = false;
    // Only a teacher ends the class on this path; onExitExp checks enableClassStart() instead, so
    // the two paths can decide differently for the same user.
    if (activity.router.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher &&
        activity.router.getLiveRoom().isClassStarted()) {
      activity.router.getLiveRoom().requestClassEnd();
      List<LPPlayerViewUpdateModel.PlayerPosition> list = (List<LPPlayerViewUpdateModel.PlayerPosition>)
          activity.router.getObjectByKey(EventKey.AllPlayerViewList);
      // Only the first stored player position is used; an absent or empty list skips the cleanup.
      if (list != null && !list.isEmpty())
        activity.clearAllVideoWindow(list.get(0).id, list.get(0).mediaId);
    }
    activity.exitDialog.dismiss();
    activity.finish();
  }

  @Override
  public void onExitExp() {
    activity.isEnterExpReport = true;
    if (activity.enableClassStart() && activity.router.getLiveRoom().isClassStarted()) {
      activity.router.getLiveRoom().requestClassEnd();
      List<LPPlayerViewUpdateModel.PlayerPosition> list = (List<LPPlayerViewUpdateModel.PlayerPosition>)
          activity.router.getObjectByKey(EventKey.AllPlayerViewList);
      if (list != null && !list.isEmpty())
        activity.clearAllVideoWindow(list.get(0).id, list.get(0).mediaId);
    }
    activity.exitDialog.dismiss();
  }
}
