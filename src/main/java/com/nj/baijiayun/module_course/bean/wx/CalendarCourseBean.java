/*
 * Gson maps one calendar lesson from JSON, and getters expose its fields. The only derived values
 * are the formatted time range and the live flag; every other getter returns its field as parsed.
 */
package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.module_public.helper.DateRangeFormatter;

/**
 * One lesson of the learn calendar's chosen day. Times are in seconds; live_status 0 not started,
 * 1 live, 2 ended, 3 playback.
 */
public class CalendarCourseBean {
    private String title;
    @SerializedName("course_title")
    private String courseTitle;
    @SerializedName("course_type")
    private int courseType;
    @SerializedName("oto_desc")
    private String otoDesc;
    @SerializedName("start_play")
    private long startPlay;
    @SerializedName("end_play")
    private long endPlay;
    @SerializedName("live_status")
    private int liveStatus;
    @SerializedName("periods_id")
    private int periodsId;
    private HomeWorkBean homework;

    public String getTitle() {
        return title;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getOtoDesc() {
        return otoDesc;
    }

    /**
     * Built on each call from the start and end seconds by DateRangeFormatter, so nothing is
     * cached and the text always reflects the current fields.
     */
    public String getLiveTime() {
        return DateRangeFormatter.formatDateRange(startPlay, endPlay);
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    /**
     * True only for status 1; 0, 2, 3 or a missing key (Gson leaves 0) all give false, so an ended
     * or playback lesson is not live.
     */
    public boolean isLiveStatus() {
        return liveStatus == 1;
    }

    public int getPeriodsId() {
        return periodsId;
    }

    public HomeWorkBean getHomework() {
        return homework;
    }
}
