package com.nj.baijiayun.module_public.util;

import com.nj.baijiayun.lib_http.config.HttpConfig;
import com.nj.baijiayun.module_public.bean.AppConfigBean;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;

/**
 * Addresses of the school's H5 pages: the H5 host of the app config, or the API host's h5/ until
 * the config is loaded.
 */
public class UrlUtils {

    public static String getH5Host() {
        AppConfigBean config = PublicSettings.getInstance().getAppConfig();
        // The configured domain is used as given. getH5Url appends paths to it directly, so the
        // domain must end with "/".
        if (config != null && config.getH5Domain() != null) {
            return config.getH5Domain();
        }
        String base = new HttpConfig().getBaseUrl();
        // A base URL without a trailing "/" gets one, so ".../v1" becomes ".../v1/h5/".
        return (base.endsWith("/") ? base : base + "/") + "h5/";
    }

    /**
     * The path is joined with no separator, so it must not start with "/".
     */
    public static String getH5Url(String path) {
        return getH5Host() + path;
    }

    /**
     * The page loaded once at start so that the H5 pages open from the web view's cache.
     */
    public static String getPreloadUrl() {
        return getH5Url("index");
    }

    /**
     * The H5 tab only a signed-in member may see.
     */
    public static String getRestrictedTabPath() {
        // This is a relative path; pass it through getH5Url to get the full address.
        return "member";
    }

    public static String getExtraTabPath() {
        return "extra";
    }

    public static String getProtocolUrl(String protocolName) {
        return getH5Url("protocol/" + protocolName);
    }
}
