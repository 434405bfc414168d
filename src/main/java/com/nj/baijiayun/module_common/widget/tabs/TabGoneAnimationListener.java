/*
 * Listens for the end of PopupTab's mask fade-out and then sets the mask GONE, so it no longer
 * covers the parent or catches taps.
 */
package com.nj.baijiayun.module_common.widget.tabs;

import android.view.View;
import android.view.animation.Animation;

class TabGoneAnimationListener implements Animation.AnimationListener {
    final PopupTab tab;

    TabGoneAnimationListener(PopupTab tab) {
        this.tab = tab;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        tab.maskView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
