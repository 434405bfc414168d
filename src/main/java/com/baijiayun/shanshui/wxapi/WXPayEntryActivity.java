/*
 * Receives the result of a WeChat payment and reports it to the user. onCreate and onNewIntent
 * pass the launching intent to the SDK, which calls back onResp. onResp forwards the error code to
 * the handler. The handler logs it, posts true on the "pay_success" LiveDataBus channel when the
 * code is 0, shows a toast and closes the activity.
 */
package com.baijiayun.shanshui.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.logger.log.AppLogger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only onResp sends messages, always with what set to 1.
            if (msg.what == 1) {
                int payState = (int) msg.obj;
                // 0 is success, -1 is failure and -2 is a user cancel; any other code takes the
                // default branch and is also shown as a failure.
                switch (payState) {
                    case 0:
                        AppLogger.log("payStatus-->wx success");
                        LiveDataBus.get().with("pay_success").postValue(true);
                        Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        break;
                    case -1:
                        Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case -2:
                        Toast.makeText(WXPayEntryActivity.this, "用户取消支付", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        AppLogger.log("payStatus-->wx fail");
                        Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            // Sits outside the what check, so the activity closes after every message.
            finish();
        }
    };
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Message message = new Message();
        message.what = 1;
        // errCode is boxed to Integer here and unboxed by the int cast in handleMessage.
        message.obj = resp.errCode;
        handler.sendMessage(message);
    }
}
