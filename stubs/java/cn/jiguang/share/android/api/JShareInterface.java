// Stand-in for the JShare SDK's entry point (third-party sign-in and share): no WeChat or QQ app signs anyone in
// here, so authorize answers with the account a test signed in for that platform, or fails as with no
// app installed. A share goes to the platform's list of received shares when it is whole (a web page
// with its url, an image whose file is there), else fails. QQ's graph host (oauth2.0/me, the open id and
// union id of the account a given token belongs to; one app here, so the union id is the open id) runs on
// loopback from the first sign-in, and the setting qq.graph.base.url (a system property) points the app at it.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.android.model.AccessTokenInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JShareInterface {
    private static final Map<String, AccessTokenInfo> accounts = new HashMap<>();
    private static final Map<String, List<ShareParams>> shares = new HashMap<>();
    private static HttpServer graph;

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
        startGraph();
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

    private static synchronized void startGraph() {
        if (graph != null) {
            return;
        }
        try {
            graph = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        graph.createContext("/oauth2.0/me", exchange -> {
            String token = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("access_token=")) {
                    token = URLDecoder.decode(pair.substring(13), "UTF-8");
                }
            }
            String me = "{\"error\":100016,\"error_description\":\"access token check failed\"}";
            for (AccessTokenInfo account : accounts.values()) {
                if (account != null && account.getToken().equals(token)) {
                    me = "{\"client_id\":\"101010\",\"openid\":\"" + account.getOpenid() + "\",\"unionid\":\"" + account.getOpenid() + "\"}";
                }
            }
            byte[] body = ("callback( " + me + " );\n").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        graph.start();
        System.setProperty("qq.graph.base.url", "http://127.0.0.1:" + graph.getAddress().getPort() + "/");
    }
}
