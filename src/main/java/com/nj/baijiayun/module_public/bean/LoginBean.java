package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A login's answer: the user, whether the account was just created (it then has no password yet)
 * and whether the server still wants the user's info collected.
 */
public class LoginBean extends UserInfoBean {
    /**
     * Both flags arrive as ints, and only 1 means true. A missing field reads as 0, which is
     * false.
     */
    @SerializedName("is_new_user")
    private int newUser;
    @SerializedName("need_collect_data")
    private int needCollectData;

    public boolean isNewUser() {
        return newUser == 1;
    }

    public boolean needCollectData() {
        return needCollectData == 1;
    }
}
