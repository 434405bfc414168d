package com.nj.baijiayun.module_main.api;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.CourseClassifyWrapperBean;
import com.nj.baijiayun.module_main.bean.HomeBottomTabWrapperBean;
import com.nj.baijiayun.module_main.bean.HomeIndexBean;
import com.nj.baijiayun.module_main.bean.UserItemListBean;
import com.nj.baijiayun.module_main.bean.res.DistributeApplyResponse;
import com.nj.baijiayun.module_main.bean.res.SignResponse;
import com.nj.baijiayun.module_main.bean.res.UserCenterResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Retrofit service of the home screen: its bottom tabs, the course list's filters and the mine
 * page's data.
 */
public interface MainApiService {

    /**
     * The home screen's bottom tabs, including tabs whose is_show hides them.
     */
    @GET("api/app/bottomNav")
    Observable<BaseResponse<HomeBottomTabWrapperBean>> getBottomTabs();

    /**
     * The home page: banners, entries, appointed teachers and books.
     */
    @GET("api/app/index")
    Observable<BaseResponse<HomeIndexBean>> getIndex();

    /**
     * The course types and attribute classifications used by the course list's filters.
     */
    @GET("api/app/courseClassify")
    Observable<BaseResponse<CourseClassifyWrapperBean>> getCourseClassify();

    /** The mine page's rows. */
    @GET("api/app/userItems")
    Observable<BaseResponse<UserItemListBean>> getUserItems();

    /**
     * These three calls return their own BaseResponse subclasses rather than a generic
     * BaseResponse.
     */
    @GET("api/app/userCenter")
    Observable<UserCenterResponse> getUserCenter();

    /**
     * Today's sign-in state and the user's points.
     */
    @GET("api/app/sign")
    Observable<SignResponse> getSign();

    /**
     * Tells whether the user still has to apply before distribution opens.
     */
    @GET("api/app/distributor/apply")
    Observable<DistributeApplyResponse> getDistributeApply();
}
