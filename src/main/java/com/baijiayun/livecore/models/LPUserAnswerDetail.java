package com.baijiayun.livecore.models;

import java.util.List;

/** One user's answer to an answer sheet. */
public class LPUserAnswerDetail extends LPDataModel {
    public LPUserModel user;
    public List<String> options;
}
