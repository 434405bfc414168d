package com.nj.baijiayun.lib_http.retry;

import l.M;
import l.S;

public class RetryController {
    public M client;
    public S request;
    //当前进行的重试次数
    public volatile int retryCount = 0;
    //最大重试次数
    private int maxRetries;

    public RetryController(M client, int maxRetries) {
        this.client = client;
        this.maxRetries = maxRetries;
    }

    public void setRequest(S request) {
        this.request = request;
    }

    //判断是否有请求正在进行
    public boolean hasActiveRequest() {
        // Read the field once so the null check and g() use the same reference even if setRequest
        // runs in between.
        S request = this.request;
        return request != null && request.g();
    }

    private boolean canUseRequest(S request) {
        return !hasActiveRequest() && request != null && !request.g();
    }

    /**
     * False while no request is set; with maxRetries at zero or below, never true.
     */
    public boolean shouldRetry() {
        return canUseRequest(request) && retryCount < maxRetries;
    }
}
