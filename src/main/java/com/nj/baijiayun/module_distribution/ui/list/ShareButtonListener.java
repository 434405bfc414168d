/*
 * Forwards clicks on the share entry to the fragment's shareCourseList, which fetches share info
 * and then opens the dialog.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {

    final DistributionListFragment fragment;

    ShareButtonListener(DistributionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shareCourseList();
    }
}
