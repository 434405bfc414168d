/*
 * Declares the course module's HTTP endpoints as a Retrofit service, and each method returns an
 * RxJava Observable that sends its request when subscribed. Path segments, query parameters and
 * url-encoded form fields are filled from the method arguments. Instances are built by
 * Retrofit.create through CourseApiHelper and supplied by CourseApiFactory, so renaming a path or
 * field here changes the request sent.
 */
package com.nj.baijiayun.module_course.api;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.CourseLimitBean;
import com.nj.baijiayun.module_course.bean.response.AssembleCourseInfoResponse;
import com.nj.baijiayun.module_course.bean.response.AssembleJoinInfoResponse;
import com.nj.baijiayun.module_course.bean.response.CalendarCourseResponse;
import com.nj.baijiayun.module_course.bean.response.CalendarResponse;
import com.nj.baijiayun.module_course.bean.response.CourseDetailResponse;
import com.nj.baijiayun.module_course.bean.response.DatumRealFileResponse;
import com.nj.baijiayun.module_course.bean.response.MyCourseResponse;
import com.nj.baijiayun.module_course.bean.response.MyLearnedDetailResponse;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.response.ShareResponse;
import com.nj.baijiayun.module_course.bean.response.SystemCourseListResponse;
import com.nj.baijiayun.module_course.bean.wx.CourseQrBean;
import com.nj.baijiayun.module_public.helper.videoplay.bean.VideoPlayResponse;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseApi {

    /**
     * The path segment carries the course type, while the query string fixes type to hidden;
     * getOpenCourses uses the same path with type=open.
     */
    @GET("api/app/myStudy/{type}?type=hidden")
    Observable<MyCourseResponse> getHiddenCourses(@Path("type") int courseType);

    /**
     * The course id goes in the path and source is sent as a query parameter.
     */
    @GET("api/app/share/{course_basis_id}")
    Observable<ShareResponse> getShareInfo(@Path("course_basis_id") int courseBasisId, @Query("source") int source);

    /**
     * The datum id and num are both path segments, and the system course id goes in the query.
     */
    @GET("api/app/chapterDatum/{datum_id}/{num}")
    Observable<DatumRealFileResponse> getChapterDatumRealFile(@Path("datum_id") int datumId, @Path("num") int num, @Query("system_course_id") int systemCourseId);

    /**
     * All four values are sent as form fields; the response has no typed payload.
     */
    @FormUrlEncoded
    @POST("api/app/joinStudy")
    Observable<BaseResponse> joinStudy(@Field("course_basis_id") int courseId,
                                     @Field("order_id") int orderId,
                                     @Field("join_from") int joinFrom,
                                     @Field("course_type") int courseType);

    @FormUrlEncoded
    @POST("api/app/myStudy/comment")
    Observable<BaseResponse> submitCourseComment(@Field("grade") int grade,
                                              @Field("content") String content,
                                              @Field("course_id") int courseId,
                                              @Field("type") int courseType);

    /**
     * time is inserted into the path as a raw long.
     */
    @GET("api/app/study/live/{time}")
    Observable<CalendarCourseResponse> getLiveCalendarCourses(@Path("time") long time);

    /**
     * Same endpoint as getStudentRoomCodeForCourse, which also sends a system_course_id field.
     */
    @FormUrlEncoded
    @POST("api/app/appStudentRoomCode")
    Observable<VideoPlayResponse> getStudentRoomCode(@Field("chapter_id") String chapterId);

    @FormUrlEncoded
    @POST("api/app/appStudentRoomCode")
    Observable<VideoPlayResponse> getStudentRoomCodeForCourse(@Field("chapter_id") String chapterId, @Field("system_course_id") String system_course_id);

    /**
     * The path literally contains basis_id= before the id, e.g. api/app/courseInfo/basis_id=42.
     */
    @GET("api/app/courseInfo/basis_id={basis_id}")
    Observable<CourseDetailResponse> getCourseDetail(@Path("basis_id") int courseBasisId);

    @GET("api/app/checkSpell/{spell_id}/{group_id}")
    Observable<BaseResponse> checkSpellGroup(@Path("spell_id") int spellId, @Path("group_id") int groupId);

    /**
     * The date string is sent unchanged, so the caller chooses its format.
     */
    @GET("api/app/study/schedule")
    Observable<CalendarResponse> getCalendarSchedule(@Query("date") String dataStr);

    @GET("api/app/myStudy/courseQrcode/{course_basis_id}")
    Observable<BaseResponse<CourseQrBean>> getCourseQrCode(@Path("course_basis_id")int courseBasisId);

    @GET("api/app/course/limit/visit/{id}")
    Observable<BaseResponse<CourseLimitBean>> getCourseLimitVisit(@Path("id") int id);

    @GET("api/app/myStudy/course/{course_id}")
    Observable<MyLearnedDetailResponse> getLearnedCourseDetail(@Path("course_id") int courseBasisId);

    @GET("api/app/spellGroupInfo/{commodity_id}/course")
    Observable<AssembleCourseInfoResponse> getAssembleCourseInfo(@Path("commodity_id") int commodityId);

    /**
     * Sends the same DELETE request as deleteCourseRecord.
     */
    @DELETE("api/app/myStudy/course/{course_id}")
    Observable<BaseResponse> deleteLearnedCourse(@Path("course_id") int courseBasisId);

    /**
     * The form field is named id although it carries the commodity id.
     */
    @FormUrlEncoded
    @POST("api/app/courseChapterApp")
    Observable<OutLineResponse> getOutline(@Field("id") int commodity_id);

    @DELETE("api/app/myStudy/course/{course_id}")
    Observable<BaseResponse> deleteCourseRecord(@Path("course_id") int courseBasisId);

    @FormUrlEncoded
    @POST("api/app/sysCourseList")
    Observable<SystemCourseListResponse> getSystemCourseList(@Field("id") int id);

    @GET("api/app/myStudy/{type}?type=open")
    Observable<MyCourseResponse> getOpenCourses(@Path("type") int courseType);

    @GET("api/app/spellGroup/{spell_id}")
    Observable<AssembleJoinInfoResponse> getAssembleJoinInfo(@Path("spell_id") int spellId);

}
