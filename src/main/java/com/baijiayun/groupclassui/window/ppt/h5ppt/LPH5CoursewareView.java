/*
 * A WebView that shows H5 courseware and relays JSON messages both ways between the page and the
 * app. The page calls send through the object exposed as "bridge", and each message is forwarded
 * to the registered H5PPTEventCallback. The app calls callJS to push a message into the page's
 * bridge.receive function. Page-finished and main-frame load errors also go to that callback. Set
 * the callback before loading a page, or the first events are dropped.
 */
package com.baijiayun.groupclassui.window.ppt.h5ppt;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import androidx.annotation.RequiresApi;

import com.baijiayun.livecore.utils.LPLogger;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5课件view
 */
public class LPH5CoursewareView extends WebView {

    /**
     * May stay null; every use checks for null first, so events that arrive before setCallback is
     * called are dropped.
     */
    private H5PPTEventCallback callback;

    /**
     * The only public constructor and the only one that calls init, so it is the one that sets up
     * JavaScript, the bridge and the clients.
     */
    public LPH5CoursewareView(Context context) {
        super(context);
        init();
    }

    private LPH5CoursewareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private LPH5CoursewareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private LPH5CoursewareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // js -> java
        addJavascriptInterface(this, "bridge");
        // 设置不显示webview的垂直滚动
        setVerticalScrollBarEnabled(false);
        // 启动对localStorage的支持, 默认是不支持的
        getSettings().setDomStorageEnabled(true);
        // 设置文本缩放的百分比
        getSettings().setTextZoom(100);
        // The application cache directory is reused as the app-cache path.
        String cacheURL = getContext().getApplicationContext().getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(cacheURL);
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 透明背景
        setBackgroundColor(0x00000000);
        // 允许混合内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(0);
        }
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        // Remote inspection of the page is turned on only for debuggable builds on KitKat or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is refused on any certificate error, so pages with an invalid
                // certificate never open.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // 非http链接交给外部应用打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes such as tel: or mailto: go to an external app. Returning true keeps the
                // WebView from loading them, even when no app can handle the URL and the exception
                // is only printed.
                if (!url.startsWith("http:")
                        && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (callback != null) {
                    callback.onPageLoadFinish();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures are reported; a broken image or script inside the page
                // is ignored.
                if (webResourceRequest.isForMainFrame()) {
                    if (callback != null) {
                        callback.onPageLoadError(webResourceError.getErrorCode(), String.valueOf(webResourceError.getDescription()));
                    }
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // On M and later the request-based overload already reports the error, so
                // returning here keeps one failure from being reported twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (callback != null) {
                    callback.onPageLoadError(errorCode, description);
                }
            }
        });
    }

    /**
     * The message must be a JSON object. For example, {"a":1} becomes
     * javascript:bridge.receive(...) with "name":"bjy_h5_doc" added to it. Text that does not
     * parse is printed and never sent.
     */
    public void callJS(String message) {
        LPLogger.d("h5 <-" + message);
        // The work is posted to the view's thread, so callers may use this from any thread.
        post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(message);
                loadUrl("javascript:bridge.receive(" + jsonObject.put("name", "bjy_h5_doc") + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void send(String s) {
        if (s != null) {
            LPLogger.d("h5 ->" + s.toString());
        }
        // The field is copied to a local first, so a setCallback(null) from another thread between
        // the check and the call cannot cause a null dereference.
        H5PPTEventCallback h5PPTEventCallback = callback;
        if (h5PPTEventCallback != null) {
            h5PPTEventCallback.send(s);
        }
    }

    /**
     * Passing null stops all forwarding of page events.
     */
    public void setCallback(H5PPTEventCallback callback) {
        this.callback = callback;
    }
}
