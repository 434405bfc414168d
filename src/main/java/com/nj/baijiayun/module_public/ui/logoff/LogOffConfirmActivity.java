/*
 * Asks the server to delete the signed-in account when the confirm button is pressed. The callback
 * is given this activity, and onLogOffSuccess signs out locally and closes the screen.
 */
package com.nj.baijiayun.module_public.ui.logoff;

import android.os.Bundle;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;

/**
 * Deletes the signed-in user's account once confirmed; the app is then signed out.
 */
public class LogOffConfirmActivity extends BaseAppActivity {

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected int bindLayout() {
        return R.layout.public_activity_log_off;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("注销账号");
    }

    @Override
    protected void registerListener() {
        // Each tap creates the API service and sends a new log-off request. Repeated taps send
        // repeated requests.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> HttpManager.getInstance().getClient().create(UserApi.class).logOff()
                .compose(RxSchedulers.applySchedulers()).subscribe(new LogOffCallback(this)));
    }

    /**
     * The local logout runs before finish(), so the stored user is cleared by the time the screen
     * closes.
     */
    void onLogOffSuccess() {
        UserInfoHelper.getInstance().logout();
        finish();
    }
}
