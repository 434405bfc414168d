/*
 * Drives an in-app payment. requestPayment asks UserApi for pay data on an IO thread and delivers
 * it on the main thread to PayCallback, which records paymentNumber and calls startPay. startPay
 * hands the response to the Alipay SDK for "ali", or decodes it as WeChat pay parameters for "wx".
 * A successful Alipay payment is announced on LiveDataBus under "pay_success", and toPaymentJson
 * wraps the last recorded payment number in JSON.
 */
package com.nj.baijiayun.module_public.helper;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.lib_push.alipay.AliPayConfig;
import com.baijiayun.lib_push.alipay.AliPayManager;
import com.baijiayun.lib_push.wxpay.WxPayConfig;
import com.baijiayun.lib_push.wxpay.WxPayManager;
import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.util.JsonUtils;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.bean.PayBean;
import com.nj.baijiayun.module_public.bean.WeChatPayBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayHelper {
    /**
     * Shared across calls and set only by PayCallback after a successful pay request, so it holds
     * the most recent request's number.
     */
    public static String paymentNumber;

    private static boolean isWxPay(String payChannel) {
        return "wx".equals(payChannel);
    }

    public static String toPaymentJson() {
        PayBean payBean = new PayBean();
        payBean.setPaymentNumber(paymentNumber);
        return JsonUtils.getGson().toJson(payBean);
    }

    /**
     * Any channel other than "ali" or "wx" does nothing.
     */
    static void startPay(Activity activity, String response, String payChannel) {
        if (isAliPay(payChannel)) {
            AliPayConfig aliPayConfig = new AliPayConfig.Builder().
                    with(activity).
                    setSignedOrder(response).
                    setmCall((payStatus, isSuccess) -> {
                        AppLogger.d("payStatus-->" + " ali " + isSuccess);
                        // On failure the toast shows the SDK's own status text.
                        ToastUtils.show(activity, isSuccess ? "支付成功" : payStatus);
                        if (isSuccess) {
                            LiveDataBus.get().with("pay_success").postValue(true);
                        }
                    }).
                    builder();
            AliPayManager.getInstance().sendPay(aliPayConfig);
        } else if (isWxPay(payChannel)) {
            // For WeChat the response string must be JSON matching WeChatPayBean's fields; the
            // WeChat payment result is not handled in this class.
            WeChatPayBean wxPayBean = JsonUtils.getGson().fromJson(response, WeChatPayBean.class);
            WxPayConfig wxPayConfig = new WxPayConfig.Builder().
                    with(activity).
                    setAppId(wxPayBean.getAppid()).
                    setNoncestr(wxPayBean.getNoncestr()).
                    setPackagex(wxPayBean.getPackageX()).
                    setPartnerid(wxPayBean.getPartnerid()).
                    setPrepayid(wxPayBean.getPrepayid()).
                    setSign(wxPayBean.getSign()).
                    setTimestamp(wxPayBean.getTimestamp()).
                    builder();
            WxPayManager.getInstance().sendPay(wxPayConfig);
        }
    }

    /**
     * The paymentNumber argument is only sent to the server; the static field is updated from the
     * reply.
     */
    public static void requestPayment(AppCompatActivity activity, String paymentNumber, String payChannel) {
        HttpManager.getInstance().getClient().create(UserApi.class).requestPay(
                paymentNumber, payChannel
        ).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifeHelper.bind(activity))
                .subscribe(new PayCallback(activity, payChannel));
    }

    private static boolean isAliPay(String payChannel) {
        return "ali".equals(payChannel);
    }
}
