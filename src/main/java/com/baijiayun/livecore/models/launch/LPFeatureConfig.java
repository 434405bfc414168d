package com.baijiayun.livecore.models.launch;

import com.baijiayun.livecore.models.LPDataModel;

/** Features the room turns on or off. */
public class LPFeatureConfig extends LPDataModel {
}
