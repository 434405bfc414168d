/*
 * Holds fixed host-name parts plus a settable web-host array, which stays null until assigned.
 */
package com.baijiayun.constant;

public class HostConfig {
    public static final String DEFAULT_APIPREFIX = "www";

    public static final String DEFAULT_INFIX = "at";
    public static String[] HOSTS_WEB;
    public static final String DEFAULT_DOMAIN_SUFFIX = "baijiayun.com";
}
