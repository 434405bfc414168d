package com.nj.baijiayun.module_public.helper.videoplay;

import com.google.gson.annotations.SerializedName;

/**
 * How one section or open course (its title) is played: a recorded video (video id and token), a live room
 * (room id and the student's room code) or a playback (room id, session id and token).
 * recordPlayInfo adds the course and section it belongs to.
 */
public class PlayInfo {
    private String title;
    private String token;
    /**
     * Keeps its JSON name, which getVideo_id follows.
     */
    @SerializedName("video_id")
    private String video_id;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("session_id")
    private String sessionId;
    private String code;
    @SerializedName("user_name")
    private String userName;
    /**
     * courseId and sectionId are not in the JSON; they stay 0 until setCourseAndSection fills
     * them.
     */
    private int courseId;
    private int sectionId;

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCode() {
        return code;
    }

    public String getUserName() {
        return userName;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getSectionId() {
        return sectionId;
    }

    /**
     * Package-private, so only classes in videoplay set these.
     */
    void setCourseAndSection(int courseId, int sectionId) {
        this.courseId = courseId;
        this.sectionId = sectionId;
    }
}
