/*
 * Contract for a single board page; in the shown code it is implemented by WhiteboardView.
 * getDocId and getPage identify the page so that room shape events can be routed to it. The size
 * and offset getters feed the conversion of shape models, and the onShape methods apply
 * already-converted shapes. The setters control how the page can be touched and shown. The nested
 * listeners report page selection, animated-page changes and scrolling.
 */
package com.baijiayun.livecore.ppt.whiteboard;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;

import java.util.List;

/** One page of the board: the shapes drawn on it, and how it may be touched and shown. */
public interface Whiteboard {

    void destroy();

    String getDocId();

    int getPage();

    /**
     * Used with the offset getters when converting a model: ShapeDispatcher passes all four to
     * LPShapeConverter.
     */
    int getCurrentWidth();

    int getCurrentHeight();

    int getOffsetWidth();

    int getOffsetHeight();

    /**
     * Called on every page when the board changes size.
     */
    void resetDisplayRec(int width, int height);

    boolean isShapeListEmpty();

    /**
     * ShapeDispatcher returns this string as-is, and returns an empty string in its place when no
     * page matches.
     */
    String eraseShapes();

    void onShapeAdd(Shape shape);

    /**
     * In a full redraw this comes before any appended strokes.
     */
    void onShapeAll(List<Shape> shapes);

    /**
     * Receives stroke continuations: doodles with an index above 0, and the entries of a full
     * redraw's append list.
     */
    void onShapeAppend(DoodleShape shape, boolean isSmooth);

    void onShapeClear();

    void onShapeDelete(String id);

    void onShapeUpdate(Shape shape);

    /**
     * Receives the whole converted batch at once, with any failed conversions already removed.
     */
    void onShapesUpdate(List<Shape> shapes);

    void onShapeModelAdd(LPShapeModel model);

    void onShapeModelAppend(LPShapeModel model);

    void onShapeModelAppend(List<LPShapeModel> list);

    void setShapeModels(List<LPShapeModel> list);

    void setCustomShapeType(LPConstants.ShapeType customShapeType);

    void setDoubleTapScaleEnable(boolean enable);

    void setFlipEnable(boolean flipEnable);

    void setOnDoubleTapListener(OnDoubleTapListener listener);

    void setOnViewTapListener(OnViewTapListener listener);

    void setPPTAuth(boolean pptAuth);

    void setPPTEditMode(LPConstants.PPTEditMode pptEditMode);

    void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay);

    void setShowPaintOwnerEnable(boolean showPaintOwnerEnable);

    void setTouchAble(boolean touchEnable);

    /** Hears which page the board shows. */
    interface OnPageSelectedListener {

        void onPageSelected(int currentPage, String docId);

        void onH5PageChangeFinish(LPAnimPPTPageChangeEndModel pageInfo);

        void onH5PageCountChange(String docId, int pageCount);
    }

    /** Hears that the board was scrolled. */
    interface onPageScrolledListener {

        void onPageScrolled();
    }
}
