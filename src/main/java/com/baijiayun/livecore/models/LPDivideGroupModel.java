package com.baijiayun.livecore.models;

import java.util.List;
import java.util.Map;

/** A division of the users into groups, by group id. */
public class LPDivideGroupModel extends LPDataModel {
    public Map<String, List<String>> groups;
}
