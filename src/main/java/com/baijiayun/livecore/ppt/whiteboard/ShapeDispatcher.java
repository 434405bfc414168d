/*
 * Keeps a list of registered WhiteboardView pages and a stored copy of every board setting. Each
 * setter saves its value and pushes it to every registered page, and addWhiteboard replays the
 * saved values through apply, so a page added later matches the others. As a ShapeVM receiver, it
 * routes each incoming room shape event to the single page whose docId and page match. Shape
 * models are converted with that page's own size and offsets first. In small-blackboard mode, the
 * event's layer takes the place of its docId in that lookup.
 */
package com.baijiayun.livecore.ppt.whiteboard;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the room's shapes to the board page they belong to (by document and page), and the
 * board's settings (pen, colours, edit mode, touch ...) to every page, so pages made later get
 * them too.
 */
public class ShapeDispatcher implements ShapeVM.LPShapeReceiverListener {

    /**
     * Copy-on-write: each loop walks a snapshot, so adding or removing a page while dispatching
     * does not break the iteration.
     */
    private final List<WhiteboardView> whiteboards = new CopyOnWriteArrayList<>();
    private LPConstants.PPTEditMode pptEditMode = LPConstants.PPTEditMode.Normal;
    private LPConstants.ShapeType customShapeType;
    private LPConstants.LPPPTShowWay pptShowWay;
    /**
     * The boxed fields stay null until first set, and apply skips them while null, so a page keeps
     * its own default for them.
     */
    private Integer paintColor;
    private Float shapeStrokeWidth;
    private Float customShapeStrokeWidth;
    private Integer paintTextSize;
    private boolean touchAble = true;
    private boolean showPaintOwnerEnable;
    private boolean pptAuth = true;
    private boolean flipEnable = true;
    private boolean zoomable = true;
    private boolean doubleTapScaleEnable = true;
    private boolean animPPTEnabled;
    private boolean isInSbbMode;
    private OnDoubleTapListener onDoubleTapListener;
    private OnViewTapListener onViewTapListener;

    public void addWhiteboard(WhiteboardView whiteboard) {
        // A duplicate registration is ignored, and the settings are not replayed again.
        if (whiteboards.contains(whiteboard)) return;
        whiteboards.add(whiteboard);
        apply(whiteboard);
    }

    /**
     * Accepts the interface type; removing a page that is not registered changes nothing.
     */
    public void removeWhiteboard(Whiteboard whiteboard) {
        whiteboards.remove(whiteboard);
    }

    public void clearWhiteboardList() {
        whiteboards.clear();
    }

    /**
     * Pages are only unregistered here, not destroyed. Other stored settings survive and are
     * replayed if pages are added again.
     */
    public void onDestroy() {
        whiteboards.clear();
        onDoubleTapListener = null;
        onViewTapListener = null;
    }

    private void apply(WhiteboardView whiteboard) {
        whiteboard.setPPTEditMode(pptEditMode);
        if (customShapeType != null) whiteboard.setCustomShapeType(customShapeType);
        if (pptShowWay != null) whiteboard.setPPTShowWay(pptShowWay);
        if (paintColor != null) whiteboard.setShapeColor(paintColor);
        if (shapeStrokeWidth != null) whiteboard.setShapeStrokeWidth(shapeStrokeWidth);
        if (customShapeStrokeWidth != null) whiteboard.setCustomShapeStrokeWidth(customShapeStrokeWidth);
        if (paintTextSize != null) whiteboard.setPaintTextSize(paintTextSize);
        whiteboard.setTouchAble(touchAble);
        whiteboard.setShowPaintOwnerEnable(showPaintOwnerEnable);
        whiteboard.setPPTAuth(pptAuth);
        whiteboard.setFlipEnable(flipEnable);
        whiteboard.setZoomable(zoomable);
        whiteboard.setDoubleTapScaleEnable(doubleTapScaleEnable);
        whiteboard.setAnimPPT(animPPTEnabled);
        if (onDoubleTapListener != null) whiteboard.setOnDoubleTapListener(onDoubleTapListener);
        if (onViewTapListener != null) whiteboard.setOnViewTapListener(onViewTapListener);
    }

