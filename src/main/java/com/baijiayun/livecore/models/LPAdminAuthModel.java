package com.baijiayun.livecore.models;

/** What an assistant may do, as the teacher granted it. */
public class LPAdminAuthModel extends LPDataModel {
    public boolean documentControl;
    public boolean painter;
    public boolean forbidAndKick;
    public boolean notice;
    public boolean cloudRecord;
    public boolean documentUpload;
    /**
     * transient, so Gson neither reads nor writes it; only code sets it.
     */
    public transient boolean isCache;
}
