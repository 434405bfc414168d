// Stand-in for the WeChat app as the pay host (the app itself can't be had): it takes the pay request
// the WeChat SDK sent it and answers the requesting app's WXPayEntryActivity through the SDK's own
// message channel. It answers unpaid (user cancelled, -2); only a test's own setPaid call makes it
// answer paid.
package com.tencent.mm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WeChatPayHost {

    private static boolean paid;

    private WeChatPayHost() {
    }

    /** How WeChat shows on a device that has it: its package and the pay entry it names to the SDK. */
    public static PackageInfo packageInfo() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WeChatPayHost.class.getName());
        return info;
    }

    /** For tests only: whether the next pay request is paid. */
    public static void setPaid(boolean paid) {
        WeChatPayHost.paid = paid;
    }

    /**
     * Answers a pay request intent sent to WeChat; returns false when it is no pay request or the
     * requesting app has no WXPayEntryActivity.
     */
    public static boolean answer(Context context, Intent request) throws PackageManager.NameNotFoundException {
        Bundle extras = request.getExtras();
        if (extras == null || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
        PayReq req = new PayReq();
        req.fromBundle(extras);
        String appPackage = request.getStringExtra(ConstantsAPI.APP_PACKAGE);
        String entry = null;
        PackageInfo info = context.getPackageManager().getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
        for (ActivityInfo activity : info.activities) {
            if (activity.name.endsWith(".wxapi.WXPayEntryActivity")) entry = activity.name;
        }
        if (entry == null) return false;

        PayResp resp = new PayResp();
        resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        paid = false;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = appPackage;
        args.targetClassName = entry;
        args.content = "weixin://sendresp?appid=" + req.appId;
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }
}
