package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.imodels.IFreeCallResultModel;

/** An answer that carries only a code. */
public class LPResRoomCodeOnlyModel extends LPResRoomModel implements IFreeCallResultModel {
    /**
     * The only field beyond the base room fields.
     */
    public int code;
}
