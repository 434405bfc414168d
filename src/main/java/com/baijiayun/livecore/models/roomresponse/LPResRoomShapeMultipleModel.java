/*
 * Room message with a page's shapes on one layer, given both as a full list and as a list to
 * append.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPShapeModel;
import java.util.List;

/** Shapes of a page. */
public class LPResRoomShapeMultipleModel extends LPResRoomModel {
    public String docId;
    public int page;
    public String layer;
    public List<LPShapeModel> shapeList;
    public List<LPShapeModel> shapeAppendList;
}
