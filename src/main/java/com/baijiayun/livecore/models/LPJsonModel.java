/*
 * Keeps data as a raw Gson JsonObject for callers to read.
 */
package com.baijiayun.livecore.models;

import com.google.gson.JsonObject;

public class LPJsonModel extends LPDataModel {


    /**
     * data : {"action":1}
     */

    public JsonObject data;

}
