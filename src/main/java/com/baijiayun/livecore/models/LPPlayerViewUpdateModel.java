package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import java.util.ArrayList;
import java.util.List;

/** A change of the video windows on the board, with all windows after it. */
public class LPPlayerViewUpdateModel extends LPDataModel {
    public LPConstants.LPPlayerAction action;
    public String id;
    public String mediaId;
    public String from;
    public List<PlayerPosition> all;

    /**
     * Position and size stay strings as received; full and max are ints.
     */
    public static class PlayerPosition extends LPDataModel {
        public String id;
        public String mediaId;
        public String x;
        public String y;
        public String width;
        public String height;
        public int full;
        public int max;
    }

    /** A copy whose list of windows can be changed on its own. */
    public static LPPlayerViewUpdateModel copy(LPPlayerViewUpdateModel model) {
        LPPlayerViewUpdateModel copy = new LPPlayerViewUpdateModel();
        copy.action = model.action;
        copy.id = model.id;
        copy.mediaId = model.mediaId;
        copy.from = model.from;
        // Only the list is new; the PlayerPosition entries are shared, so editing one entry
        // changes both models. A null list stays null.
        copy.all = model.all == null ? null : new ArrayList<>(model.all);
        return copy;
    }
}
