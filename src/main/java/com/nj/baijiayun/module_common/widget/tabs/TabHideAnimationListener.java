/*
 * Listens for the end of PopupTab's slide-out and then sets the content view INVISIBLE. It stays
 * hidden until setSelected makes it visible again.
 */
package com.nj.baijiayun.module_common.widget.tabs;

import android.view.View;
import android.view.animation.Animation;

class TabHideAnimationListener implements Animation.AnimationListener {
    final PopupTab tab;

    TabHideAnimationListener(PopupTab tab) {
        this.tab = tab;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        tab.contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
