package com.baijiayun.livecore.models;

import java.util.HashMap;
import java.util.Map;

/** Award counts of every user, by user number. */
public class LPAwardAllRecord extends LPDataModel {
    /**
     * Keyed by user number; null when recordAward is absent.
     */
    public HashMap<String, LPAwardUserInfo> recordAward;
}
