/*
 * Collects phone, SMS code and new password for a password reset, with the presenter doing the
 * work. The presenter reads the field text through the getters when the get-code view is tapped
 * (sendCode) or submit is pressed (resetPassword). It can stop the code countdown through
 * endCountDown.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.contract.account.BaseResetPasswordPresenter;
import com.nj.baijiayun.module_public.core.contract.ForgetPwdView;
import com.nj.baijiayun.module_public.helper.CountDown;
import com.nj.baijiayun.module_public.helper.CountDownHelper;

/**
 * Forgotten password: the phone gets a code, and the code sets a new password.
 */
public class ForgetPwdActivity extends BaseAppActivity<BaseResetPasswordPresenter> implements ForgetPwdView {
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText newPwdEdit;
    private CountDown countDown;

    @Override
    protected int bindLayout() {
        return R.layout.public_activity_forget_pwd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("找回密码");
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_code);
        newPwdEdit = findViewById(R.id.edit_new_pwd);
        // The lambda calls sendCode on each get-code tap. The returned CountDown is kept so
        // endCountDown can cancel it, so endCountDown must not run before initView.
        countDown = CountDownHelper.bind((TextView) findViewById(R.id.tv_get_code), () -> mPresenter.sendCode());
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.btn_submit).setOnClickListener(v -> mPresenter.resetPassword());
    }

    /**
     * The getters return the fields' text exactly as typed, not trimmed. Any checks are left to
     * the presenter.
     */
    @Override
    public String getPhone() {
        return phoneEdit.getText().toString();
    }

    @Override
    public String getCodeStr() {
        return codeEdit.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return newPwdEdit.getText().toString();
    }

    @Override
    public void endCountDown() {
        countDown.cancel();
    }
}
