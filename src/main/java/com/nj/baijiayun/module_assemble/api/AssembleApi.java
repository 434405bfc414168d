/*
 * Retrofit interface for the group-buy offer list, delivered through RxJava2 from the shared
 * client.
 */
package com.nj.baijiayun.module_assemble.api;

import com.nj.baijiayun.module_assemble.bean.AssembleBean;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.BaseListBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The group-buy offers, a page at a time.
 */
public interface AssembleApi {

    /**
     * The path has no leading slash, so it is resolved under the base URL's path; page goes out as
     * the "page" query value.
     */
    @GET("api/app/spellGroupList")
    Observable<BaseResponse<BaseListBean<AssembleBean>>> getAssembleList(@Query("page") int page);
}
