// Stand-in for the JShare SDK's entry point (third-party sign-in and share): no WeChat or QQ app signs anyone in
// here, so authorize answers with the account a test signed in for that platform, or fails as with no
// app installed. A share goes to the platform's list of received shares when it is whole (a web page
// with its url, an image whose file is there), else fails.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.AccessTokenInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JShareInterface {
    private static final Map<String, AccessTokenInfo> accounts = new HashMap<>();
    private static final Map<String, List<ShareParams>> shares = new HashMap<>();

    /** The shares that platform has received, oldest first. */
    public static synchronized List<ShareParams> received(String platform) {
        return new ArrayList<>(shares.getOrDefault(platform, new ArrayList<>()));
    }

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        Platform plat = new Platform(platform);
        boolean whole = params.getShareType() == Platform.SHARE_IMAGE
                ? params.getImagePath() != null && new File(params.getImagePath()).isFile()
                : params.getShareType() == Platform.SHARE_WEBPAGE && params.getUrl() != null && !params.getUrl().isEmpty();
        if (whole) {
            synchronized (JShareInterface.class) {
                shares.computeIfAbsent(platform, k -> new ArrayList<>()).add(params);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (whole) {
                listener.onComplete(plat, Platform.ACTION_SHARE, new HashMap<>());
            } else {
                listener.onError(plat, Platform.ACTION_SHARE, 40009, new IllegalArgumentException("nothing to share"));
            }
        });
    }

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
