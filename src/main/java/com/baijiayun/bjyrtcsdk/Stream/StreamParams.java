/*
 * Holds one stream's settings for the quality checkers: whether video and audio are attached, the
 * media server name, user id and number, and an opaque extra object. The attach flags are set in
 * the constructor. The names are filled in afterwards through the add methods, and stay null until
 * then.
 */
package com.baijiayun.bjyrtcsdk.Stream;

public class StreamParams {
    /**
     * These initializers never take effect, because the only constructor assigns both flags.
     */
    private boolean isVideoAttach = true;
    private boolean isAudioAttach = true;

    private String mMediaServerName;
    private String mUserId;
    private String mUserNumber;

    /**
     * Typed as Object and handed back unchanged by getOtherParams.
     */
    private Object otherParams;

    public StreamParams(boolean isVideoAttach, boolean isAudioAttach, Object otherParams) {
        this.isVideoAttach  = isVideoAttach;
        this.isAudioAttach  = isAudioAttach;
        this.otherParams    = otherParams;
    }

    /**
     * Each add method replaces any earlier value instead of accumulating values.
     */
    public void addMediaServerName(String mediaServerName) {
        this.mMediaServerName = mediaServerName;
    }

    public void addUserID(String userId) {
        this.mUserId          = userId;
    }

    public void addUserNumber(String userNumber) {
        this.mUserNumber      = userNumber;
    }

    // ================ getters ==========================================
    public String getMediaServerName() {
        return this.mMediaServerName;
    }

    public Object getOtherParams() {
        return this.otherParams;
    }

    public String getUserId() {
        return this.mUserId;
    }

    public String getUserNumber() {
        return this.mUserNumber;
    }

    public boolean isAudioAttach() {
        return this.isAudioAttach;
    }

    /**
     * StreamQualitySubscriber reads this flag to turn its freeze checking on or off.
     */
    public boolean isVideoAttach() {
        return this.isVideoAttach;
    }

    // ================ setters ==========================================
    public void setMediaServer(String mediaServer) {
    }

    public void setAudioAttach(boolean isAudioAttach) {
        this.isAudioAttach = isAudioAttach;
    }

    public void setOtherParams(Object otherParams) {
        this.otherParams = otherParams;
    }

    public void setVideoAttach(boolean isVideoAttach) {
        this.isVideoAttach = isVideoAttach;
    }

    // ================ others ========================================
    public void announcedChanges() {
    }
}
