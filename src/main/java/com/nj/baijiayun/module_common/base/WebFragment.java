/*
 * Shows a web page in a BridgeWebView created in code and added to the root of the layout. The web
 * view client and chrome client adapters are given this fragment, and the package-private methods
 * below take the page's load events. loadFailed makes an error stick for the rest of one load:
 * after onLoadError, onPageLoaded and onLoadComplete no longer show the content, until loadUrl
 * starts the next load. loadUrl needs initView to have run, since the web view is created there.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.tencent.smtt.sdk.WebView;

/**
 * A web page (argument "url") in an X5 bridge web view: the page shows the loading state while it
 * loads, the error state when it fails, and its title goes to the title listener.
 */
public class WebFragment<P extends BasePresenter> extends BaseFragment<P> {

    public interface TitleListener {
        void onTitleReceived(String title);
    }

    BridgeWebView webView;
    boolean needClearHistory;
    boolean pageFinished;
    TitleListener titleListener;
    private boolean loadFailed;
    private String currentUrl;

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_fragment;
    }

    @Override
    protected void initView(View view) {
        webView = new BridgeWebView(view.getContext());
        webView.setWebViewClient(new WebViewClientAdapter(this, webView));
        webView.setWebChromeClient(new WebChromeClientAdapter(this));
        ((ViewGroup) view).addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroyView() {
        // The web view is removed from its parent before loading stops and it is destroyed, and
        // this happens before the fragment's own view is torn down.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Nothing loads unless a non-empty url argument is present.
        if (arguments != null && !TextUtils.isEmpty(arguments.getString("url"))) {
            loadUrl(arguments.getString("url"));
        }
    }

    /** Loads a new address; the history of the pages before it is cleared. */
    public void loadUrl(String url) {
        // Resets the error flag so that a failure on the previous address does not hide this page.
        needClearHistory = true;
        loadFailed = false;
        webView.loadUrl(url);
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    void onUrlUpdated(String url) {
        currentUrl = url;
    }

    void onPageLoaded(WebView view, String url) {
        pageFinished = true;
        // An error from this load keeps the error state; otherwise the content replaces the
        // loading state.
        if (!loadFailed) showContentView();
    }

    void onLoadError() {
        loadFailed = true;
        showErrorDataView();
    }

    void onLoadComplete() {
        if (!loadFailed) showContentView();
    }

    /** Whether the page's own navigation to the address is taken over; the bridge's decision stands. */
    boolean shouldOverrideUrl(boolean bridgeDecision, WebView view, String url) {
        // Returns the bridge's decision unchanged; view and url are passed so an override can
        // decide otherwise.
        return bridgeDecision;
    }
}
