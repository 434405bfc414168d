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
import com.nj.baijiayun.module_public.helper.videoplay.bean.RoomCodeResponse;

import i.a.r;

import o.c.DELETE;
import o.c.Field;
import o.c.FormUrlEncoded;
import o.c.GET;
import o.c.POST;
import o.c.Path;
import o.c.Query;

/**
 * Retrofit service for the course module; every method returns an RxJava-style stream that emits
 * the parsed response when subscribed.
 */
public interface CourseApi {

    /**
     * The path already carries a query string, so the server sees the literal type=hidden beside
     * the numeric type segment; getOpenCourses differs only by type=open.
     */
    @GET("api/app/myStudy/{type}?type=hidden")
    r<MyCourseResponse> getHiddenCourses(@Path("type") int courseType);

    @GET("api/app/share/{course_basis_id}")
    r<ShareResponse> getShareInfo(@Path("course_basis_id") int courseBasisId, @Query("source") int source);

    /**
     * The datum id and num both go in the path, while the system course id travels as a query
     * parameter.
     */
    @GET("api/app/chapterDatum/{datum_id}/{num}")
    r<DatumRealFileResponse> getChapterDatumRealFile(@Path("datum_id") int datumId, @Path("num") int num, @Query("system_course_id") int systemCourseId);

    @FormUrlEncoded
    @POST("api/app/joinStudy")
    r<BaseResponse> joinStudy(@Field("course_basis_id") int courseId,
                                     @Field("order_id") int orderId,
                                     @Field("join_from") int joinFrom,
                                     @Field("course_type") int courseType);

    @FormUrlEncoded
    @POST("api/app/myStudy/comment")
    r<BaseResponse> submitCourseComment(@Field("grade") int grade,
                                              @Field("content") String content,
                                              @Field("course_id") int courseId,
                                              @Field("type") int courseType);

    /**
     * The time is placed in the path as a raw long, so its unit must match what the server
     * expects.
     */
    @GET("api/app/study/live/{time}")
    r<CalendarCourseResponse> getLiveCalendarCourses(@Path("time") long time);

    /**
     * Same endpoint as getStudentRoomCodeForCourse; this form sends only chapter_id, with no
     * system_course_id field.
     */
    @FormUrlEncoded
    @POST("api/app/appStudentRoomCode")
    r<RoomCodeResponse> getStudentRoomCode(@Field("chapter_id") String roomId);

    @FormUrlEncoded
    @POST("api/app/appStudentRoomCode")
    r<RoomCodeResponse> getStudentRoomCodeForCourse(@Field("chapter_id") String chapterId, @Field("system_course_id") String system_course_id);

    /**
     * The braces sit after basis_id= inside one segment, so the path reads courseInfo/basis_id=123
     * for an id of 123.
     */
    @GET("api/app/courseInfo/basis_id={basis_id}")
    r<CourseDetailResponse> getCourseDetail(@Path("basis_id") int courseBasisId);

    @GET("api/app/checkSpell/{spell_id}/{group_id}")
    r<BaseResponse> checkSpellGroup(@Path("spell_id") int spellId, @Path("group_id") int groupId);

    @GET("api/app/study/schedule")
    r<CalendarResponse> getCalendarSchedule(@Query("date") String dataStr);

    @GET("api/app/myStudy/courseQrcode/{course_basis_id}")
    r<BaseResponse<CourseQrBean>> getCourseQrCode(@Path("course_basis_id")int courseBasisId);

    @GET("api/app/course/limit/visit/{id}")
    r<BaseResponse<CourseLimitBean>> getCourseLimitVisit(@Path("id") int id);

    @GET("api/app/myStudy/course/{course_id}")
    r<MyLearnedDetailResponse> getLearnedCourseDetail(@Path("course_id") int courseBasisId);

    @GET("api/app/spellGroupInfo/{commodity_id}/course")
    r<AssembleCourseInfoResponse> getAssembleCourseInfo(@Path("commodity_id") int commodityId);

    /**
     * deleteLearnedCourse and deleteCourseRecord send the same DELETE to the same path.
     */
    @DELETE("api/app/myStudy/course/{course_id}")
    r<BaseResponse> deleteLearnedCourse(@Path("course_id") int courseBasisId);

    /**
     * The field is named id, although the value passed is a commodity id.
     */
    @FormUrlEncoded
    @POST("api/app/courseChapterApp")
    r<OutLineResponse> getOutline(@Field("id") int commodity_id);

    @DELETE("api/app/myStudy/course/{course_id}")
    r<BaseResponse> deleteCourseRecord(@Path("course_id") int courseBasisId);

    @FormUrlEncoded
    @POST("api/app/sysCourseList")
    r<SystemCourseListResponse> getSystemCourseList(@Field("id") int id);

    @GET("api/app/myStudy/{type}?type=open")
    r<MyCourseResponse> getOpenCourses(@Path("type") int courseType);

    @GET("api/app/spellGroup/{spell_id}")
    r<AssembleJoinInfoResponse> getAssembleJoinInfo(@Path("spell_id") int spellId);

}
