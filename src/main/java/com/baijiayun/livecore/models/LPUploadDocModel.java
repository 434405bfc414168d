package com.baijiayun.livecore.models;

/** An uploaded document or picture. */
public class LPUploadDocModel extends LPDataModel {
    public int fileId;
    public String name;
    public String fext;
    public String url;
    /**
     * Width and height read as 0 when absent from the response.
     */
    public int width;
    public int height;
}
