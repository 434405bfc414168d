package com.nj.baijiayun.module_public.helper.videoplay.bean;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.helper.videoplay.PlayInfo;

/**
 * How a section is played (the answer to appStudentRoomCode): its play info (video token and id, or the live room's code, or the
 * playback session).
 */
public class VideoPlayResponse extends BaseResponse<VideoPlayResponse.VideoPlayData> {

    public static class VideoPlayData {
        /**
         * The JSON key is video_info for every kind of course; Gson leaves it null when the answer
         * holds no play info.
         */
        @SerializedName("video_info")
        private PlayInfo videoInfo;

        public PlayInfo getVideoInfo() {
            return videoInfo;
        }
    }
}
