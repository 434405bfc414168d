/*
 * Shows the "get-user-info" web page inside the base web fragment, passing the current user's
 * login token. When the page sends a "collectInfoSuccess" JS action, the held user info is saved
 * again, then the host activity and any open LoginActivity are finished.
 */
package com.nj.baijiayun.module_public.fragment;

import android.os.Bundle;

import com.nj.baijiayun.basic.manager.AppActivityManager;
import com.nj.baijiayun.module_public.temple.BaseWebFragment;
import com.nj.baijiayun.module_public.util.UrlUtils;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.temple.JsActionDataBean;
import com.nj.baijiayun.module_public.ui.LoginActivity;

public class CollectInfoFragment extends BaseWebFragment {
    @Override
    protected String getToken() {
        UserInfoBean bean = UserInfoHelper.getInstance().getUserInfo();
        return bean != null ? bean.getLoginToken() : "";
    }

    @Override
    public void onJsAction(JsActionDataBean bean) {
        // The base handling runs first for every action, and the success case is only added on
        // top.
        super.onJsAction(bean);
        if ("collectInfoSuccess".equals(bean.getName())) {
            // The held login is signed in before both screens close.
            UserInfoHelper.getInstance().saveUserInfo(UserInfoHelper.getInstance().getUserInfo());
            getActivity().finish();
            AppActivityManager.getInstance().finishActivity(LoginActivity.class);
        }
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Set after super.initArguments, so this URL is what is in place once it returns.
        url = UrlUtils.getH5Url("get-user-info");
    }
}
