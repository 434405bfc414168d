package com.nj.baijiayun.module_main.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.base.BaseFragment;

final class HomeTabTitleObserver implements LifecycleObserver {

    /**
     * Must be set before the owner reaches ON_RESUME, or onResume throws NullPointerException.
     */
    BaseFragment fragment;

    /**
     * Runs only on ON_RESUME and reattaches the toolbar every time the fragment resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        AppLogger.d("HomeTabTitleViewHelper  " + fragment.getLifecycle().getCurrentState());
        StatusBarHelper.attachToolbar(fragment.getToolbar(), "9999");
    }
}
