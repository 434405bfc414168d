/*
 * Gives every screen a shared lifecycle. onCreate injects when asked, registers the activity with
 * AppActivityManager and wraps the bindLayout view in a MultipleStatusView that switches between
 * loading, content, empty and error. onDestroy undoes these steps in reverse. The class also
 * answers the BaseView2 calls made by presenters and by hosted BaseFragments: a reused loading
 * dialog, toasts and the login route.
 */
package com.nj.baijiayun.module_common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.manager.AppActivityManager;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * Activity base of the app: dagger-android injects the presenter and the fragment injector (see
 * BaseActivity_MembersInjector), the presenter is attached to this screen while it lives, and the
 * page is built in the order initParams, bindLayout, initView, registerListener, initData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView2 {

    protected P mPresenter;

    /**
     * Package-private so BaseActivity_MembersInjector can set it; BaseFragment.onAttach reads it
     * so that hosted fragments can inject themselves.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    protected MultipleStatusView statusView;

    /**
     * Created on the first showLoadV and then reused, so an activity has at most one loading
     * dialog.
     */
    private IosLoadingDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fragment injector is set before restored
        // fragments attach. If the Application lacks HasActivityInjector, the screen runs
        // uninjected with a null presenter instead of AndroidInjection throwing.
        if (needAutoInject() && getApplication() instanceof HasActivityInjector) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        initParams();
        // The status view is the real content root. Subclasses see only their bindLayout view
        // inside it, and BaseAppActivity inserts its toolbar into it.
        statusView = new MultipleStatusView(this);
        statusView.setContentView(LayoutInflater.from(this).inflate(bindLayout(), statusView, false));
        setContentView(statusView);
        // attachView runs after setContentView, so a presenter may already use the toolbar, as
        // DemoPresenter does. It runs before initView, so views set up there are not ready yet.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(savedInstanceState);
        registerListener();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so its window does not outlive the
        // activity.
        closeLoadV();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        AppActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The injector of the fragments this activity hosts.
     */
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * False for screens the app component does not bind.
     */
    public boolean needAutoInject() {
        return true;
    }

    protected void initParams() {
    }

    protected abstract int bindLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected void registerListener() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showLoadV() {
        showLoadV("");
    }

    @Override
    public void showLoadV(String content) {
        // A second call only replaces the message on the existing dialog.
        if (loadingDialog == null) {
            loadingDialog = new IosLoadingDialog(this, content);
        } else {
            loadingDialog.setMessage(content);
        }
        loadingDialog.show();
    }

    @Override
    public void closeLoadV() {
        // Does nothing when no dialog was made or it is already hidden, which lets onDestroy call
        // it unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showToastMsg(int msg) {
        ToastUtils.show(this, getString(msg));
    }

    @Override
    public void jumpToLogin() {
        ARouter.getInstance().build("/public/login").navigation(this);
    }

    @Override
    public void showLoadView() {
        // The four status methods need onCreate to have run, because statusView is null before
        // that.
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
