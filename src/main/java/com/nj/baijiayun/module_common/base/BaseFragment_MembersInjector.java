package com.nj.baijiayun.module_common.base;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.presenter.BasePresenter;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field injection of BaseFragment, called by the app component for each fragment it builds.
 */
public final class BaseFragment_MembersInjector {

    /**
     * Writes the field directly. The host injector must run in onAttach, before initView reads the
     * presenter.
     */
    public static <P extends BasePresenter> void injectPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectFragmentInjector(BaseFragment<?> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
