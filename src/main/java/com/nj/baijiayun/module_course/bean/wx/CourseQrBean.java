package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;

/**
 * The course's group QR code; is_show 1 shows the entry on the study page.
 */
public class CourseQrBean {
    @SerializedName("is_show")
    private int isShow;
    @SerializedName("course_qrcode_title")
    private String courseQrcodeTitle;
    @SerializedName("course_qrcode_img")
    private String courseQrcodeImg;

    /**
     * Only exactly 1 shows the entry; 0, a missing field or any other value hides it.
     */
    public boolean isShowQrCode() {
        return isShow == 1;
    }

    public String getCourseQrcodeTitle() {
        return courseQrcodeTitle;
    }

    public String getCourseQrcodeImg() {
        return courseQrcodeImg;
    }
}
