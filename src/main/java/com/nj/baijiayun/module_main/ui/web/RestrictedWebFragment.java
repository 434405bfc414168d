package com.nj.baijiayun.module_main.ui.web;

import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;

/**
 * A web tab only a signed-in user may see: signed out, it opens the login page instead, and loads
 * when it is shown again after the login.
 */
public class RestrictedWebFragment extends WebFragment {

    @Override
    public void loadUrl() {
        // Signed out, nothing loads. The login page opens, and the tab stays blank until loadUrl
        // runs again.
        if (UserInfoHelper.getInstance().isLogin()) {
            super.loadUrl();
        } else {
            CourseNavigator.openLogin();
        }
    }
}
