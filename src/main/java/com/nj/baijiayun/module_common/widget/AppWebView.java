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

    public void setJsActionCallback(JsActionCallback callback) {
        registerHandler("jsAction", callback::onJsAction);
    }
}
