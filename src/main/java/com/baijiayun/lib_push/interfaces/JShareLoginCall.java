package com.baijiayun.lib_push.interfaces;

import cn.jiguang.share.android.model.AccessTokenInfo;

/**
 * 极光分享登录回调
 */
public interface JShareLoginCall {
    /**
     * 获取极光登录信息
     *
     * @param accessTokenInfo //登录accessToken信息
     * @param success //登录是否成功
     */
    void getJShareLogin(AccessTokenInfo accessTokenInfo, boolean success, String msg);
}
