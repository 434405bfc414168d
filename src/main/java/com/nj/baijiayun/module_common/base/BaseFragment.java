/*
 * Mirrors BaseActivity for fragments and wraps the page in its own MultipleStatusView. Toasts and
 * the four status views are handled here. The loading dialog and the login route are passed to the
 * hosting BaseActivity and do nothing under any other host.
 */
package com.nj.baijiayun.module_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_common.presenter.BasePresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Fragment base of the app. On attach it is injected by its host's fragment injector (the parent
 * fragment's, else the activity's), which the app component binds; its presenter is attached while
 * its view lives, and the page is built in the order getLayoutId, initView, registerListener,
 * initData.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView2 {

    protected P mPresenter;

    /**
     * Set by BaseFragment_MembersInjector; child fragments read it in onAttach to inject
     * themselves through this fragment.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    protected MultipleStatusView statusView;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        // A parent BaseFragment is checked first, so nested fragments use their parent's bindings.
        // A parent that is not a BaseFragment falls through to the activity.
        DispatchingAndroidInjector<Fragment> hostInjector = null;
        if (getParentFragment() instanceof BaseFragment) {
            hostInjector = ((BaseFragment<?>) getParentFragment()).fragmentInjector;
        } else if (getActivity() instanceof BaseActivity) {
            hostInjector = ((BaseActivity<?>) getActivity()).fragmentInjector;
        }
        // With no injector, because the host was not injected or is no base class, the fragment
        // keeps a null presenter instead of failing. maybeInject likewise skips fragment classes
        // that have no binding.
        if (hostInjector != null) {
            hostInjector.maybeInject(this);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view becomes the fragment's root, so getView() returns it rather than the
        // layout; initView receives the inner content view.
        statusView = new MultipleStatusView(inflater.getContext());
        statusView.setContentView(inflater.inflate(getLayoutId(), statusView, false));
        return statusView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter attaches on each view creation and detaches in onDestroyView. A fragment
        // coming back from the back stack is therefore attached again, to its new views.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(statusView.getContentView());
        registerListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * The view a title bar is attached to: this page's root column.
     */
    public View getToolbar() {
        return statusView;
    }

    /**
     * The page's content, the view made from getLayoutId; null before the view is created.
     */
    public View getContentView() {
        return statusView == null ? null : statusView.getContentView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public void registerListener() {
    }

    public void initData() {
    }

    @Override
    public void showLoadV() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).showLoadV();
    }

    @Override
    public void showLoadV(String content) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).showLoadV(content);
    }

    @Override
    public void closeLoadV() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).closeLoadV();
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void showToastMsg(int msg) {
        ToastUtils.show(getContext(), getString(msg));
    }

    @Override
    public void jumpToLogin() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).jumpToLogin();
    }

    @Override
    public void showLoadView() {
        // statusView is null before onCreateView, so these calls belong in initView or later.
        statusView.showLoading();
    }

    @Override
    public void showContentView() {
        statusView.showContent();
    }

    @Override
    public void showNoDataView() {
        statusView.showEmpty();
    }

    @Override
    public void showErrorDataView() {
        statusView.showError();
    }
}
