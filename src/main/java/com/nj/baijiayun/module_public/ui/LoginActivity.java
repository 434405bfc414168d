/*
 * Sign-in screen that hosts the SMS-code and password pages in fl_content. The SMS-code page is
 * added at first start, and start/pop swap pages on the back stack. One submit button logs in
 * through whichever page's presenter is showing. The WeChat and QQ icons go to this activity's own
 * presenter. Every sign-in path first asks the ProtocolController whether the agreement is
 * accepted and does nothing if not.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.core.contract.LoginView;
import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;
import com.nj.baijiayun.module_public.fragment.ProtocolController;
import com.nj.baijiayun.module_public.mvp.contract.BaseCodeLoginPresenter;
import com.nj.baijiayun.module_public.mvp.contract.BasePasswordLoginPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter;

/**
 * The sign-in screen (route /public/login): the SMS-code page, with the password page started over
 * it (start / pop), the login button of the page shown, the agreement box that each sign-in needs,
 * and the WeChat and QQ sign-ins.
 */
public class LoginActivity extends BaseAppActivity<LoginPresenter> implements LoginView {
    /**
     * Bound to the status view in initView. Each sign-in listener below checks it before acting.
     */
    private final ProtocolController protocolController = new ProtocolController();

    @Override
    protected int bindLayout() {
        return R.layout.public_activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("登录");
        protocolController.bindViews(statusView);
        protocolController.setupProtocolText();
        // Only on a fresh start; after recreation the fragment manager restores the page that was
        // shown. commitNow makes the page present before registerListener's clicks can look it up.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new LoginByCodeFragment()).commitNow();
        }
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (!protocolController.checkProtocolAccepted()) {
                return;
            }
            // The fragment in fl_content must be a BaseFragment, and its presenter must be a
            // code-login or password-login presenter. Anything that is not a code presenter is
            // cast to the password presenter, so a third kind fails with ClassCastException.
            BasePresenter page = ((BaseFragment<?>) getSupportFragmentManager().findFragmentById(R.id.fl_content)).getPresenter();
            if (page instanceof BaseCodeLoginPresenter) {
                ((BaseCodeLoginPresenter) page).login();
            } else {
                ((BasePasswordLoginPresenter) page).login();
            }
        });
        findViewById(R.id.iv_wechat).setOnClickListener(v -> {
            if (protocolController.checkProtocolAccepted()) {
                mPresenter.wechatLogin();
            }
        });
        findViewById(R.id.iv_qq).setOnClickListener(v -> {
            if (protocolController.checkProtocolAccepted()) {
                mPresenter.qqLogin();
            }
        });
    }

    /**
     * Shows page over the current one; pop() or back returns to it.
     */
    public void start(Fragment page) {
        // replace with addToBackStack(null) keeps the replaced page on the back stack, so pop() or
        // the back key brings it back.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).addToBackStack(null).commit();
    }

    public void pop() {
        // Undoes the latest start(). The pop is queued and runs after the current message, not at
        // once.
        getSupportFragmentManager().popBackStack();
    }
}
