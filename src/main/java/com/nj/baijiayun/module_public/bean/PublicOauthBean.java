package com.nj.baijiayun.module_public.bean;

/**
 * Which third-party sign-ins the school has turned on (1 = on).
 */
public class PublicOauthBean {
    private int wechat;
    private int qq;

    /**
     * Only 1 turns a sign-in on. A missing key reads as 0, which is off.
     */
    public boolean isWechatOpen() {
        return wechat == 1;
    }

    public boolean isQqOpen() {
        return qq == 1;
    }
}
