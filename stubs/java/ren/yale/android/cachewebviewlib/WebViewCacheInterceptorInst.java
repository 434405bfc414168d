// Stand-in for the web-view cache library's interceptor (not served): a page's static resources
// (scripts, styles, images, fonts) are fetched through a disk-cached HTTP client; pages themselves
// load as usual (null).
package ren.yale.android.cachewebviewlib;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebViewCacheInterceptorInst {

    private static WebViewCacheInterceptorInst instance;
    /** On Android java.io.tmpdir is the app's cache directory. */
    private static final File CACHE_DIR = new File(System.getProperty("java.io.tmpdir"), "webview_cache");

    private OkHttpClient client;

    /** The shared interceptor. */
    public static synchronized WebViewCacheInterceptorInst getInstance() {
        if (instance == null) instance = new WebViewCacheInterceptorInst();
        return instance;
    }

    /** The cached answer for a resource address, or null to let the web view load it. */
    public WebResourceResponse interceptRequest(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        if (mime == null || mime.startsWith("text/html") || !(url.startsWith("http://") || url.startsWith("https://"))) return null;
        try {
            Response response = client().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            return new WebResourceResponse(mime, "UTF-8", response.body().byteStream());
        } catch (IOException e) {
            return null;
        }
    }

    /** The cached answer for a GET request, or null. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return "GET".equalsIgnoreCase(request.getMethod()) ? interceptRequest(request.getUrl().toString()) : null;
    }

    private synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient.Builder().cache(new Cache(CACHE_DIR, 50L * 1024 * 1024)).build();
        return client;
    }
}
