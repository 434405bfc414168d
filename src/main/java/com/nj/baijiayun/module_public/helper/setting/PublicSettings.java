/*
 * Holds one in-memory copy of the school's settings for the process, so nothing here lasts past a
 * restart. Each setter replaces its field, and the matching getter reads it back. Fields stay
 * null, or the getters fall back to false or an empty string, until their setter runs. Other
 * values sit in a string-keyed map: put writes into it and get reads it with an unchecked cast.
 */
package com.nj.baijiayun.module_public.helper.setting;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_public.api.Api;
import com.nj.baijiayun.module_public.bean.AppConfigBean;
import com.nj.baijiayun.module_public.bean.PublicOauthBean;
import com.nj.baijiayun.module_public.bean.PublicOtherSettingBean;
import com.nj.baijiayun.module_public.bean.PublicShareAvaiableBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The school's settings the app loaded this run, and values stored by key; storing a value posts it
 * on LiveDataBus under its key, so a screen can wait for it.
 */
public class PublicSettings {
    private static final PublicSettings instance = new PublicSettings();

    /**
     * Not synchronized. A second put with the same key replaces the earlier value.
     */
    private final Map<String, Object> values = new HashMap<>();
    private AppConfigBean appConfig;
    private String customerServiceLink;
    private PublicOauthBean oauth;
    private PublicOtherSettingBean otherSetting;
    private PublicShareAvaiableBean shareAvailable;

    public static PublicSettings getInstance() {
        return instance;
    }

    public Api getApi() {
        return Api.getInstance();
    }

    public void put(String key, Object value) {
        // The map is written before the post, so an observer told of the value already finds it
        // through get.
        values.put(key, value);
        LiveDataBus.get().with(key).postValue(value);
    }

    /**
     * T is not checked against the stored value. A wrong type fails with a ClassCastException
     * where the result is assigned, and a missing key gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    public AppConfigBean getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public String getCustomerServiceLink() {
        return customerServiceLink;
    }

    public void setCustomerServiceLink(String customerServiceLink) {
        this.customerServiceLink = customerServiceLink;
    }

    public PublicOauthBean getOauth() {
        return oauth;
    }

    public void setOauth(PublicOauthBean oauth) {
        this.oauth = oauth;
    }

    public void setOtherSetting(PublicOtherSettingBean otherSetting) {
        this.otherSetting = otherSetting;
    }

    public boolean isOpenSingleShare() {
        // False until setOtherSetting has given a non-null bean.
        return otherSetting != null && otherSetting.isOpenSingleShare();
    }

    public void setShareAvailable(PublicShareAvaiableBean shareAvailable) {
        this.shareAvailable = shareAvailable;
    }

    public String getShareTitle() {
        // Gives an empty string, not null, before setShareAvailable. After that it gives whatever
        // the bean returns.
        return shareAvailable == null ? "" : shareAvailable.getShareTitle();
    }

    public String getShareContent() {
        return shareAvailable == null ? "" : shareAvailable.getShareContent();
    }
}
