/*
 * Gson model of one user's media state, built on the room-response base. It holds audio and video
 * flags, the publishing user, the video resolution, available definitions, the publish server and
 * index, stream flags and the link type. The IMediaModel getters cover missing JSON parts: an
 * absent resolution reads as 0 by 0 and absent definitions as an empty list.
 */
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IMediaModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.context.PBConstants;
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
    public ArrayList<PBConstants.VideoDefinition> videoDefinitions;
    @SerializedName("publish_server")
    public LPIpAddress publishServer;
    @SerializedName("skip_release")
    public int skipRelease;
    @SerializedName("publish_index")
    public int publishIndex;
    /**
     * Starts at 1 through field initialisation, so the value stays 1 when the JSON has no
     * "support_mute_stream" key.
     */
    @SerializedName("support_mute_stream")
    public int supportMuteStream = 1;

    /**
     * Field named in snake case; its JSON key is "link_type".
     */
    @SerializedName("link_type")
    public PBConstants.LPLinkType link_type;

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
        // No resolution object gives 0 rather than an exception; the height getter below follows
        // the same rule.
        return videoResolution == null ? 0 : videoResolution.width;
    }

    @Override
    public int getOriginalVideoHeight() {
        return videoResolution == null ? 0 : videoResolution.height;
    }

    @Override
    public List<PBConstants.VideoDefinition> getVideoDefinitions() {
        // When absent, a new empty list is returned on each call, so items added to it are not
        // kept; otherwise the stored list itself is returned.
        return videoDefinitions == null ? new ArrayList<>() : videoDefinitions;
    }


    @Override
    public int skipRelease() {
        return skipRelease;
    }
}
