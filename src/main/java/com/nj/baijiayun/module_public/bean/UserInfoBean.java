package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the app keeps it; login_token is the session the H5 pages are opened with.
 */
public class UserInfoBean {
    /**
     * LoginBean extends this class, so a login's answer is read straight into the kept user.
     */
    private int id;
    private String nickname;
    private String avatar;
    private String mobile;
    /**
     * The session the H5 pages are opened with. Keep it together with the user.
     */
    @SerializedName("login_token")
    private String loginToken;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLoginToken() {
        return loginToken;
    }
}
