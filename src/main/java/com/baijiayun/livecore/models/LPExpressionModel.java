package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IExpressionModel;
import com.google.gson.annotations.SerializedName;

/**
 * Chat expression entry exposed through IExpressionModel; name_en maps to nameEn.
 */
public class LPExpressionModel implements IExpressionModel {
    /**
     * Bare key without brackets; getBoxName adds them.
     */
    public String key;
    public String name;
    @SerializedName("name_en")
    public String nameEn;
    public String url;

    /** What the chat box shows for this expression, as the message parser reads it back. */
    public String getBoxName() {
        // key "smile" gives "[smile]"; a null key gives "[null]".
        return "[" + key + "]";
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNameEn() {
        return nameEn;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
