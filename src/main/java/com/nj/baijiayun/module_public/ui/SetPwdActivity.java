package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.nj.baijiayun.basic.manager.AppActivityManager;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.core.contract.PasswordResetBasePresenter;
import com.nj.baijiayun.module_public.core.contract.PasswordResetView;
import com.nj.baijiayun.module_public.helper.CountDown;
import com.nj.baijiayun.module_public.helper.CountDownHelper;
import com.nj.baijiayun.module_public.helper.LoginNavigator;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;

/**
 * The signed-in user's password (route /public/set_pwd): the new password twice and a code sent to
 * the user's phone. A new user coming from an SMS-code login gets that code filled in (extra smsCode);
 * once the password is set, that sign-up goes on as the login's extras say: its held login is signed in,
 * the login screen closed (isFromAppInner false), and the collect page opened (needCollectUserInfo).
 */
public class SetPwdActivity extends BaseAppActivity<PasswordResetBasePresenter> implements PasswordResetView {
    private EditText codeEdit;
    private EditText pwdEdit;
    private EditText confirmEdit;
    private CountDown countDown;

    @Override
    protected int bindLayout() {
        return R.layout.public_activity_set_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("设置密码");
        codeEdit = findViewById(R.id.edit_code);
        pwdEdit = findViewById(R.id.edit_new_pwd);
        confirmEdit = findViewById(R.id.edit_new_pwd_confirm);
        ((TextView) findViewById(R.id.tv_phone)).setText(getPhone());
        // Only a code sign-up sets this, so the user need not ask for a second code.
        String smsCode = getIntent().getStringExtra("smsCode");
        if (smsCode != null) {
            codeEdit.setText(smsCode);
        }
        // Tapping the get-code text asks the presenter to send a code and starts the count-down.
        countDown = CountDownHelper.bind((TextView) findViewById(R.id.tv_get_code), () -> mPresenter.sendCode());
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.btn_submit).setOnClickListener(v -> mPresenter.submitPasswordReset());
    }

    @Override
    public String getPhone() {
        // Taken from the held user info, so it is the number the code is sent to.
        return UserInfoHelper.getInstance().getUserInfo().getMobile();
    }

    @Override
    public String getPwd() {
        return pwdEdit.getText().toString();
    }

    @Override
    public String getConfirmPwd() {
        return confirmEdit.getText().toString();
    }

    @Override
    public String getCode() {
        return codeEdit.getText().toString();
    }

    @Override
    public void endCountDown() {
        countDown.cancel();
    }

    @Override
    public void setPwdSuccess() {
        showToastMsg("密码设置成功");
        // Defaults to true: a page opened from inside the app only closes.
        if (!getIntent().getBooleanExtra("isFromAppInner", true)) {
            // A new user from a code sign-up is held but not yet signed in; saving the held info
            // signs them in now.
            if (!UserInfoHelper.getInstance().isLogin()) {
                UserInfoHelper.getInstance().saveUserInfo(UserInfoHelper.getInstance().getUserInfo());
            }
            // The login screen is still below this one, so it is closed as well.
            AppActivityManager.getInstance().finishActivity(LoginActivity.class);
        }
        // Opened before finish, so the collect page takes this one's place.
        if (getIntent().getBooleanExtra("needCollectUserInfo", false)) {
            LoginNavigator.openCollectInfo(this);
        }
        finish();
    }
}
