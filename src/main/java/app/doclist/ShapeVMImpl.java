/*
 * Forwards each shape message from the room server to the listener one at a time, choosing the
 * listener method by message type and ignoring other types. Nothing flows until start runs. start
 * also subscribes to the global VM's clear subject, passing each clear value to the listener's
 * deleteAllShape on the main thread. requestPageAllShape hands a document id and page to the room
 * server's shape request. destroy disposes both subscriptions.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.ShapeVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * Sorts the room's shape messages by kind for a whiteboard, in the order they came, and clears it
 * when a seek drops the replayed state.
 */
public class ShapeVMImpl extends ContextHolder implements ShapeVM {
    public LPShapeReceiverListener listener;
    public Disposable shapeSubscription;
    public Disposable clearSubscription;

    public ShapeVMImpl(LPSDKContext context, LPShapeReceiverListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void start() {
        shapeSubscription = getContext().getRoomServer().getObservableOfShapeList().subscribe(this::dispatchShapes);
        clearSubscription = getContext().getGlobalVM().getMockClearCacheSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::deleteAllShape);
    }

    private void dispatchShapes(List<LPResRoomShapeListModel> shapes) {
        for (LPResRoomShapeListModel model : shapes) {
            // Each message goes out alone in an immutable one-element list, so the listener sees
            // the messages in the order they arrived.
            List<LPResRoomShapeListModel> one = Collections.singletonList(model);
            // String.valueOf turns a null messageType into "null", which reaches the default
            // branch instead of throwing in the switch.
            switch (String.valueOf(model.messageType)) {
                case "shape_add":
                    listener.addShape(one);
                    break;
                case "shape_append":
                    listener.appendShape(one);
                    break;
                case "shape_update":
                    listener.updateShape(one);
                    break;
                case "shape_del":
                    // A shape_del with a null or empty shapeId clears every shape, and the message
                    // itself is passed on rather than the list.
                    if (model.shapeId == null || model.shapeId.isEmpty()) {
                        listener.deleteAllShape(model);
                    } else {
                        listener.deleteShape(one);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void requestPageAllShape(String docId, int page) {
        getContext().getRoomServer().requestShapeAll(docId, page);
    }

    @Override
    public void destroy() {
        LPRxUtils.dispose(shapeSubscription);
        LPRxUtils.dispose(clearSubscription);
    }
}
