/*
 * Declares the whiteboard contract used by the PPT views. It covers full and appended shape sets,
 * incremental add, update, delete and clear of shapes, and the current and offset sizes. It also
 * covers the shown document id and page, and double-tap scaling.
 */
package com.baijiayun.playback.ppt;

import app.ppt.shape.Shape2;

import com.baijiayun.playback.bean.models.LPShapeModel;

import java.util.List;

public interface Whiteboard {

    void destroy();

    void resetDisplayRec(int currentWidth, int currentHeight);

    void onShapeAppend(List<Shape2> shapeList);

    void setShapeModels(List<LPShapeModel> shapes);

    /**
     * 设置新增画笔
     */
    void setShapeAppendModels(List<LPShapeModel> shapes);

    void onShapeAdd(List<Shape2> shapeList);

    void onShapeClear();

    void onShapeUpdate(List<Shape2> shapeList);

    void onShapeDelete(List<String> shapeIds);

    int getCurrentWidth();

    int getCurrentHeight();

    int getOffsetWidth();

    int getOffsetHeight();

    String getDocId();

    int getPage();

    void setDoubleTapScaleEnable(boolean enable);
}
