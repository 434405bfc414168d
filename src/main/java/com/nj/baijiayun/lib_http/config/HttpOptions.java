package com.nj.baijiayun.lib_http.config;

/**
 * Client settings a config may give; timeouts are in seconds.
 */
public class HttpOptions {

    /**
     * Used as both connect and read timeout.
     */
    private long timeoutSeconds = 15;

    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
