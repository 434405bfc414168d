/*
 * Holds one shared Retrofit client built from a default HttpConfig: OkHttp with equal connect and
 * read timeouts, the config's converter and RxJava2 call adapters. getInstance checks the
 * configured base URL on each call and rebuilds the client when that URL has changed. newClient
 * builds a separate client from any config without touching the shared one.
 */
package com.nj.baijiayun.lib_http.manager;

import com.nj.baijiayun.lib_http.config.HttpConfig;
import com.nj.baijiayun.lib_http.config.HttpOptions;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's HTTP client: one Retrofit over OkHttp, Gson and RxJava2, built from the default
 * HttpConfig for the base URL current at first use.
 */
public class HttpManager {

    /**
     * Guarded by getInstance's lock; replaced whenever the base URL changes.
     */
    private static HttpManager instance;

    private final Retrofit client;

    private HttpManager(HttpConfig config) {
        client = newClient(config);
    }

    public static synchronized HttpManager getInstance() {
        // The current URL is normalized before the compare, so a missing trailing slash alone does
        // not force a rebuild.
        if (instance == null || !instance.client.baseUrl().toString().equals(normalize(new HttpConfig().getBaseUrl()))) {
            instance = new HttpManager(new HttpConfig());
        }
        return instance;
    }

    public Retrofit getClient() {
        return client;
    }

    public static Retrofit newClient(HttpConfig config) {
        // A config whose options are null gets the default 15-second timeouts.
        HttpOptions options = config.getHttpOptions() == null ? new HttpOptions() : config.getHttpOptions();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(options.getTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(options.getTimeoutSeconds(), TimeUnit.SECONDS)
                .build();
        // The timeout is applied to connecting and reading only; Rx return types such as
        // Observable come from the RxJava2 adapter.
        return new Retrofit.Builder()
                .baseUrl(normalize(config.getBaseUrl()))
                .client(okHttpClient)
                .addConverterFactory(config.getConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static String normalize(String baseUrl) {
        // Retrofit rejects a base URL without a trailing slash, so one is added: "…/api" becomes
        // "…/api/".
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }
}
