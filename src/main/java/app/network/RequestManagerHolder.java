package app.network;

import android.net.Uri;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCall;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiayun.BJYPlayerSDK;

import java.io.File;
import java.util.Map;

/**
 * The request manager the playback loaders share. The setting playback.api.base.url (a system
 * property), when set, points the video platform's hosts, the ones under
 * BJYPlayerSDK.customEnvironmentSuffix that the code builds with https, at that base instead: the
 * stand-in server on this machine, for a local run.
 */
public class RequestManagerHolder {
    public static final String BASE_URL_PROPERTY = "playback.api.base.url";

    private static BJNetRequestManager requestManager;

    /**
     * Built once and shared; synchronized so concurrent first calls make only one manager.
     */
    public static synchronized BJNetRequestManager getRequestManager() {
        if (requestManager == null) {
            requestManager = new BJNetRequestManager(new BJNetworkClient.Builder()
                    .setUnCheckCertificate(false)
                    .build()) {
                // Posts, gets and downloads all pass through toSetHost, so every call kind follows
                // the setting.
                @Override
                public BJNetCall newPostCall(String url, BJRequestBody body, Map<String, String> headers) {
                    return super.newPostCall(toSetHost(url), body, headers);
                }

                @Override
                public BJNetCall newGetCall(String url, Map<String, String> headers) {
                    return super.newGetCall(toSetHost(url), headers);
                }

                @Override
                public BJNetCall newDownloadCall(String url, File file, Map<String, String> headers) {
                    return super.newDownloadCall(toSetHost(url), file, headers);
                }
            };
        }
        return requestManager;
    }

    /**
     * "https://www.example.com/appapi/x?a=1" with the setting "http://127.0.0.1:8080/" and the
     * suffix "example.com" gives "http://127.0.0.1:8080/appapi/x?a=1". Other urls stay as they are.
     */
    public static String toSetHost(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        // An empty SDK suffix falls back to the default domain.
        String suffix = TextUtils.isEmpty(BJYPlayerSDK.customEnvironmentSuffix) ? "video-platform.example" : BJYPlayerSDK.customEnvironmentSuffix;
        String host = url == null ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(base) || host == null || !(host.equals(suffix) || host.endsWith("." + suffix))) {
            return url;
        }
        // Everything after the host: port, path and query.
        String rest = url.substring(url.indexOf(host) + host.length());
        // The old port is dropped, since the base brings its own if any: ":8443/x" becomes "/x".
        rest = rest.replaceFirst("^:\\d+", "");
        // Trailing slashes on the base are trimmed so the path doesn't start with a double slash.
        return base.replaceAll("/+$", "") + rest;
    }
}
