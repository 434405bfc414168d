/*
 * Hosts the animated slides in a WebView and bridges both ways. Movement and resize calls become
 * JSON commands that are evaluated on the main thread. Text the page passes to send is parsed,
 * posted to the main thread and dispatched by its type to the callback listener. Set that listener
 * before the page reports, since messages that arrive with no listener are dropped; destroy clears
 * the listeners and any pending posts.
 */
package com.baijiayun.livecore.ppt.whiteboard.animppt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.google.gson.JsonObject;

/**
 * The animated slides: a web page that plays them. Commands go to the page as JSON through
 * bridge.receive(...); the page answers through bridge.send(...) with
 * {"type": page_size | page_change_start | page_change_end | max_page | page_count | error, ...}.
 */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public class LPAnimPPTView extends WebView implements LPAnimPPTRouterListener {

    // Every command and every dispatched message goes through this main-looper handler, since
    // WebView calls must run on the UI thread and send arrives on the page's bridge thread.
    private final Handler main = new Handler(Looper.getMainLooper());
    private LPAnimPPTRouterCallbackListener routerListener;
    private LPAnimPPTReceivePresenter presenter;
    private boolean canState = true;

    public LPAnimPPTView(Context context, LiveRoom liveRoom) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load failures pass on the WebView's error code and description, through the same
                // callback as errors the page reports itself.
                if (routerListener != null) routerListener.onAnimPageLoadError(errorCode, description);
            }
        });
        // Exposes this view's @JavascriptInterface methods, here only send, to the page under the
        // name bridge.
        addJavascriptInterface(this, "bridge");
    }

    public void setRouterListener(LPAnimPPTRouterCallbackListener listener) {
        routerListener = listener;
    }

    public void setPPTPresenter(LPAnimPPTReceivePresenter presenter) {
        this.presenter = presenter;
    }

    /** Whether the slides may be turned from here. */
    public void setPPTCanState(boolean canState) {
        this.canState = canState;
    }

    void callJS(JsonObject command) {
        // The JSON text is inlined as a script literal: gotoPage("d", 3) makes the page run
        // bridge.receive({"type":"goto_page","doc_id":"d","page":3}), with no result callback.
        main.post(() -> evaluateJavascript("bridge.receive(" + command + ")", null));
    }

    private void command(String type) {
        // canState only gates the step and page moves sent through here; sizeChange and gotoPage
        // build their own commands and are sent regardless.
        if (!canState) return;
        JsonObject command = new JsonObject();
        command.addProperty("type", type);
        callJS(command);
    }

    @JavascriptInterface
    public void send(String message) {
        // Parsing happens on the bridge thread before posting, so a message that is not a JSON
        // object throws here and nothing is dispatched.
        JsonObject data = LPJsonUtils.toJsonObject(message);
        main.post(() -> dispatch(data));
    }

    private void dispatch(JsonObject data) {
        // Messages without a type, and any message arriving with no listener set, are dropped;
        // unknown types fall to default and are ignored.
        if (routerListener == null || !data.has("type")) return;
        switch (data.get("type").getAsString()) {
            case "page_size":
                // The page's size is always reported with useRelativePage set to true.
                routerListener.onAnimPageSize(data.get("width").getAsInt(), data.get("height").getAsInt(), true);
                break;
            case "page_change_start":
                // A missing step field counts as false.
                routerListener.onAnimPageChangeStart(data.has("step") && data.get("step").getAsBoolean());
                break;
            case "page_change_end":
                routerListener.onAnimPageChangeFinish(LPJsonUtils.parseJsonObject(data, LPAnimPPTPageChangeEndModel.class));
                break;
            case "max_page":
                // Here, as in the other cases, the named fields must be present; a missing one
                // throws on the main thread.
                routerListener.onAnimMaxPageChanged(data.get("max").getAsInt(), data.get("has_prev_page").getAsBoolean(),
                        data.get("has_next_page").getAsBoolean());
                break;
            case "page_count":
                routerListener.onPageCountChange(data.get("doc_id").getAsString(), data.get("count").getAsInt());
                break;
            case "error":
                routerListener.onAnimPageLoadError(data.get("code").getAsInt(), data.get("message").getAsString());
                break;
            default:
                break;
        }
    }

    @Override
    public void nextStep() {
        command("next_step");
    }

    @Override
    public void nextPage() {
        command("next_page");
    }

    @Override
    public void prevStep() {
        command("prev_step");
    }

    @Override
    public void prevPage() {
        command("prev_page");
    }

    @Override
    public void sizeChange() {
        JsonObject command = new JsonObject();
        command.addProperty("type", "size_change");
        callJS(command);
    }

    @Override
    public void gotoPage(String docId, int page) {
        JsonObject command = new JsonObject();
        command.addProperty("type", "goto_page");
        command.addProperty("doc_id", docId);
        command.addProperty("page", page);
        callJS(command);
    }

    @Override
    public void destroy() {
        routerListener = null;
        presenter = null;
        main.removeCallbacksAndMessages(null);
        super.destroy();
    }
}
