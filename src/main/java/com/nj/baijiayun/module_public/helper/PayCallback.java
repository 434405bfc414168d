/*
 * Handles the server's reply to a pay request. On success it stores the payment number in
 * PayHelper's shared static field, then passes the signed response and the channel to
 * PayHelper.startPay. On failure it shows the exception message as a toast.
 */
package com.nj.baijiayun.module_public.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_public.bean.response.PayResponse;

final class PayCallback extends BaseCallback<PayResponse> {
    final AppCompatActivity activity;
    final String payChannel;

    PayCallback(AppCompatActivity activity, String payChannel) {
        super();
        this.activity = activity;
        this.payChannel = payChannel;
    }

    @Override
    public void onSuccess(PayResponse payResponse) {
        PayHelper.paymentNumber = payResponse.getData().getPaymentNumber();
        PayHelper.startPay(activity, payResponse.getData().getResponse(), payChannel);
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.show(activity, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
