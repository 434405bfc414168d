// Stand-in for the vendor network wrapper's client (not served): an OkHttpClient built from the given settings.
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class BJNetworkClient {

    private final OkHttpClient okHttpClient;

    private BJNetworkClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder setCacheDir(File dir) {
            builder.cache(new Cache(dir, 10 * 1024 * 1024));
            return this;
        }

        public Builder setEnableHttp2x(boolean enable) {
            if (!enable) {
                builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            }
            return this;
        }

        public Builder setEnableLog(boolean enable) {
            return this;
        }

        public Builder setConnectTimeoutAtSeconds(int seconds) {
            builder.connectTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder setReadTimeoutAtSeconds(int seconds) {
            builder.readTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        public Builder setWriteTimeoutAtSeconds(int seconds) {
            builder.writeTimeout(seconds, TimeUnit.SECONDS);
            return this;
        }

        /** Certificates are always checked by this stand-in. */
        public Builder setUnCheckCertificate(boolean unCheck) {
            return this;
        }

        public BJNetworkClient build() {
            return new BJNetworkClient(builder.build());
        }
    }
}
