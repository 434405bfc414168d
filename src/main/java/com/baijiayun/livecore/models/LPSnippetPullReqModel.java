package com.baijiayun.livecore.models;

/** A page of small boards to fetch, after cursor. */
public class LPSnippetPullReqModel extends LPDataModel {
    public String id;
    public int count;
    public String cursor;
    public String[] activedUser;

    /**
     * Only id is set; count, cursor and activedUser stay 0 or null until assigned.
     */
    public LPSnippetPullReqModel(String id) {
        this.id = id;
    }
}
