/*
 * Forwards web view navigation events to the host WebFragment and serves resource requests through
 * the cache interceptor. onPageStarted clears the host's pageFinished flag and shows the loading
 * view, while onPageFinished and onReceivedError report back to the host. History updates pass web
 * URLs to the host. Both URL-loading overloads let the host decide, given the JS bridge's own
 * result.
 */
package com.nj.baijiayun.module_common.base;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nj.baijiayun.module_common.adapter.RequestConverter;
import com.nj.baijiayun.module_common.adapter.WebResourceHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

class WebViewClientAdapter extends com.github.lzyzsd.jsbridge.BridgeWebViewClient {
    final WebFragment host;

    WebViewClientAdapter(WebFragment host, BridgeWebView webView) {
        super(webView);
        this.host = host;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        // The prefix check accepts both http and https URLs and skips other schemes.
        if (url.startsWith("http")) {
            host.onUrlUpdated(url);
        }
        // needClearHistory is a one-shot flag: it is reset before clearing, so only the first
        // history update after it is set wipes the back stack.
        if (host.needClearHistory) {
            host.needClearHistory = false;
            view.clearHistory();
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.onPageLoaded(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.pageFinished = false;
        host.showLoadView();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        host.onLoadError();
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // WebResourceHelper converts the interceptor's result into the type this web view expects.
        return WebResourceHelper.toResponse(ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst.getInstance().interceptRequest(url));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Reads the host's own webView field rather than the webView argument.
        WebView.HitTestResult hitTestResult = host.webView.getHitTestResult();
        // A non-empty URL with no hit-test result is consumed here and not loaded, without asking
        // the host or the bridge.
        if (!TextUtils.isEmpty(url) && null == hitTestResult) {
            return true;
        }
        return host.shouldOverrideUrl(super.shouldOverrideUrlLoading(webView, url), webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Follows the same cache path as the URL-only overload, after converting the request with
        // RequestConverter.
        return WebResourceHelper.toResponse(ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst.getInstance().interceptRequest(RequestConverter.convert(webResourceRequest)));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Unlike the String overload, this one skips the hit-test check and always defers to the
        // host.
        return host.shouldOverrideUrl(super.shouldOverrideUrlLoading(webView, webResourceRequest), webView, webResourceRequest.getUrl().toString());
    }
}
