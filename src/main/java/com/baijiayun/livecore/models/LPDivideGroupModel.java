package com.baijiayun.livecore.models;

import java.util.List;
import java.util.Map;

/** A division of the users into groups, by group id. */
public class LPDivideGroupModel extends LPDataModel {
    /**
     * Group ids stay strings as keys, even when they look numeric.
     */
    public Map<String, GroupInfo> groups;

    /** One group: its colour and name as shown, and its members' user ids. */
    public static class GroupInfo extends LPDataModel {
        public String color;
        public String name;
        /**
         * Null when a group sends no members list.
         */
        public List<String> members;
    }
}
