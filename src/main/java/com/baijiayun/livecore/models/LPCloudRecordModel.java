package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import java.util.Map;

/** The "cloud_record" broadcast: whether the class is being recorded, and who changed it. */
public class LPCloudRecordModel extends LPDataModel {
    /**
     * Preset, so every new or parsed instance carries this key unless the JSON gives another.
     */
    public String key = "cloud_record";
    public LPRecordValueModel value;
    public LPRecordOptionModel options;

    /** status 1 is recording; otherwise trigger "pause" is paused and "end" (or none) stopped. */
    public static class LPRecordValueModel extends LPDataModel {
        public int status;
        public String trigger;
        /**
         * No annotations, so these snake_case names are the JSON keys.
         */
        public boolean is_sdk;
        public LPConstants.LPUserType operator;
        public Map<String, Object> class_info;

        public LPRecordValueModel() {
        }

        public LPRecordValueModel(boolean recording) {
            // Only 1 or 0. trigger stays null, so false reads as stopped per the rule above.
            status = recording ? 1 : 0;
        }
    }

    /** How a broadcast is sent: to everyone, and kept for who comes later. */
    public static class LPRecordOptionModel extends LPDataModel {
        public boolean all;
        public boolean cache;
    }
}
