package com.nj.baijiayun.lib_http.retry;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class RetryController {
    public OkHttpClient client;
    public Call request;
    //当前进行的重试次数
    public volatile int retryCount = 0;
    //最大重试次数
    private int maxRetries;

    public RetryController(OkHttpClient client, int maxRetries) {
        this.client = client;
        this.maxRetries = maxRetries;
    }

    public void setRequest(Call request) {
        this.request = request;
    }

    //判断是否有请求正在进行
    public boolean hasActiveRequest() {
        // Read the field once so the null check and isExecuted() use the same reference even if setRequest
        // runs in between.
        Call request = this.request;
        return request != null && request.isExecuted();
    }

    private boolean canUseRequest(Call request) {
        return !hasActiveRequest() && request != null && !request.isExecuted();
    }

    /**
     * False while no request is set; with maxRetries at zero or below, never true.
     */
    public boolean shouldRetry() {
        return canUseRequest(request) && retryCount < maxRetries;
    }
}
