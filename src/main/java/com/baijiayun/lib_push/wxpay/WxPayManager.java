/*
 * Starts a WeChat payment from a WxPayConfig. getInstance hands out one shared manager, and
 * sendPay creates an API handle for the config's activity and app id. If the WeChat app is not
 * installed, sendPay shows a toast asking the user to download it and stops; otherwise it
 * registers the app id, copies the config's order fields into a PayReq and sends it.
 */
package com.baijiayun.lib_push.wxpay;

import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayManager {

    private static WxPayManager wxPayManager;

    public static WxPayManager getInstance() {

        // The lock makes the null check and the creation one step, so concurrent first calls still
        // get the same instance.
        synchronized (WxPayManager.class) {
            if (wxPayManager == null) {
                wxPayManager = new WxPayManager();
            }
        }
        return wxPayManager;
    }

    public void sendPay(WxPayConfig wxPayConfig) {
        IWXAPI api = WXAPIFactory.createWXAPI(wxPayConfig.getActivity(), wxPayConfig.getAppId(), false);

        if (!api.isWXAppInstalled()) {
            Toast.makeText(wxPayConfig.getActivity(), "请先下载微信APP", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registration happens only after the install check, so nothing is registered when the app
        // is missing.
        api.registerApp(wxPayConfig.getAppId());

        PayReq req = new PayReq();

        req.appId = wxPayConfig.getAppId();

        req.partnerId = wxPayConfig.getPartnerid();

        req.prepayId = wxPayConfig.getPrepayid();

        req.packageValue = wxPayConfig.getPackagex();

        req.nonceStr = wxPayConfig.getNoncestr();

        req.timeStamp = wxPayConfig.getTimestamp();

        req.sign = wxPayConfig.getSign();

        api.sendReq(req);
    }
}
