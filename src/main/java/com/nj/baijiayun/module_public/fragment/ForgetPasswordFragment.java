/*
 * Password login screen that hands its phone and password text to the presenter through
 * PasswordLoginView. initView finds the views, and registerListener must run after it to wire two
 * links. One opens ForgetPwdActivity. The other clears both fields and pops back through the host,
 * which must be a LoginActivity.
 */
package com.nj.baijiayun.module_public.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.widget.EyeEditText;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.mvp.contract.BasePasswordLoginPresenter;
import com.nj.baijiayun.module_public.mvp.contract.PasswordLoginView;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;
import com.nj.baijiayun.module_public.ui.LoginActivity;

public class ForgetPasswordFragment extends BaseFragment<BasePasswordLoginPresenter> implements PasswordLoginView {

    private EditText etPhone;
    private EyeEditText etPwd;
    private TextView tvForgetPwd;
    private TextView tvLoginByCode;

    /**
     * Empties both fields, so returning to this screen later shows no stale phone or password.
     */
    private void clearInputs() {
        etPhone.setText("");
        etPwd.setText("");
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString();
    }

    @Override
    public void registerListener() {
        // Opens the reset screen as a new activity, leaving this fragment in place.
        tvForgetPwd.setOnClickListener(v -> startActivity(new Intent(getActivity(), ForgetPwdActivity.class)));
        tvLoginByCode.setOnClickListener(v -> {
            clearInputs();
            ((LoginActivity) getActivity()).pop();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView(View view) {
        etPhone = view.findViewById(R.id.edit_phone);
        etPwd = view.findViewById(R.id.edit_pwd);
        tvForgetPwd = view.findViewById(R.id.tv_forget_pwd);
        tvLoginByCode = view.findViewById(R.id.tv_login_by_code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_fragment_login_by_pwd;
    }
}
