// Stand-in for JsBridge's BridgeWebView over the X5 WebView (JsBridge is not served): a page calls a
// registered native handler by loading "yy://<handler>/<url-encoded data>"; the bridge's web-view
// client (BridgeWebViewClient) catches those loads.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String SCHEME = "yy://";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Hands a bridge call to its handler; false when the address is no bridge call. */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(SCHEME)) return false;
        String call = url.substring(SCHEME.length());
        int slash = call.indexOf('/');
        String name = slash < 0 ? call : call.substring(0, slash);
        String data = slash < 0 ? "" : Uri.decode(call.substring(slash + 1));
        BridgeHandler handler = handlers.get(name);
        if (handler != null) handler.handler(data);
        return true;
    }
}