    public void setPPTEditMode(LPConstants.PPTEditMode mode) {
        pptEditMode = mode;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setPPTEditMode(mode);
    }

    public void setCustomShapeType(LPConstants.ShapeType shapeType) {
        customShapeType = shapeType;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setCustomShapeType(shapeType);
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        pptShowWay = showWay;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setPPTShowWay(showWay);
    }

    public void setPaintColor(int color) {
        paintColor = color;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setShapeColor(color);
    }

    public void setShapeStrokeWidth(float width) {
        shapeStrokeWidth = width;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setShapeStrokeWidth(width);
    }

    public void setCustomShapeStrokeWidth(float width) {
        customShapeStrokeWidth = width;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setCustomShapeStrokeWidth(width);
    }

    public void setPaintTextSize(int textSize) {
        paintTextSize = textSize;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setPaintTextSize(textSize);
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setTouchAble(touchAble);
    }

    public void setShowPaintOwnerEnable(boolean enable) {
        showPaintOwnerEnable = enable;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setShowPaintOwnerEnable(enable);
    }

    public void setPPTAuth(boolean pptAuth) {
        this.pptAuth = pptAuth;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setPPTAuth(pptAuth);
    }

    public void changePPTFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setFlipEnable(flipEnable);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setZoomable(zoomable);
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        doubleTapScaleEnable = enable;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setDoubleTapScaleEnable(enable);
    }

    public void setAnimPPTEnabled(boolean enabled) {
        animPPTEnabled = enabled;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setAnimPPT(enabled);
    }

    /** The small blackboard shows its own pages; nothing is dispatched differently for it here. */
    public void setIsInSbbMode(boolean isInSbbMode) {
        // Read only by the layer-aware find, which decides how room events are routed.
        this.isInSbbMode = isInSbbMode;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        onDoubleTapListener = listener;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setOnDoubleTapListener(listener);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setOnViewTapListener(listener);
    }

    /** Every page takes the new size of the board. */
    public void setWhiteboardWidthAndHeight(int width, int height) {
        // Each page recomputes its display area for the new size.
        for (WhiteboardView whiteboard : whiteboards) whiteboard.resetDisplayRec(width, height);
    }

    public void sendDrawTextConfirmed(String beforeContent, String afterContent) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.sendDrawTextConfirmed(beforeContent, afterContent);
    }

    public void forceTouchEnd() {
        // Ends any touch in progress on every page, passing null as the event.
        for (WhiteboardView whiteboard : whiteboards) whiteboard.touchEnd(null);
    }

    public void invalidateCurrentPage() {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.invalidate();
    }

    /** The ids of the shapes erased from that page, joined by commas; empty when none. */
    public String eraseShapes(String docId, int page) {
        WhiteboardView whiteboard = find(docId, page);
        // An empty string stands for "no matching page".
        return whiteboard == null ? "" : whiteboard.eraseShapes();
    }

    private WhiteboardView find(String docId, int page) {
        for (WhiteboardView whiteboard : whiteboards) {
            // Returns the first match. TextUtils.equals treats two nulls as equal, so a null docId
            // matches a page whose docId is null.
            if (TextUtils.equals(whiteboard.getDocId(), docId) && whiteboard.getPage() == page) return whiteboard;
        }
        return null;
    }

    /** On a small blackboard every board is one layer of doc "0", known by its layer ("s_0" for layer "0"). */
    private WhiteboardView find(String docId, int page, String layer) {
        // In small-blackboard mode the event's docId is ignored. For example, layer "2" looks up
        // docId "2" and layer "0" looks up "s_0"; outside that mode the layer is ignored.
        return find(isInSbbMode ? ("0".equals(layer) ? "s_0" : layer) : docId, page);
    }

    private Shape toShape(LPShapeModel model, Whiteboard whiteboard) {
        // Shape coordinates depend on the page's current size and offsets, so a model has to be
        // converted against the page that will show it.
        return LPShapeConverter.getShapeFromModel(model, whiteboard.getCurrentWidth(), whiteboard.getCurrentHeight(),
                whiteboard.getOffsetWidth(), whiteboard.getOffsetHeight());
    }

    @Override
    public void appendShape(LPResRoomShapeSingleModel model) {
        WhiteboardView whiteboard = find(model.docId, model.page, model.layer);
        if (whiteboard == null || model.shape == null) return;
        Shape shape = toShape(model.shape, whiteboard);
        // A doodle whose index is above 0 goes to onShapeAppend with its smooth flag; a doodle at
        // index 0, or any other shape, is added as a new shape.
        if (shape instanceof DoodleShape && model.shape.index > 0) {
            whiteboard.onShapeAppend((DoodleShape) shape, model.shape.smooth);
        } else {
            whiteboard.onShapeAdd(shape);
        }
    }

    @Override
    public void deleteShape(LPResRoomShapeDelModel model) {
        WhiteboardView whiteboard = find(model.docId, model.page, model.layer);
        if (whiteboard == null || model.shapeId == null) return;
        // shapeId may name several shapes joined by commas. For example, "a,b" makes two
        // onShapeDelete calls.
        for (String id : model.shapeId.split(",")) {
            whiteboard.onShapeDelete(id);
        }
    }

    @Override
    public void deleteAllShape(LPResRoomShapeDelModel model) {
        WhiteboardView whiteboard = find(model.docId, model.page, model.layer);
        if (whiteboard != null) whiteboard.onShapeClear();
    }

    @Override
    public void deleteAllShape(LPMockClearCacheModel model) {
        // A cache clear is not routed: every registered page is cleared, whatever its document.
        for (WhiteboardView whiteboard : whiteboards) whiteboard.onShapeClear();
    }

    @Override
    public void updateShape(LPResRoomShapeMultipleModel model) {
        WhiteboardView whiteboard = find(model.docId, model.page, model.layer);
        if (whiteboard == null || model.shapeList == null) return;
        List<Shape> shapes = new ArrayList<>();
        for (LPShapeModel shapeModel : model.shapeList) {
            Shape shape = toShape(shapeModel, whiteboard);
            // Shapes that fail to convert (null) are left out, and the rest go to the page in one
            // call.
            if (shape != null) shapes.add(shape);
        }
        whiteboard.onShapesUpdate(shapes);
    }

    @Override
    public void updateShapeInfo(LPResRoomShapeSingleModel model) {
        WhiteboardView whiteboard = find(model.docId, model.page, model.layer);
        if (whiteboard == null || model.shape == null) return;
        // An info update goes through onShapeAdd, the same path as a new shape.
        whiteboard.onShapeAdd(toShape(model.shape, whiteboard));
    }

    @Override
    public void drawAllShape(LPResRoomShapeMultipleModel model) {
        WhiteboardView whiteboard = find(model.docId, model.page, model.layer);
        // With no shapeList the page still gets onShapeAll, with an empty list.
        if (whiteboard == null) return;
        List<Shape> shapes = new ArrayList<>();
        if (model.shapeList != null) {
            for (LPShapeModel shapeModel : model.shapeList) {
                Shape shape = toShape(shapeModel, whiteboard);
                if (shape != null) shapes.add(shape);
            }
        }
        // The full set is applied first, so the appended strokes below land on top of it.
        whiteboard.onShapeAll(shapes);
        if (model.shapeAppendList != null) {
            for (LPShapeModel shapeModel : model.shapeAppendList) {
                Shape shape = toShape(shapeModel, whiteboard);
                // From the append list, only doodles are applied; any other shape kind is skipped.
                if (shape instanceof DoodleShape) whiteboard.onShapeAppend((DoodleShape) shape, shapeModel.smooth);
            }
        }
    }
}
