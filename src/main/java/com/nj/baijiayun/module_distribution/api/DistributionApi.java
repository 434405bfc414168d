/*
 * Retrofit definitions of the distribution endpoints, each returning an RxJava Observable. The
 * course and book lists take three sort fields as strings and a page number. The share lookup puts
 * the item's id in the path and passes its source and type as query values.
 */
package com.nj.baijiayun.module_distribution.api;

import com.nj.baijiayun.module_course.bean.response.ShareResponse;
import com.nj.baijiayun.module_distribution.bean.res.DtbBookListResponse;
import com.nj.baijiayun.module_distribution.bean.res.DtbCourseListResponse;
import com.nj.baijiayun.module_distribution.bean.res.DtbListResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the distribution screens: the channel list, the paged course and book lists
 * (sorted by price, commission or sales, "asc" / "desc") and a share's info.
 */
public interface DistributionApi {

    /**
     * Lists the channels, with no parameters.
     */
    @GET("api/app/distribution/channel")
    Observable<DtbListResponse> getChannelList();

    /**
     * Each sort field is a query string. Retrofit leaves out a query parameter whose value is
     * null, so sort fields that are not used can be passed as null.
     */
    @GET("api/app/distribution/course")
    Observable<DtbCourseListResponse> getCourseList(@Query("course_type") int courseType, @Query("price") String price,
                                                    @Query("commission") String commission, @Query("sales") String sales,
                                                    @Query("page") int page);

    /**
     * Same sort and paging fields as the course list, but without a course type.
     */
    @GET("api/app/distribution/book")
    Observable<DtbBookListResponse> getBookList(@Query("price") String price, @Query("commission") String commission,
                                                @Query("sales") String sales, @Query("page") int page);

    /**
     * The id is part of the path, while source and type go in the query string.
     */
    @GET("api/app/distribution/share/{id}")
    Observable<ShareResponse> getShareInfo(@Path("id") int id, @Query("source") int source, @Query("type") String type);
}
