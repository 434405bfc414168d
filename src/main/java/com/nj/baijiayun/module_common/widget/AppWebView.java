package com.nj.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The app's web view: an X5 bridge web view whose pages post their actions ({name, data} JSON) to
 * the "jsAction" handler.
 */
public class AppWebView extends BridgeWebView {

    public interface JsActionCallback {
        void onJsAction(String json);
    }

    public AppWebView(Context context) {
        super(context);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given HTML text instead of an address. */
    public void loadHtml(String html) {
        // With a null base URL, relative links in the HTML have no address to resolve against. The
        // text is read as UTF-8.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void setJsActionCallback(JsActionCallback callback) {
        // The callback receives the page's JSON as a raw string and does its own parsing.
        registerHandler("jsAction", callback::onJsAction);
    }
}
