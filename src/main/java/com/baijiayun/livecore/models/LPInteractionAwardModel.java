/*
 * Gson model of an award broadcast. The value holds from, to, type and the award records, and the
 * options say how the broadcast is sent.
 */
package com.baijiayun.livecore.models;

import java.util.HashMap;
import java.util.Map;

/** The "interaction" broadcast: awards given to users. */
public class LPInteractionAwardModel extends LPDataModel {
    public String messageType;
    public String key;
    public String userId;
    /**
     * Both value and options start non-null, so a freshly built model can be filled in and sent.
     */
    public LPAwardValue value = new LPAwardValue();
    public LPCloudRecordModel.LPRecordOptionModel options = new LPCloudRecordModel.LPRecordOptionModel();
    /**
     * Transient, so Gson neither reads nor writes it.
     */
    public transient boolean isFromCache;

    public static class LPAwardValue extends LPDataModel {
        public String to;
        public String type;
        public String from;
        public LPAwardAllRecord recordAwardAll;
        public HashMap<String, LPAwardUserInfo> record;

        public HashMap<String, LPAwardUserInfo> getRecordAward() {
            // Prefers the nested recordAwardAll map and falls back to record only when that object
            // is absent, returning null when both are missing.
            return recordAwardAll == null ? record : recordAwardAll.recordAward;
        }
    }
}
