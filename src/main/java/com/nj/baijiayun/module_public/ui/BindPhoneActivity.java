/*
 * The presenter reads the form through the BindPhoneView getters and calls back stopCountDown. The
 * get-code text is bound to a countdown whose callback asks the presenter to send a code, and the
 * submit button asks the presenter to bind the phone. The edit fields and countDown are set in
 * initView, so the getters and stopCountDown work only after it has run.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.core.contract.BindPhoneBasePresenter;
import com.nj.baijiayun.module_public.core.contract.BindPhoneView;
import com.nj.baijiayun.module_public.helper.CountDown;
import com.nj.baijiayun.module_public.helper.CountDownHelper;

/**
 * Binds a phone to a WeChat or QQ account that has none (route /public/bind_phone, extras openId and
 * loginType, which the presenter is given): phone, SMS code and a password.
 */
public class BindPhoneActivity extends BaseAppActivity<BindPhoneBasePresenter> implements BindPhoneView {
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText pwdEdit;
    private CountDown countDown;

    @Override
    protected int bindLayout() {
        return R.layout.public_activity_bind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("绑定手机号");
        phoneEdit = findViewById(R.id.edit_phone);
        codeEdit = findViewById(R.id.edit_code);
        pwdEdit = findViewById(R.id.edit_pwd);
        // The countdown is kept so the presenter can cancel it through stopCountDown.
        countDown = CountDownHelper.bind((TextView) findViewById(R.id.tv_get_code), () -> mPresenter.sendCode());
    }

    @Override
    protected void registerListener() {
        findViewById(R.id.btn_submit).setOnClickListener(v -> mPresenter.submitBindPhone());
    }

    @Override
    public String getPhone() {
        // Returned as typed, with no trimming or checking here; the same holds for the code and
        // the password.
        return phoneEdit.getText().toString();
    }

    @Override
    public String getCode() {
        return codeEdit.getText().toString();
    }

    @Override
    public String getPwd() {
        return pwdEdit.getText().toString();
    }

    @Override
    public void stopCountDown() {
        // Cancels the countdown that the get-code text was bound to in initView.
        countDown.cancel();
    }
}
