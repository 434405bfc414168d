/*
 * Routes the user after a login response. handleLoginResult reads the LoginBean to decide whether
 * profile data must be collected and whether a password must be set. It then either parks the bean
 * in UserInfoHelper as pending or saves it at once. Finally it opens the set-password route or
 * CollectInfoActivity, or closes LoginActivity and shows a success toast.
 */
package com.nj.baijiayun.module_public.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.nj.baijiayun.basic.manager.AppActivityManager;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.ui.CollectInfoActivity;
import com.nj.baijiayun.module_public.ui.LoginActivity;

public class LoginNavigator {

    public static void openCollectInfo(Activity activity) {
        activity.startActivity(new Intent(activity, CollectInfoActivity.class));
    }

    private static void showLoginSuccess() {
        closeLoginPage();
        ToastUtils.show("登陆成功");
    }

    /**
     * 处理登陆逻辑
     */
    public static void handleLogin(Activity activity, LoginBean loginBean) {
        // An empty SMS code makes needSetPwd false, so this path never opens the set-password
        // page.
        handleLoginResult(activity, loginBean, "", false);
    }

    public static void handleLoginResult(Activity activity, LoginBean loginBean, String smsCode, boolean isFromAppInner) {
        // A password is needed only for a new user who logged in from outside the app with a
        // non-empty SMS code.
        boolean needSetPwd = loginBean.isNewUser() && !isFromAppInner && !TextUtils.isEmpty(smsCode);
        boolean needCollectUserInfo = loginBean.needCollectData();
        if (needCollectUserInfo) {
            // On this branch the bean is only stored as pending and is not saved through
            // saveUserInfo.
            UserInfoHelper.getInstance().setPendingLoginBean(loginBean);
            if (needSetPwd) {
                openSetPwdPage(loginBean, smsCode);
            } else {
                // LoginActivity stays open on this branch; any other calling activity is finished
                // before CollectInfoActivity starts.
                if (!(activity instanceof LoginActivity)) {
                    activity.finish();
                }
                activity.startActivity(new Intent(activity, CollectInfoActivity.class));
            }
        } else {
            UserInfoHelper.getInstance().saveUserInfo(loginBean);

            if (needSetPwd) {
                closeLoginPage();
                LoginNavigator.openSetPwdPage(loginBean, smsCode);
            } else {
                showLoginSuccess();
            }
        }

    }

    private static void openSetPwdPage(LoginBean loginBean, String smsCode) {
        // isFromAppInner is always sent as false, which matches the only case where needSetPwd can
        // be true.
        ARouter.getInstance().build("/public/set_pwd")
                .withBoolean("needCollectUserInfo", loginBean.needCollectData())
                .withBoolean("isFromAppInner", false)
                .withString("smsCode", smsCode)
                .navigation();
    }


    private static void closeLoginPage() {
        if (AppActivityManager.getInstance().isActivityExist(LoginActivity.class)) {
            AppActivityManager.getInstance().finishActivity(LoginActivity.class);
        }
    }

}
