/*
 * Relays page progress and titles from the web view to the host WebFragment. When progress reaches
 * 100 it calls onLoadComplete, and a received title goes to the host's title listener.
 */
package com.nj.baijiayun.module_common.base;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.widget.WebChromeClientBase;
import com.tencent.smtt.sdk.WebView;

class WebChromeClientAdapter extends WebChromeClientBase{
    final WebFragment host;

    WebChromeClientAdapter(WebFragment host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView webview, int newProgress) {
        super.onProgressChanged(webview, newProgress);
        AppLogger.log("onProgressChanged" + newProgress);
        if (newProgress == 100) {
            host.onLoadComplete();
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // Titles are dropped when no listener is set or when the title is the literal about:blank.
        if (null == host.titleListener || "about:blank".equals(title)) {
            return;
        }
        host.titleListener.onTitleReceived(title);
    }
}
