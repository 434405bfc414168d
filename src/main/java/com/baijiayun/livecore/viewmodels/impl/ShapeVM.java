/*
 * Declares the drawing operations of a whiteboard view model: adding, appending and updating
 * shapes, laser updates, erasing, and requesting all shapes of a page. It also declares
 * LPShapeReceiverListener, whose callbacks receive shape changes as single, multiple, delete or
 * clear-cache models.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;

public interface ShapeVM {

    void requestShapeLaserUpdate(LPResRoomShapeSingleModel singleModel);

    void requestShapeUpdate(LPResRoomShapeSingleModel singleModel);

    /**
     * Overload that adds a sync flag to the single-shape update. The one-argument form declares no
     * flag.
     */
    void requestShapeUpdate(LPResRoomShapeSingleModel singleModel, boolean sync);

    void requestShapeAdd(LPResRoomShapeSingleModel lpResRoomShapeSingleModel, int width);

    void requestPageAllShape(String docId, int page);
    //添加新画图
    void requestShapeAdd(LPResRoomShapeSingleModel lpResRoomShapeSingleModel, int width, boolean onlyforme);

    void requestShapeAppend(LPResRoomShapeSingleModel singleModel);

    void requestShapeAppend(LPResRoomShapeSingleModel singleModel, boolean onlyforme);
    //更改激光笔
    void requestShapeLaserUpdate(LPResRoomShapeSingleModel singleModel, boolean onlyforme);

    void requestShapeUpdate(LPResRoomShapeMultipleModel singleModel);

    void requestShapeUpdate(LPResRoomShapeMultipleModel singleModel, boolean onlyforme);

    /**
     * The form that takes a delete model and a needReset flag. The no-argument form and the
     * page-and-id form are deprecated.
     */
    void eraseAllShape(LPResRoomShapeDelModel delModel, boolean needReset);

    @Deprecated
    void eraseAllShape();

    /**
     * 删除页面上所有的绘图
     * @param page 页
     * @param shapeId 图形 id
     */
    @Deprecated
    void eraseAllShape(String page, int shapeId);

    /**
     * 消除画图
     * @param shapeId 图形 id
     */
    @Deprecated
    void eraseShapes(String page, int shapeId, String id);

    /**
     * Longer page request, which adds a confId and an isTeacherShape flag to the document id and
     * page index.
     */
    void requestPageAllShape(String docid, int pageIndex, String confId, boolean
            isTeacherShape);

    void eraseShape(LPResRoomShapeDelModel eraseResModel, boolean onlyforme);

    void destroy();



    /**
     * deleteAllShape is overloaded for a delete model and for LPMockClearCacheModel. updateShape
     * and drawAllShape both receive a multiple-shape model.
     */
    interface LPShapeReceiverListener {
        void appendShape(LPResRoomShapeSingleModel shapeModel);

        void deleteShape(LPResRoomShapeDelModel shapeModel);

        void deleteAllShape(LPResRoomShapeDelModel shapeModel);

        void deleteAllShape(LPMockClearCacheModel shapeModel);

        void updateShape(LPResRoomShapeMultipleModel lpResRoomMoveShapeModel);

        void updateShapeInfo(LPResRoomShapeSingleModel lpResRoomShapeInfoModel);

        void drawAllShape(LPResRoomShapeMultipleModel lpResRoomMoveShapeModel);
    }

}
