/*
 * Pairs a name with a payload held as an untyped Gson JsonObject.
 */
package com.baijiayun.playback.bean.animppt;

import com.google.gson.JsonObject;

public class LPAnimPPTBaseModel {
    public String name;
    public JsonObject data;
}
