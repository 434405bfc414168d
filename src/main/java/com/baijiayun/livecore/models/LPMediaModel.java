/*
 * Gson model of a user's media stream as the room reports it, also serving as its IMediaModel
 * view. It carries whether audio and video are on, the owner, the original resolution, the offered
 * definitions, the publish server, and the skip_release, publish_index and support_mute_stream
 * values. The getters fill gaps: a missing resolution reads as 0 by 0, missing definitions as an
 * empty list, a missing media id as the owner's user id, and a missing source type as the main
 * camera. It never reports extra streams.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LPMediaModel extends LPResRoomModel implements IMediaModel {

    /**
     * audio_on : true
     * video_on : true
     * video_resolution : {"width":640,"height":360}
     */

    @SerializedName("audio_on")
    public boolean audioOn;
    @SerializedName("video_on")
    public boolean videoOn;
    public LPUserModel user;
    @SerializedName("video_resolution")
    public LPMediaResolutionModel videoResolution;
    @SerializedName("definitions")
    public ArrayList<LPConstants.VideoDefinition> videoDefinitions;
    @SerializedName("publish_server")
    public LPIpAddress publishServer;
    @SerializedName("skip_release")
    public int skipRelease;
    @SerializedName("publish_index")
    public int publishIndex;
    @SerializedName("support_mute_stream")
    public int supportMuteStream = 1;

    @SerializedName("link_type")
    public LPConstants.LPLinkType link_type;

    public void setVideoResolution(LPMediaResolutionModel videoResolution) {
        this.videoResolution = videoResolution;
    }

    @Override
    public IUserModel getUser() {
        return user;
    }

    @Override
    public boolean isAudioOn() {
        return audioOn;
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }

    @Override
    public int getOriginalVideoWidth() {
        // Example: with no video_resolution, both width and height read 0, so callers must allow a
        // zero size.
        return videoResolution == null ? 0 : videoResolution.width;
    }

    @Override
    public int getOriginalVideoHeight() {
        return videoResolution == null ? 0 : videoResolution.height;
    }

    @Override
    public List<LPConstants.VideoDefinition> getVideoDefinitions() {
        // When the field is unset, a new empty list is returned, and adding to that list does not
        // change this model.
        return videoDefinitions == null ? new ArrayList<>() : videoDefinitions;
    }


    @Override
    public int skipRelease() {
        return skipRelease;
    }
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("media_type")
    public LPConstants.MediaSourceType mediaSourceType;
    @SerializedName("keep_alive")
    public boolean keepAlive;
    /**
     * Transient, so the hand-up state lives only in memory and is never read from or written to
     * JSON.
     */
    public transient boolean isHandUp;

    /** The main stream of a user is known by the user id. */
    @Override
    public String getMediaId() {
        // Example: a stream with no media_id whose user id is "42" reports "42"; with no user
        // either, it returns null.
        return mediaId == null && user != null ? user.getUserId() : mediaId;
    }

    @Override
    public LPConstants.MediaSourceType getMediaSourceType() {
        return mediaSourceType == null ? LPConstants.MediaSourceType.MainCamera : mediaSourceType;
    }

    @Override
    public boolean hasExtraStreams() {
        return false;
    }

    @Override
    public List<? extends IMediaModel> getExtraStreams() {
        // Returns null rather than an empty list, consistent with hasExtraStreams being false.
        return null;
    }

    @Override
    public boolean isHandUp() {
        return isHandUp;
    }
}
