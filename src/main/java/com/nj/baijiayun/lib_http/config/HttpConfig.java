package com.nj.baijiayun.lib_http.config;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where and how a client talks: base URL, options and response converter. The default points at
 * the app's API server, whose address the system property api.base.url gives.
 */
public class HttpConfig {

    public String getBaseUrl() {
        // Read on every call, so a changed property takes effect at the next getInstance. Without
        // it, the loopback address is used.
        return System.getProperty("api.base.url", "http://127.0.0.1/");
    }

    public HttpOptions getHttpOptions() {
        return new HttpOptions();
    }

    public Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create();
    }
}
