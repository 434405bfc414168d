package com.baijiayun.livecore.models;

/** A page of questions to fetch. */
public class LPQuestionPullReqModel extends LPDataModel {
    /**
     * page and countPerPage together pick which slice of questions comes back.
     */
    public int page;
    public int countPerPage;
    public int status;
    public String number;
}
