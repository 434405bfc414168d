/*
 * Both public methods fill a ShareParams and pass it to send. send turns the dialog's ShareType
 * into a JShare platform name and calls JShareInterface.share. JShare then reports the outcome to
 * the ShareListener, which shows a toast on the page that made it. The listener must be built with
 * that page's view before a share starts.
 */
package com.nj.baijiayun.module_public.helper.share_login;

import android.app.Activity;

import com.nj.baijiayun.module_common.constant.ShareType;
import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;

import java.util.HashMap;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

/**
 * Shares a page (title, abstract, link) or an image file to the chosen target through JShare; the
 * poster target shares nothing here (its page opens instead).
 */
public class ShareHelper {

    public static void share(Activity activity, ShareInfo info, CommonShareDialog.ShareBean bean, ShareListener listener) {
        ShareParams params = new ShareParams();
        // SHARE_WEBPAGE makes JShare share the title, text and url set below as a link.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(info.getTitle());
        params.setText(info.getAbstract());
        params.setUrl(info.getUrl());
        send(bean, params, listener);
    }

    public static void shareImage(Activity activity, String imagePath, CommonShareDialog.ShareBean bean, ShareListener listener) {
        ShareParams params = new ShareParams();
        // An image share carries only the file path, with no title, text or link.
        params.setShareType(Platform.SHARE_IMAGE);
        params.setImagePath(imagePath);
        send(bean, params, listener);
    }

    private static void send(CommonShareDialog.ShareBean bean, ShareParams params, ShareListener listener) {
        // WX maps to Wechat, WX_CIRCLE to WechatMoments and QQ to QQ. Any other type, the poster
        // among them, gives null.
        String platform = bean.getType() == ShareType.WX ? Wechat.Name
                : bean.getType() == ShareType.WX_CIRCLE ? WechatMoments.Name
                : bean.getType() == ShareType.QQ ? QQ.Name : null;
        // With no platform nothing is sent, so the listener is never called and no toast appears.
        if (platform != null) {
            JShareInterface.share(platform, params, listener);
        }
    }

    /** Tells the page how the share went. */
    public static class ShareListener implements PlatActionListener {
        /**
         * The page that shows the toasts; it is set once and never changed.
         */
        private final BaseView2 view;

        public ShareListener(BaseView2 view) {
            this.view = view;
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            view.showToastMsg("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            // errorCode and error are not shown; the user sees only the failure toast.
            view.showToastMsg("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            view.showToastMsg("分享取消");
        }
    }
}
