/*
 * Forwards the room's JS command stream to the attached animated-slide view, and tells that view
 * which document and page to show. Call setView, then start. Each message arrives on the main
 * thread, is wrapped as a signal command and passed to callJS. onDestroy ends the subscription and
 * detaches the view.
 */
package com.baijiayun.livecore.ppt.whiteboard.animppt;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Passes the room's document and page signals on to the animated slides, so the page follows the
 * room; and tells the page which document and page to start from.
 */
public class LPAnimPPTReceivePresenter {

    private final LiveRoom liveRoom;
    private LPAnimPPTView view;
    private Disposable subscription;
    private WhiteboardView.DocPageInfo whiteboardPageInfo;

    public LPAnimPPTReceivePresenter(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setView(LPAnimPPTView view) {
        this.view = view;
    }

    public void setWhiteboardPageInfo(WhiteboardView.DocPageInfo pageInfo) {
        whiteboardPageInfo = pageInfo;
    }

    public void start() {
        // Disposing first keeps only one subscription alive when start is called again.
        LPRxUtils.dispose(subscription);
        subscription = liveRoom.getJsCommandObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // Messages that arrive with no view attached are dropped, not queued.
                    if (view == null) return;
                    JsonObject command = new JsonObject();
                    command.addProperty("type", "signal");
                    // The command sent is shaped like {"type":"signal","data":<message as JSON>}.
                    command.add("data", LPJsonUtils.toJsonObject(message));
                    view.callJS(command);
                });
    }

    public void setDocId(String docId, int page) {
        // Does nothing until a view is attached.
        if (view != null) view.gotoPage(docId, page);
    }

    public void onDestroy() {
        LPRxUtils.dispose(subscription);
        view = null;
    }
}
