package com.baijiayun.livecore.models;

/** A document of the library as it is attached to a room. */
public class LPWareHouseFileTransferModel extends LPDataModel {
    public String name;
    public String fid;
    public String filetype;
    public String url;
    public String url_prefix;
    public Boolean is_doc;
    /**
     * Sizes and page count arrive as strings and need parsing before use.
     */
    public String width;
    public String height;
    public String total_pages;
}
