package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicOauthBean;
import com.nj.baijiayun.module_public.bean.PublicOtherSettingBean;
import com.nj.baijiayun.module_public.bean.PublicShareAvaiableBean;
import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service of the school's settings, which the settings tasks load at start.
 */
public interface Api {

    /**
     * Each call asks HttpManager's client for an Api service, so callers may hold on to the
     * result.
     */
    static Api getInstance() {
        return HttpManager.getInstance().getClient().create(Api.class);
    }

    /**
     * The app's configuration, including the H5 host.
     */
    @GET("api/app/config")
    Observable<AppConfigResponse> getAppConfig();

    /**
     * One named setting; its data is whatever the setting holds (a number, an object, ...).
     */
    @GET("api/app/setting/{key}")
    Observable<BaseResponse<Object>> getSetting(@Path("key") String key);

    /**
     * Which third-party sign-ins are on. Only 1 counts as on.
     */
    @GET("api/app/oauth")
    Observable<BaseResponse<PublicOauthBean>> getOauth();

    @GET("api/app/otherSetting")
    Observable<BaseResponse<PublicOtherSettingBean>> getOtherSetting();

    /**
     * The title and text of the share dialog.
     */
    @GET("api/app/shareConfig")
    Observable<BaseResponse<PublicShareAvaiableBean>> getShareConfig();
}
