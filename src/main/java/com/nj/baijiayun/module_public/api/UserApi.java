/*
 * Declares the Retrofit endpoints for the user's account and the shared screens. Form-encoded
 * POSTs send the named fields, and GET and DELETE calls put their arguments in the query or path.
 * Each method returns an RxJava Observable of the parsed answer, so nothing is sent until it is
 * subscribed. Several methods share one endpoint with different fields: the three logins by
 * login_type, and the course list by filters or by keyword. UserApiServiceFactory creates the
 * service from an injected Retrofit.
 */
package com.nj.baijiayun.module_public.api;

import com.google.gson.JsonElement;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;
import com.nj.baijiayun.module_public.bean.response.LibraryDetailResponse;
import com.nj.baijiayun.module_public.bean.response.LibraryDownloadResponse;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.bean.response.MessageResponse;
import com.nj.baijiayun.module_public.bean.response.PayResponse;
import com.nj.baijiayun.module_public.bean.response.PublicCourseClassifyResponse;
import com.nj.baijiayun.module_public.bean.response.QrCodeImgResponse;
import com.nj.baijiayun.module_public.bean.response.ShareTemplateResponse;
import com.nj.baijiayun.module_public.helper.videoplay.response.PlayInfoResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the user's account and of what the shared screens ask the server: sign-in,
 * SMS codes, passwords, messages, collections, course lists, share posters and payment.
 */
public interface UserApi {

    /**
     * type says what the code is for: "login", "loginOauth" (binding a phone) or "getPassword".
     */
    @FormUrlEncoded
    @POST("api/app/sendMobileCode")
    Observable<BaseResponse> sendSmsCode(@Field("mobile") String phone, @Field("type") String type);

    /**
     * loginType 2 is the SMS-code login.
     */
    @FormUrlEncoded
    @POST("api/app/login")
    Observable<LoginRes> loginByCode(@Field("mobile") String phone, @Field("sms_code") String code, @Field("login_type") int loginType);

    /**
     * loginType 1 is the password login.
     */
    @FormUrlEncoded
    @POST("api/app/login")
    Observable<LoginRes> loginByPassword(@Field("mobile") String phone, @Field("password") String password, @Field("login_type") int loginType);

    /**
     * Signs in with a third-party account; status 201 means it has no phone bound yet.
     */
    @FormUrlEncoded
    @POST("api/app/oauth/login")
    Observable<LoginRes> loginByOauth(@Field("open_id") String openId, @Field("oauth_type") int loginType);

    /**
     * Ties a phone, proven by its SMS code (type "loginOauth"), and a password to the third-party
     * account open_id of type oauth_type. It is the step after a loginByOauth answer of 201 and
     * answers like the other logins.
     */
    @FormUrlEncoded
    @POST("api/app/oauth/bindMobile")
    Observable<LoginRes> bindPhone(@Field("mobile") String phone, @Field("sms_code") String code, @Field("open_id") String openId,
                                   @Field("oauth_type") int loginType, @Field("password") String password);

    /**
     * Sets a new password for the phone. The SMS code here is the one requested with type
     * "getPassword".
     */
    @FormUrlEncoded
    @POST("api/app/resetPassword")
    Observable<BaseResponse> resetPassword(@Field("mobile") String phone, @Field("password") String password, @Field("sms_code") String code);

    /**
     * Deletes the signed-in user's account.
     */
    @POST("api/app/user/logoff")
    Observable<BaseResponse> logOff();

    /**
     * The number of unread messages of the signed-in user.
     */
    @GET("api/app/message/unread")
    Observable<MessageResponse> getMessageCount();

    /**
     * The answer's data is the new collection's id.
     */
    @FormUrlEncoded
    @POST("api/app/collect")
    Observable<BaseResponse<JsonElement>> collect(@FieldMap Map<String, String> params);

    /**
     * Removes a collection; id and type go in the path, and the answer's data is passed through as
     * raw JSON.
     */
    @DELETE("api/app/collect/{id}/{type}")
    Observable<BaseResponse<JsonElement>> cancelCollect(@Path("id") int id, @Path("type") int type);

    /**
     * Every int filter is always sent, so a caller has to pass the value the server reads as no
     * filter. Retrofit leaves a null attr or tag out of the query.
     */
    @GET("api/app/courseList")
    Observable<CourseListRes> getCourseList(@Query("recommend_id") int recommendId, @Query("label") int label, @Query("attr") String attrFilter,
                                            @Query("sort") int sort, @Query("tag") String tag, @Query("course_type") int courseType,
                                            @Query("vip") int vip, @Query("page") int page);

    /**
     * Same endpoint as getCourseList, sending only the keyword and the page.
     */
    @GET("api/app/courseList")
    Observable<CourseListRes> searchCourses(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * The course classification, used by the course filter screens.
     */
    @GET("api/app/courseClassify")
    Observable<PublicCourseClassifyResponse> getCourseClassify();

    /**
     * Play info for one play item of a course; both ids are sent as strings.
     */
    @GET("api/app/getPlayInfo")
    Observable<PlayInfoResult> getPlayInfo(@Query("course_id") String courseId, @Query("play_id") String playId);

    /**
     * Details of one library item by id.
     */
    @GET("api/app/library/{id}")
    Observable<LibraryDetailResponse> getLibraryDetail(@Path("id") int id);

    /**
     * The download information of one library item by id.
     */
    @GET("api/app/library/download/{id}")
    Observable<LibraryDownloadResponse> getLibraryDownload(@Path("id") int id);

    /**
     * The templates offered for share posters.
     */
    @GET("api/app/share/templates")
    Observable<ShareTemplateResponse> getShareTemplates();

    /**
     * Asks the server for a QR code image of the given url.
     */
    @FormUrlEncoded
    @POST("api/app/qrcode")
    Observable<QrCodeImgResponse> getQrCodeImg(@Field("url") String url);

    /**
     * channel is "ali" or "wx".
     */
    @FormUrlEncoded
    @POST("api/app/pay")
    Observable<PayResponse> requestPay(@Field("payment_number") String paymentNumber, @Field("pay_type") String channel);
}
