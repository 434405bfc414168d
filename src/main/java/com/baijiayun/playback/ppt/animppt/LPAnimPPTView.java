/*
 * Hosts the animated-PPT page in a WebView and relays messages both ways. Page script calls send
 * on the object exposed as bridge, the presenter parses each message and calls back into this
 * view, and the view forwards to the LPAnimPPTRouterCallbackListener when one is set. Outgoing
 * text goes through callJS, which posts a javascript call to bridge.receive. A load timer started
 * in onPageStarted reports an error after fifteen ticks unless a page-change finish, a
 * request-based resource error or destroy disposes it first. setPBRoom must be called before a
 * page loads, because onPageStarted reads the room's document list.
 */
package com.baijiayun.playback.ppt.animppt;

import app.playback.log.LogReporter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.google.gson.JsonObject;
import com.baijiayun.videoplayer.log.BJLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LPAnimPPTView extends LollipopFixedWebView implements LPAnimPPTContract.View, LPAnimPPTRouterListener {
    public static final String TAG = "LPAnimPPTView";
    /**
     * Number of one-second timer ticks allowed before the load is reported as failed. Ticks start
     * at 0 immediately, so tick 15 arrives after about 15 seconds.
     */
    public static final int ANIM_PPT_MAX_WAIT_TIME = 15;
    public LPAnimPPTContract.Presenter presenter;
    public LPAnimPPTRouterCallbackListener listener;

    /**
     * Subscription of the load timer. It is disposed on page-change finish, on a request-based
     * resource error, on timeout and in destroy.
     */
    public Disposable disposableOfAnimPPTWaitTimer;

    /**
     * Last size passed on to the listener, which onPageSize compares against.
     */
    public int webViewWidth;
    public int webViewHeight;

    public PBRoom pbRoom;


    public LPAnimPPTView(Context context) {
        this(context, null);
    }

    public LPAnimPPTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LPAnimPPTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before init, so presenter is already set when the bridge interface can first
        // deliver a message.
        presenter = new LPAnimPPTPresenter(this);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes this object to page script as bridge. Only methods marked @JavascriptInterface,
        // here send, can be called from script.
        addJavascriptInterface(this, "bridge");
        setVerticalScrollBarEnabled(false);
        webSettings.setDomStorageEnabled(true);
        // 8388608 bytes is 8 MB of app cache, while LOAD_NO_CACHE below still makes page loads
        // skip the HTTP cache.
        webSettings.setAppCacheMaxSize(8388608L);
        webSettings.setTextZoom(100);
        String appCacheDir = this.getContext().getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(0);
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote content debugging is switched on only for debuggable builds.
            boolean debuggable = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                BJLog.d(TAG, "onPageFinished " + s);
                LogReporter.getInstance().logInfo("animPPT load success "+s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // pbRoom is dereferenced here, so setPBRoom must come before any page load.
                if (!pbRoom.getDocListVM().isContainH5PPTDoc()) {
                    //H5 PPT不启动加载超时计时
                    startAnimPPTWaitTimer();
                }
                BJLog.d(TAG, "onPageStart " + s);
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Any failed resource, main frame or not, stops the load timer. Only main-frame
                // failures are reported to the listener and logged.
                LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
                if (webResourceRequest.isForMainFrame()) {
                    // Loading failed receive error
                    if (listener != null) {
                        listener.onAnimPageLoadError(webResourceError.getErrorCode(), String.valueOf(webResourceError.getDescription()));
                    }
                    LogReporter.getInstance().logError("anim webview error,code:" + webResourceError.getErrorCode() + "  msg:" + webResourceError.getDescription());
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Certificate errors cancel the request instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load inside the view. Any other scheme is handed to the
                // system as a browsable VIEW intent and is never loaded here.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the choice of handler to ordinary
                // intent resolution.
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    LPAnimPPTView.this.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    BJLog.d(TAG, "no activity for " + url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //6.0以下执行  6.0以上webResourceRequest
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    return;
                if (listener != null) { // Loading failed receive error
                    listener.onAnimPageLoadError(errorCode, description);
                }
                LogReporter.getInstance().logError("anim webview error,code:" + errorCode + "  msg:" + description);
            }
        });
    }

    @JavascriptInterface
    public void send(String msg) {
        BJLog.d(TAG, "h5 ->" + msg);
        BJFileLog.d(LPAnimPPTView.class, "sendJS h5 ->" + msg);
        // Empty or null messages are dropped before they reach the presenter.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Runs on the thread the WebView uses for JavaScript interface calls, not necessarily the
        // UI thread. onPageChangeStart and onPageChangeFinish therefore post their listener calls
        // to the view's queue.
        presenter.onJSCallBack(msg);
    }

    public void callJS(final String string) {
        BJLog.d("LPAnimPPTView", "callJS h5 <-" + string);
        BJFileLog.d(LPAnimPPTView.class, "callJS h5 <-" + string);
        // WebView calls must run on the view's thread, so the call is posted, which lets callJS be
        // used from the bridge thread.
        post(() -> sendToBridge(string));
    }

    private void sendToBridge(String string) {
        try {
            // Parsing into JSONObject checks that the text is valid JSON; invalid input is printed
            // and nothing is sent. The object's toString inlines it as a script literal, for
            // example bridge.receive({"name":"size_change"}).
            JSONObject result = new JSONObject(string);
            String fullUrl = "javascript:bridge.receive(" + result + ")";
            loadUrl(fullUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // The listener and the timer are both cleared, so no later tick or callback reaches the
        // owner.
        super.destroy();
        presenter.destroy();
        presenter = null;
        listener = null;
        LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
    }


    /**
     * @param errorCode 错误码
     * @return 错误html页面
     */
    private String generateErrorHTML(int errorCode, String msg) {

        return "<html><body><h1>ERROR CODE : " + errorCode + ",   " + msg + "\n please try again or switch to static PPT.</h1></body></html>";
    }

    /**
     * 启动动画PPT加载定时器
     */
    private void startAnimPPTWaitTimer() {
        // Any running timer is disposed first, so a second page start restarts the count from zero
        // instead of running two timers.
        LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
        disposableOfAnimPPTWaitTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWaitTimerTick);
    }

    private void onWaitTimerTick(Long aLong) throws Exception {
        BJLog.d("h5", "aLong= " + aLong);
        // Tick values count from 0, so this check first passes at tick 15. The timer is then
        // disposed, so the error fires at most once per start.
        if (aLong >= ANIM_PPT_MAX_WAIT_TIME) {
            if (listener != null) {
                listener.onAnimPageLoadError(-10086, "PPT动画加载失败！");
                LogReporter.getInstance().logError("PPT动画加载失败！");
            }
            LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
        }
    }

    public void setRouterListener(LPAnimPPTRouterCallbackListener listener) {
        // Receives every callback forwarded from the presenter. It may stay null, in which case
        // those callbacks are dropped.
        this.listener = listener;
    }

    public void setPBRoom(PBRoom pbRoom) {
        this.pbRoom = pbRoom;
        // Also gives the presenter the room, which its login and document replies read.
        presenter.setPBRoom(pbRoom);
    }

    @Override
    public void sizeChange() {
        // Sends a bare size_change message, with no data, to the page.
        JSONObject result = new JSONObject();
        try {
            result.put("name", "size_change");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJS(result.toString());
    }

    /**
     * Tells the page the room turned to this doc, page and step, as a room server page_change.
     */
    @Override
    public void gotoPage(LPAnimChangeModel lpAnimChangeModel) {
        LPAnimPPTJSWrapperModel pageChange = new LPAnimPPTJSWrapperModel();
        pageChange.name = "rs_receive";
        pageChange.data = new JsonObject();
        pageChange.data.addProperty("message_type", "page_change");
        // Only docId, page and step are sent; the model's other fields are not part of the
        // message.
        pageChange.data.addProperty("doc_id", lpAnimChangeModel.docId);
        pageChange.data.addProperty("page", lpAnimChangeModel.page);
        pageChange.data.addProperty("step", lpAnimChangeModel.step);
        callJS(PBJsonUtils.toString(pageChange));
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // javascript calls are left out of the file log, since callJS already logs their payload.
        if (!url.startsWith("javascript")) {
            BJFileLog.d(LPAnimPPTView.class, "anim ppt loadUrl=" + url);
        }
    }

    @Override
    public void onPageSize(int width, int height, boolean isOld) {
        if (listener != null) {
            //宽或高与上次相同时不通知
            if (width == webViewWidth || height == webViewHeight) {
                return;
            }
            // Stored only when the size is reported, so the comparison is against the last size
            // the listener saw. For example, 800x600 passes against the initial 0x0, then 800x450
            // is dropped because the widths match.
            this.webViewWidth = width;
            this.webViewHeight = height;
            listener.onAnimPageSize(width, height);
        }
    }

    @Override
    public void onMaxPageChanged(int max, boolean hasPrePage, boolean hasNextPage) {
        if (listener != null) {
            listener.onAnimMaxPageChanged(max, hasPrePage, hasNextPage);
        }

    }

    @Override
    public void onPageChangeStart(boolean isStepChange) {
        // Posted to the view's message queue, so the listener runs on the view's thread rather
        // than the bridge thread.
        post(() -> notifyPageChangeStart(isStepChange));
    }

    @Override
    public void onPageChangeFinish(LPAnimChangeModel lpAnimChangeModel) {
        post(() -> notifyPageChangeFinish(lpAnimChangeModel));
    }

    @Override
    public void onPageCountChange(String docId, int pageCount) {
        if (listener != null) {
            listener.onPageCountChange(docId, pageCount);
        }
    }

    private void notifyPageChangeStart(boolean isStepChange) {
        if (listener != null) {
            listener.onAnimPageChangeStart(isStepChange);
        }
        LogReporter.getInstance().logInfo("onPageChangeStart isStepChange=" + isStepChange);
    }

    private void notifyPageChangeFinish(LPAnimChangeModel lpAnimChangeModel) {
        // A finished page change counts as a successful load, so the timeout timer stops here.
        LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
        // lpAnimChangeModel must be non-null, because it is dereferenced before the listener
        // check.
        LogReporter.getInstance().logInfo("onPageChangeFinish page="+lpAnimChangeModel.page+", step="+lpAnimChangeModel.step);
        if (listener != null) {
            listener.onAnimPageChangeFinish(lpAnimChangeModel);
        }
    }

    @Override
    public void onLoadFinish() {
        if (listener != null) {
            listener.onLoadFinish();
            LogReporter.getInstance().logInfo("animPPT rs send success");
        }
    }
}
