package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

/** One window of a document on the board: its place (fractions of the board) and state. */
public class LPDocViewElementModel extends LPDataModel {
    @SerializedName("doc_id")
    public String docId;
    public String name;
    /**
     * The fractions arrive as strings; parse x, y, width and height before use.
     */
    public String x;
    public String y;
    public String width;
    public String height;
    public int full;
    public int max;
}
