package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.lib_http.config.HttpConfig;
import com.nj.baijiayun.lib_http.config.HttpOptions;
import com.nj.baijiayun.module_public.helper.QqConverterFactory;

import retrofit2.Converter;

/**
 * HTTP config for graph.qq.com requests (the setting qq.graph.base.url, a system property, points them
 * at another host). Responses are parsed by QqConverterFactory.
 */
class QqLoginConfig extends HttpConfig {
    final LoginPresenter presenter;

    QqLoginConfig(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public HttpOptions getHttpOptions() {
        return null;
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("qq.graph.base.url", "https://graph.qq.com/");
    }

    @Override
    public Converter.Factory getConverterFactory() {
        return new QqConverterFactory();
    }
}
