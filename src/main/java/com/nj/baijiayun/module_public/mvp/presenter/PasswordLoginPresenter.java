/*
 * Checks the phone and then the password, showing a toast and returning on the first empty one.
 * When both are filled it shows the loading view and submits loginByPassword, and
 * PasswordLoginSubscriber handles the response and closes that view.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.mvp.contract.BasePasswordLoginPresenter;

import javax.inject.Inject;

public class PasswordLoginPresenter extends BasePasswordLoginPresenter {
    @Inject
    UserApi api;

    @Inject
    public PasswordLoginPresenter() {
    }

    @Override
    public void login() {
        if (StringUtils.isEmpty(mView.getPhone())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_phone));
            return;
        }
        if (StringUtils.isEmpty(mView.getPwd())) {
            mView.showToastMsg(BaseApp.getInstance().getString(R.string.public_check_pwd));
            return;
        }
        mView.showLoadV();
        // The api field must have been injected before login is called.
        submitRequest(api.loginByPassword(mView.getPhone(), mView.getPwd(), 1), new PasswordLoginSubscriber(this));
    }
}
