package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service of the agreement texts.
 */
public interface PublicApi {

    /**
     * Each call asks HttpManager's client for a PublicApi service.
     */
    static PublicApi getInstance() {
        return HttpManager.getInstance().getClient().create(PublicApi.class);
    }

    /**
     * The data maps the agreement's name to its HTML.
     */
    @GET("api/app/protocol/{name}")
    Observable<BaseResponse<Map<String, String>>> getProtocol(@Path("name") String name);
}
