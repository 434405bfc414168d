/*
 * Login screen for a phone number and SMS code that hands both values to the presenter through
 * CodeLoginView. The get-code button is bound to a countdown that calls the presenter's sendCode.
 * The presenter can stop the countdown through stopCountDown. The password link clears the inputs
 * and passes control to the presenter's toForgetPassword.
 */
package com.nj.baijiayun.module_public.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.mvp.contract.BaseCodeLoginPresenter;
import com.nj.baijiayun.module_public.mvp.contract.CodeLoginView;
import com.nj.baijiayun.module_public.helper.CountDown;
import com.nj.baijiayun.module_public.helper.CountDownHelper;

public class LoginByCodeFragment extends BaseFragment<BaseCodeLoginPresenter> implements CodeLoginView {

    /**
     * Returned by CountDownHelper.bind in initView, and kept so stopCountDown can cancel it.
     */
    private CountDown countDown;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvLoginByPwd;

    private void clearInputs() {
        etPhone.setText("");
        etCode.setText("");
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public void registerListener() {
        tvLoginByPwd.setOnClickListener(v -> {
            // Clearing first means the phone and code are gone if the user comes back to this
            // screen.
            clearInputs();
            mPresenter.toForgetPassword();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView(View view) {
        etPhone = view.findViewById(R.id.edit_phone);
        etCode = view.findViewById(R.id.edit_code);
        tvLoginByPwd = view.findViewById(R.id.tv_login_by_pwd);
        TextView tvGetCode = view.findViewById(R.id.tv_get_code);
        // The get-code view and the presenter's sendCode are tied together here, so a tap goes
        // through the countdown helper.
        countDown = CountDownHelper.bind(tvGetCode, () -> mPresenter.sendCode());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_fragment_login_by_code;
    }

    @Override
    public void stopCountDown() {
        // countDown is null until initView has run, so calls made before that do nothing.
        if (countDown != null) {
            countDown.cancel();
        }
    }

}
