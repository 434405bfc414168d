package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;

/** A user's audio or video is switched (or a speak request answered). */
public class LPResRoomMediaControlModel extends LPResRoomModel implements IMediaControlModel {
    public LPUserModel user;
    /**
     * The snake_case field names match the JSON keys directly.
     */
    public boolean audio_on;
    public boolean video_on;
    /**
     * A raw int; only 0 counts as agreed in isApplyAgreed.
     */
    public int speak_state;

    @Override
    public LPUserModel getUser() {
        return user;
    }

    @Override
    public boolean isVideoOn() {
        return video_on;
    }

    @Override
    public boolean isAudioOn() {
        return audio_on;
    }

    /** speak_state 0 means the request to speak was agreed. */
    @Override
    public boolean isApplyAgreed() {
        return speak_state == 0;
    }
}
