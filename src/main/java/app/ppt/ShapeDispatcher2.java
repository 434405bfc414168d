/*
 * Receives shape events from ShapeVM and applies only those that match the whiteboard's current
 * document and page. Adds and appends are turned into drawable Shape2 objects, scaled by the
 * whiteboard's current size and offsets, once that size is positive. Before then the raw models
 * are handed to the whiteboard to hold. Deletes go by shape id, updates are dropped until the
 * whiteboard is sized, and clears remove every shape.
 */
package app.ppt;

import android.text.TextUtils;

import app.ppt.shape.Shape2;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.ppt.WhiteboardView;
import com.baijiayun.playback.ppt.util.LPShapeConverter;
import com.baijiayun.playback.viewmodel.ShapeVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Hands the room's shape messages to a whiteboard. Only shapes of the page it shows are kept;
 * before its page image is sized, they wait as models in the whiteboard until it is.
 */
public class ShapeDispatcher2 implements ShapeVM.LPShapeReceiverListener {
    public final WhiteboardView whiteboard;

    public ShapeDispatcher2(WhiteboardView whiteboard) {
        this.whiteboard = whiteboard;
    }

    /**
     * A whiteboard with no document id accepts events for every page; otherwise both the document
     * id and the page number must match.
     */
    private boolean onThisPage(LPResRoomShapeListModel model) {
        return whiteboard.getDocId() == null
                || (whiteboard.getDocId().equals(model.docId) && whiteboard.getPage() == model.page);
    }

    /**
     * Conversion needs a positive width and height, because shapes are scaled to the whiteboard's
     * current size.
     */
    private boolean sized() {
        return whiteboard.getCurrentWidth() > 0 && whiteboard.getCurrentHeight() > 0;
    }

    private List<Shape2> convert(List<LPShapeModel> models) {
        List<Shape2> shapes = new ArrayList<>();
        for (LPShapeModel model : models) {
            Shape2 shape = LPShapeConverter.getShapeFromModel(model, whiteboard.getCurrentWidth(), whiteboard.getCurrentHeight(),
                    whiteboard.getOffsetWidth(), whiteboard.getOffsetHeight());
            // Models the converter returns null for are skipped, so the result can be shorter than
            // the input or empty.
            if (shape != null) {
                shapes.add(shape);
            }
        }
        return shapes;
    }

    @Override
    public void appendShape(List<LPResRoomShapeListModel> dataList) {
        for (LPResRoomShapeListModel model : dataList) {
            // Each model is handled on its own, so one list can mix shapes that are drawn at once
            // and shapes that are stored.
            if (model.shape == null || !onThisPage(model)) continue;
            if (sized()) {
                whiteboard.onShapeAppend(convert(Collections.singletonList(model.shape)));
            } else {
                // Each stored append is passed on as a one-element list.
                whiteboard.setShapeAppendModels(Collections.singletonList(model.shape));
            }
        }
    }

    @Override
    public void addShape(List<LPResRoomShapeListModel> dataList) {
        for (LPResRoomShapeListModel model : dataList) {
            if (model.shape == null || !onThisPage(model)) continue;
            if (sized()) {
                whiteboard.onShapeAdd(convert(Collections.singletonList(model.shape)));
            } else {
                whiteboard.setShapeModels(Collections.singletonList(model.shape));
            }
        }
    }

    @Override
    public void deleteShape(List<LPResRoomShapeListModel> dataList) {
        for (LPResRoomShapeListModel model : dataList) {
            if (onThisPage(model) && !TextUtils.isEmpty(model.shapeId)) {
                // shapeId may hold several ids separated by commas: "a,b" deletes both a and b.
                whiteboard.onShapeDelete(Arrays.asList(model.shapeId.split(",")));
            }
        }
    }

    @Override
    public void updateShape(List<LPResRoomShapeListModel> dataList) {
        for (LPResRoomShapeListModel model : dataList) {
            // Updates that arrive before the whiteboard is sized are dropped, not stored.
            if (onThisPage(model) && model.shapeList != null && sized()) {
                whiteboard.onShapeUpdate(convert(model.shapeList));
            }
        }
    }

    @Override
    public void deleteAllShape(LPMockClearCacheModel clearCacheModel) {
        // This clear-cache variant clears the board whatever its document or page.
        whiteboard.onShapeClear();
    }

    @Override
    public void deleteAllShape(LPResRoomShapeListModel shapeListModel) {
        if (onThisPage(shapeListModel)) {
            whiteboard.onShapeClear();
        }
    }
}
