/*
 * Relays whiteboard shape traffic in both directions between the room server and board views. Six
 * room server streams are observed on the Android main thread and fanned out to every registered
 * receiver, except laser moves, which reach only the single laser listener. Outgoing requests are
 * forwarded straight to the room server, and the overloads without onlyforme pass false. Erasing
 * the current page reads the page from the document list view model. destroy drops all receivers
 * and the laser listener after the base teardown.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.viewmodels.DocListVM;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The drawings on the board: shapes drawn here go to the room server, and the shapes the room
 * server sends go to every board listening: a whole new shape as its shape info, a doodle's next
 * points appended, moved, deleted, all of a page. Laser
 * pointer moves go to the laser layer only. "onlyforme" shapes belong to the small blackboard
 * layer (the room server's "s_" messages).
 */
public class LPShapeViewModel extends LPBaseViewModel implements ShapeVM {

    /**
     * Supplies the page list and the current page index that eraseAllShape() uses to pick the page
     * to clear.
     */
    private final DocListVM docListVM;
    /**
     * Copy-on-write, so a receiver added or removed while an event is fanned out does not break
     * the loop; the loop sees the list as it was when it began.
     */
    private final List<LPShapeReceiverListener> receivers = new CopyOnWriteArrayList<>();
    /**
     * The one listener for laser moves; while it is null, laser events are dropped.
     */
    private LPShapeReceiverListener laserShapeListener;

    public LPShapeViewModel(LPSDKContext sdkContext, DocListVM docListVM, LPShapeReceiverListener receiver) {
        super(sdkContext);
        this.docListVM = docListVM;
        // The constructor's receiver is registered before any subscription, and addShapeReceiver
        // skips it if it is null.
        addShapeReceiver(receiver);
        // A whole new shape (a picture, text, a graph, a finished stroke) comes as updateShapeInfo;
        // appendShape only continues a stroke being drawn.
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfShapeAdd().observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    for (LPShapeReceiverListener listener : receivers) listener.updateShapeInfo(model);
                }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfShapeAppend().observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    for (LPShapeReceiverListener listener : receivers) listener.appendShape(model);
                }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfShapeUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    for (LPShapeReceiverListener listener : receivers) listener.updateShape(model);
                }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfShapeAll().observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    for (LPShapeReceiverListener listener : receivers) listener.drawAllShape(model);
                }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfShapeDel().observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // A null or empty shape id means the whole page. For example, shapeId "" calls
                    // deleteAllShape on each receiver, while shapeId "12" calls deleteShape.
                    boolean all = model.shapeId == null || model.shapeId.isEmpty();
                    for (LPShapeReceiverListener listener : receivers) {
                        if (all) listener.deleteAllShape(model);
                        else listener.deleteShape(model);
                    }
                }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfShapeLaser().observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Read on the main thread; destroy sets it to null, after which laser moves go
                    // nowhere.
                    if (laserShapeListener != null) laserShapeListener.updateShapeInfo(model);
                }));
    }

    public void addShapeReceiver(LPShapeReceiverListener listener) {
        // Ignores null and duplicates, so each listener gets each event once, however often it is
        // added.
        if (listener != null && !receivers.contains(listener)) receivers.add(listener);
    }

    public void removeShapeReceiver(LPShapeReceiverListener listener) {
        receivers.remove(listener);
    }

    public void setLaserShapeListener(LPShapeReceiverListener listener) {
        laserShapeListener = listener;
    }

    @Override
    public void requestShapeLaserUpdate(LPResRoomShapeSingleModel singleModel) {
        requestShapeLaserUpdate(singleModel, false);
    }

    @Override
    public void requestShapeLaserUpdate(LPResRoomShapeSingleModel singleModel, boolean onlyforme) {
        getLPSDKContext().getRoomServer().requestShapeLaserUpdate(singleModel, onlyforme);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeSingleModel singleModel) {
        requestShapeUpdate(singleModel, false);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeSingleModel singleModel, boolean onlyforme) {
        getLPSDKContext().getRoomServer().requestShapeUpdate(singleModel, onlyforme);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeMultipleModel multipleModel) {
        requestShapeUpdate(multipleModel, false);
    }

    @Override
    public void requestShapeUpdate(LPResRoomShapeMultipleModel multipleModel, boolean onlyforme) {
        getLPSDKContext().getRoomServer().requestShapeUpdate(multipleModel, onlyforme);
    }

    @Override
    public void requestShapeAdd(LPResRoomShapeSingleModel singleModel, int hasAppend) {
        requestShapeAdd(singleModel, hasAppend, false);
    }

    @Override
    public void requestShapeAdd(LPResRoomShapeSingleModel singleModel, int hasAppend, boolean onlyforme) {
        getLPSDKContext().getRoomServer().requestShapeAdd(singleModel, hasAppend, onlyforme);
    }

    @Override
    public void requestShapeAppend(LPResRoomShapeSingleModel singleModel) {
        requestShapeAppend(singleModel, false);
    }

    @Override
    public void requestShapeAppend(LPResRoomShapeSingleModel singleModel, boolean onlyforme) {
        // The append is sent through the room server's requestShapeAppendAdd.
        getLPSDKContext().getRoomServer().requestShapeAppendAdd(singleModel, onlyforme);
    }

    @Override
    public void requestPageAllShape(String docId, int page) {
        getLPSDKContext().getRoomServer().requestShapeAll(docId, page);
    }

    @Override
    public void requestPageAllShape(String docId, int pageIndex, String layer, boolean onlyforme) {
        getLPSDKContext().getRoomServer().requestShapeAll(docId, pageIndex, layer, onlyforme);
    }

    /** An empty shape id deletes every shape of the page. */
    @Override
    public void eraseAllShape(LPResRoomShapeDelModel delModel, boolean needReset) {
        // Overwrites the caller's shape id in place before sending, so the caller's model is
        // changed too. An empty id is the same whole-page rule that the delete stream applies on
        // receipt.
        delModel.shapeId = "";
        getLPSDKContext().getRoomServer().requestShapeDel(delModel);
    }

    /** Deletes every shape of the page the board shows. */
    @Override
    public void eraseAllShape() {
        List<LPDocListViewModel.DocModel> pages = docListVM.getDocList();
        int index = docListVM.getDocPageIndex();
        // An index at or past the list's end sends nothing; for example, with 3 pages, index 3
        // erases nothing.
        if (index < pages.size()) {
            LPDocListViewModel.DocModel page = pages.get(index);
            // For docId "0" the page's pageId is sent as the page number, otherwise its page; for
            // example, doc "0" with pageId 7 erases page 7.
            eraseAllShape(page.docId, "0".equals(page.docId) ? page.pageId : page.page);
        }
    }

    @Override
    public void eraseAllShape(String docId, int page) {
        // An empty shapeIds string asks the server to delete every shape on the page.
        eraseShapes(docId, page, "");
    }

    @Override
    public void eraseShapes(String docId, int page, String shapeIds) {
        LPResRoomShapeDelModel delModel = new LPResRoomShapeDelModel();
        delModel.docId = docId;
        delModel.page = page;
        delModel.shapeId = shapeIds;
        getLPSDKContext().getRoomServer().requestShapeDel(delModel);
    }

    @Override
    public void eraseShape(LPResRoomShapeDelModel eraseModel, boolean onlyforme) {
        // Unlike eraseShapes, this passes the caller's model unchanged, together with the
        // onlyforme flag.
        getLPSDKContext().getRoomServer().requestShapeDel(eraseModel, onlyforme);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the receivers and the laser listener so that board views are no longer referenced
        // from here.
        receivers.clear();
        laserShapeListener = null;
    }
}
