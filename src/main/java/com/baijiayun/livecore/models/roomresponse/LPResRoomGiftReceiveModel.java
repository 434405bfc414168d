package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPGiftModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IGiftModel;

/** A gift sent from one user to another. */
public class LPResRoomGiftReceiveModel extends LPResRoomModel implements IGiftModel {
    /**
     * from and to are full user models, not user ids.
     */
    public LPUserModel from;
    public LPUserModel to;
    public LPGiftModel gift;
}
