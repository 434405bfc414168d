package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.presenter.BasePresenter;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field injection of BaseActivity, called by the app component for each activity it builds.
 */
public final class BaseActivity_MembersInjector {

    /**
     * Writes the fields directly; mPresenter and fragmentInjector are not private so this class
     * can reach them.
     */
    public static <P extends BasePresenter> void injectPresenters(BaseActivity<P> instance, P presenters) {
        instance.mPresenter = presenters;
    }

    public static void injectFragmentInjector(BaseActivity<?> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
