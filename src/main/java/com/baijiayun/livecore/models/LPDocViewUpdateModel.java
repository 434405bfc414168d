package com.baijiayun.livecore.models;

import java.util.List;

/** A change of the documents shown on the board, with all windows after it. */
public class LPDocViewUpdateModel extends LPDataModel {
    public String action;
    public String docId;
    public String userId;
    public List<LPDocViewElementModel> all;
}
