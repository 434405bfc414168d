/*
 * Room response for whiteboard shapes on one document page: a shape id, a list of appended shapes,
 * the full shape list, doc id, page and a single shape. Two models count as equal when they point
 * at the same doc and page and, when this one holds a shape, that shape matches too.
 */
package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPResRoomShapeListModel extends LPResRoomModel {


    @SerializedName("shape_id")
    public String shapeId;
    @SerializedName("shape_append_list")
    public List<LPShapeModel> shapeAppendList;//追加列表
    @SerializedName("shape_list")
    public List<LPShapeModel> shapeList;
    @SerializedName("doc_id")
    public String docId;
    public int page;
    public LPShapeModel shape;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LPResRoomShapeListModel)) {
            return false;
        }
        LPResRoomShapeListModel listModel = (LPResRoomShapeListModel) o;

        // Doc and page must match first. When this model has no shape, any model for that page is
        // equal; otherwise the other model's shape must match by id and index. For example, docId
        // "d1", page 2 and shape null equals every "d1" page 2 model.
        if(listModel.docId.equals(docId)&&listModel.page==page){
            if (shape==null){
                return true;
            }
            return listModel.shape != null && listModel.shape.equals(shape);
        }

        return false;

    }

}
