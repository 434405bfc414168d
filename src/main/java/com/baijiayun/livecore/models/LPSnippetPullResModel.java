package com.baijiayun.livecore.models;

import java.util.List;

/** The small boards: who took part, who handed in, and the time left. */
public class LPSnippetPullResModel extends LPDataModel {
    public String id;
    public boolean isActive;
    /**
     * hasMore tells whether a further pull is needed to get the rest.
     */
    public boolean hasMore;
    public boolean isTeacherInPublishStatus;
    public int duration;
    public long timeStart;
    public List<LPUserModel> userParticipatedList;
    public List<LPUserModel> userSubmittedList;
}
