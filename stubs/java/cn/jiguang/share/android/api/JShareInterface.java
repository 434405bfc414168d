// Stand-in for the JShare SDK's entry point (third-party sign-in): no WeChat or QQ app signs anyone in
// here, so authorize answers with the account a test signed in for that platform, or fails as with no
// app installed.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.AccessTokenInfo;

import java.util.HashMap;
import java.util.Map;

public class JShareInterface {
    private static final Map<String, AccessTokenInfo> accounts = new HashMap<>();

    /** Sets the account that platform's app would sign in with; null signs it out. */
    public static void signIn(String platform, String openid, String token) {
        accounts.put(platform, openid == null ? null : new AccessTokenInfo(token, openid));
    }

    public static void authorize(String platform, AuthListener listener) {
        Platform plat = new Platform(platform);
        AccessTokenInfo account = accounts.get(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account != null) {
                listener.onComplete(plat, Platform.ACTION_AUTHORIZING, account);
            } else {
                listener.onError(plat, Platform.ACTION_AUTHORIZING, 40001, new IllegalStateException(platform + " is not installed"));
            }
        });
    }
}
