/*
 * Envelope sent to the page: an event name plus its JSON payload.
 */
package com.baijiayun.playback.ppt.animppt;

import com.baijiayun.playback.bean.models.LPDataModel;
import com.google.gson.JsonObject;

public class LPAnimPPTJSWrapperModel extends LPDataModel{

    public String name;
    public JsonObject data;
}
