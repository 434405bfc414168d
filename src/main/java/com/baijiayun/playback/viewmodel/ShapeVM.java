/*
 * Declares a shape view model with start, destroy and a request for all shapes on one page of a
 * document, plus a listener that receives shape lists to append, add, delete or update.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;

import java.util.List;

public interface ShapeVM {

    void start();

    void destroy();

    interface LPShapeReceiverListener {
        void appendShape(List<LPResRoomShapeListModel> dataList);

        void addShape(List<LPResRoomShapeListModel> dataList);

        void deleteShape(List<LPResRoomShapeListModel> dataList);

        void updateShape(List<LPResRoomShapeListModel> dataList);

        /**
         * deleteAllShape is overloaded: one form takes a mock clear-cache model, the other a
         * single shape list model.
         */
        void deleteAllShape(LPMockClearCacheModel clearCacheModel);

        void deleteAllShape(LPResRoomShapeListModel shapeListModel);
    }

    void requestPageAllShape(String docId, int page);
}
