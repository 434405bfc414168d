/*
 * A user on stage, as Gson reads them, who also acts as the IMediaModel the player side consumes:
 * getUser returns this object itself, and getMediaId and getMediaSourceType fill in defaults for
 * missing keys. Extra streams nest as more instances of the same type. getMediaModel builds one
 * LPMediaModel lazily and refreshes its on/off flags, id and source on every call.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/** A user on stage with their streams (extra streams: screen share, media file). */
public class LPResRoomActiveUserModel extends LPUserModel implements IMediaModel {
    @SerializedName("audio_on")
    public boolean audioOn;
    @SerializedName("video_on")
    public boolean videoOn;
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("media_type")
    public LPConstants.MediaSourceType mediaSourceType;
    @SerializedName("camera_cover")
    public String cameraCover;
    @SerializedName("ext_media")
    public List<LPResRoomActiveUserModel> extMedia;
    /**
     * transient, so Gson and Java serialization skip it and it is never read from the message.
     */
    public transient boolean isMixedStream;
    private transient LPMediaModel mediaModel;

    @Override
    public LPUserModel getUser() {
        return this;
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }

    @Override
    public boolean isAudioOn() {
        return audioOn;
    }

    @Override
    public int getOriginalVideoHeight() {
        // No video size is carried here, so both dimensions read 0.
        return 0;
    }

    @Override
    public int getOriginalVideoWidth() {
        return 0;
    }

    @Override
    public List<LPConstants.VideoDefinition> getVideoDefinitions() {
        return new ArrayList<>();
    }

    @Override
    public int skipRelease() {
        return 0;
    }

    @Override
    public String getMediaId() {
        // When media_id is absent, the user's own id stands in: userId 12 with no media_id gives
        // 12.
        return mediaId == null ? userId : mediaId;
    }

    @Override
    public LPConstants.MediaSourceType getMediaSourceType() {
        return mediaSourceType == null ? LPConstants.MediaSourceType.MainCamera : mediaSourceType;
    }

    @Override
    public boolean hasExtraStreams() {
        // Null and empty both count as none; getExtraStreams may still return null.
        return extMedia != null && !extMedia.isEmpty();
    }

    @Override
    public List<LPResRoomActiveUserModel> getExtraStreams() {
        return extMedia;
    }

    @Override
    public boolean isHandUp() {
        return false;
    }

    /** The stream as the player takes it, made once from this user on stage. */
    public LPMediaModel getMediaModel() {
        // Made once and reused, so every caller holds the same object and sees later refreshes.
        if (mediaModel == null) {
            mediaModel = new LPMediaModel();
            mediaModel.user = new LPUserModel();
            mediaModel.user.setUser(this);
        }
        mediaModel.audioOn = audioOn;
        mediaModel.videoOn = videoOn;
        mediaModel.mediaId = getMediaId();
        mediaModel.mediaSourceType = getMediaSourceType();
        return mediaModel;
    }
}
