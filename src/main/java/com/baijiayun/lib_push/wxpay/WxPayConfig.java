/*
 * Holds the parameters of a WeChat pay order, built once through Builder and read through getters.
 * The builder copies its current values into the config when builder() is called. Nothing is
 * checked, so any field that was never set stays null.
 */
package com.baijiayun.lib_push.wxpay;

import android.app.Activity;

/**
 * A WeChat pay order as the server signed it, and the activity that pays it.
 */
public class WxPayConfig {

    /**
     * The activity the payment is started from; it is held as a strong reference for the lifetime
     * of the config.
     */
    private final Activity activity;
    private final String appId;
    private final String partnerid;
    private final String prepayid;
    /**
     * Holds the order's package value.
     */
    private final String packagex;
    private final String noncestr;
    private final String timestamp;
    private final String sign;

    /**
     * Values are copied when the config is built, so calling builder setters afterwards does not
     * change a config that already exists.
     */
    private WxPayConfig(Builder builder) {
        activity = builder.activity;
        appId = builder.appId;
        partnerid = builder.partnerid;
        prepayid = builder.prepayid;
        packagex = builder.packagex;
        noncestr = builder.noncestr;
        timestamp = builder.timestamp;
        sign = builder.sign;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagex() {
        return packagex;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Each setter returns the same builder so calls can be chained. Every call to builder() makes
     * a new config from the values set so far.
     */
    public static class Builder {
        private Activity activity;
        private String appId;
        private String partnerid;
        private String prepayid;
        private String packagex;
        private String noncestr;
        private String timestamp;
        private String sign;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerid(String partnerid) {
            this.partnerid = partnerid;
            return this;
        }

        public Builder setPrepayid(String prepayid) {
            this.prepayid = prepayid;
            return this;
        }

        public Builder setPackagex(String packagex) {
            this.packagex = packagex;
            return this;
        }

        public Builder setNoncestr(String noncestr) {
            this.noncestr = noncestr;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WxPayConfig builder() {
            return new WxPayConfig(this);
        }
    }
}
