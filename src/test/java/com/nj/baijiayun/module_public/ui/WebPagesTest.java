package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WebPagesTest {

    @Test
    public void collectInfoPageCarriesTheTokenAndClosesOnItsSuccessAction() {
        UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
        userApi.sendSmsCode("13800000041", "login").blockingFirst();
        String code = ApiServer.get().data.getAsJsonObject("account").getAsJsonObject("sms_codes").get("13800000041").getAsString();
        LoginBean newUser = userApi.loginByCode("13800000041", code, 2).blockingFirst().getData();
        // The user is set as pending rather than saved, so the login asserted at the end follows
        // the success action.
        UserInfoHelper.getInstance().setPendingLoginBean(newUser);

        CollectInfoActivity activity = Robolectric.setupActivity(CollectInfoActivity.class);
        AppWebView page = activity.findViewById(R.id.appWebView);
        // The page's URL must carry the new user's login token as its token parameter.
        assertTrue(page.getUrl().contains("get-user-info?token=" + newUser.getLoginToken()));
        // Another action of the page changes nothing here.
        page.getWebViewClient().shouldOverrideUrlLoading(page, "yy://jsAction/" + Uri.encode("{\"name\":\"share\"}"));
        assertFalse(activity.isFinishing());

        page.getWebViewClient().shouldOverrideUrlLoading(page, "yy://jsAction/" + Uri.encode("{\"name\":\"collectInfoSuccess\"}"));
        assertTrue(activity.isFinishing());
        // After the success action the pending user counts as logged in.
        assertTrue(UserInfoHelper.getInstance().isLogin());
    }
}
