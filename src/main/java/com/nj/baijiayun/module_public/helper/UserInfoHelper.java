package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.util.JsonUtils;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.bean.UserInfoBean;

/**
 * The signed-in user, kept in the app's preferences. A login that still waits for the user's info
 * to be collected is held as pending: it is the user the collect page is opened for, but not signed
 * in. Signing in or out posts login_status_change.
 */
public class UserInfoHelper {
    private static final String KEY_USER = "user_info";
    private static final UserInfoHelper instance = new UserInfoHelper();
    /**
     * Held only in memory and lost when the process ends.
     */
    private LoginBean pendingLoginBean;

    public static UserInfoHelper getInstance() {
        return instance;
    }

    /**
     * Opened on each call from the application context; the file and the key are both named
     * user_info.
     */
    private SharedPreferences preferences() {
        return BaseApp.getInstance().getSharedPreferences(KEY_USER, Context.MODE_PRIVATE);
    }

    /**
     * The signed-in user, else the pending login, else null.
     */
    public UserInfoBean getUserInfo() {
        String json = preferences().getString(KEY_USER, null);
        return json != null ? JsonUtils.getGson().fromJson(json, UserInfoBean.class) : pendingLoginBean;
    }

    public boolean isLogin() {
        // Only the stored user counts; a pending login is not signed in.
        return preferences().contains(KEY_USER);
    }

    /**
     * Signs in the given user (a UserInfoBean or a LoginBean).
     */
    public void saveUserInfo(Object user) {
        // The pending login is dropped first, so it cannot outlive the user who signed in.
        pendingLoginBean = null;
        // apply() writes to disk later, but the in-memory preferences already hold the user, so
        // isLogin is true at once.
        preferences().edit().putString(KEY_USER, JsonUtils.getGson().toJson(user)).apply();
        LiveDataBus.get().with("login_status_change").postValue(true);
    }

    public void setPendingLoginBean(LoginBean loginBean) {
        pendingLoginBean = loginBean;
    }

    /**
     * Unlike logout, this posts nothing on login_status_change.
     */
    public void clearUserInfo() {
        pendingLoginBean = null;
        preferences().edit().remove(KEY_USER).apply();
    }

    public void logout() {
        clearUserInfo();
        LiveDataBus.get().with("login_status_change").postValue(false);
    }
}
