/*
 * An empty view model for the room's surveys that holds only the SDK context given to the base
 * class.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.viewmodels.SurveyVM;

/** Surveys of the room. */
public class LPSurveyViewModel extends LPBaseViewModel implements SurveyVM {

    public LPSurveyViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }
}
