/*
 * Wraps the live-room HTTP API. Each public method builds a form, multipart or JSON body, sends it
 * through the shared requestClient with the headers from addCommonHeaders, and maps the reply into
 * a model. Most calls go through postRequest, which turns a null result or a nonzero errNo into a
 * stream error before a static parser casts data to JsonObject and maps it. Room entry uses
 * postRawRequest instead, so that response headers stay readable. Observable methods subscribe on
 * the RxJava io scheduler and deliver on the Android main thread, while the ...Async uploads
 * report to a BJProgressCallback.
 */
package com.baijiayun.livecore.network;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJProgressCallback;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.ServerErrorException;
import com.baijiayun.livecore.models.LPCheckRecordStatusModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPQuizListModel;
import com.baijiayun.livecore.models.LPQuizModel;
import com.baijiayun.livecore.models.LPQuizUrlModel;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUploadScreenshotResult;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.roomresponse.LPExpReportProgressModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportTaskModel;
import com.baijiayun.livecore.network.json.RequestClient;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPSdkVersionUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LPWebServer {

    /**
     * Root URL joined to paths by plain string concatenation, so it needs a trailing slash. The
     * report and red-packet endpoints build their web/ paths directly on it.
     */
    private String host;
    /**
     * host plus "appapi/", the prefix used by the room and doc endpoints.
     */
    private String apiBaseUrl;
    /**
     * Sent as the "version" header on every request through addCommonHeaders.
     */
    private String version;
    private static final int DEFAULT_VALUE = 0;
    /**
     * Public and mutable. Both enter calls read it when they build their params and send it as
     * dual_teacher. Until it is changed it stays 0.
     */
    public int dualTeacher = DEFAULT_VALUE;

    /**
     * Shared by every call in this class. It is built with an LPShortResultTypeAdapter, which is
     * how postRequest can ask for LPShortResult.class replies.
     */
    public RequestClient requestClient;

    /**
     * Builds a client with a cache under the app cache directory and HTTP/2 turned off. Connect,
     * read and write timeouts are each 30 seconds, and logging follows LPLogger.enable at build
     * time.
     */
    public static LPWebServer getNewInstance(Context context, String host, String version) {
        BJNetworkClient client = new BJNetworkClient.Builder()
                .setCacheDir(context.getCacheDir())
                .setEnableHttp2x(false)
                .setEnableLog(LPLogger.enable)
                .setConnectTimeoutAtSeconds(30)
                .setReadTimeoutAtSeconds(30)
                .setWriteTimeoutAtSeconds(30)
                .setUnCheckCertificate(false)
                .build();
        return new LPWebServer(client, host, version);
    }

    /**
     * host must be non-null, because concat is called on it here. A null host throws
     * NullPointerException from the constructor.
     */
    public LPWebServer(BJNetworkClient newClient, String host, String version) {
        this.requestClient = new RequestClient(newClient, new LPJsonUtils.LPShortResultTypeAdapter());
        this.host = host;
        // For example, a host of "h/" gives an apiBaseUrl of "h/appapi/".
        this.apiBaseUrl = host.concat("appapi/");
        this.version = version;
    }

    //进入房间
    public Observable<LPEnterRoomNative> enterRoom(long roomId, int groupId, String number, String name,
                                          LPConstants.LPUserType type, String avatar, String sign) {
        // user_avatar and sign are put even when null. quickEnterRoom, by contrast, drops an empty
        // avatar.
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("user_number", number);
        params.put("user_name", name);
        params.put("user_role", String.valueOf(type.getType()));
        params.put("user_avatar", avatar);
        params.put("sign", sign);
        // -1 means no group, so group_id is left out. Every other value, including 0, is sent.
        if (groupId != -1) {
            params.put("group_id", String.valueOf(groupId));
        }
        // These capability flags are always sent as the constant "1".
        params.put("supports_audition", "1");
        params.put("support_tencent_webrtc", "1");
        // The value is copied when this method runs, not when the Observable is subscribed. A
        // later setDualTeacher therefore does not change an Observable that was already created.
        params.put("dual_teacher", String.valueOf(dualTeacher));

        String requestUrl = apiBaseUrl + "room/enter";
        // Uses the raw path because parseEnterRoomResponse needs the HTTP headers. errNo is
        // checked inside that parser, since no checkResult filter runs here.
        return postRawRequest(requestUrl, BJRequestBody.createWithFormEncode(params))
                .map(response -> parseEnterRoomResponse(response))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 通过参加码快速进入房间
     */
    public Observable<LPEnterRoomNative> quickEnterRoom(String code, String name, String avatar) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("user_name", name);
        // A null or empty avatar leaves the field out entirely.
        if (!TextUtils.isEmpty(avatar)) {
            params.put("user_avatar", avatar);
        }
        params.put("supports_audition", "1");
        params.put("support_tencent_webrtc", "1");
        params.put("dual_teacher", String.valueOf(dualTeacher));

        // Same response handling as enterRoom, including the special-env header lookup.
        String requestUrl = apiBaseUrl + "room/quickenter";
        return postRawRequest(requestUrl, BJRequestBody.createWithFormEncode(params))
                .map(response -> parseEnterRoomResponse(response))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * No range check is done. The value only affects enter requests built after this call.
     */
    public void setDualTeacher(int dualTeacher) {
        this.dualTeacher = dualTeacher;
    }

    /**
     * 上传课件
     */
    public Observable<LPUploadDocModel> uploadDoc(String roomToken, String filePath) {
        // No existence check happens here. The path goes straight into the multipart body.
        File file = new File(filePath);

        String requestUrl = apiBaseUrl + "doc/upload";
        Map<String, String> params = new HashMap<>();
        params.put("token", roomToken);
        // The file travels as the "Filedata" part, next to a single "token" form field.
        BJRequestBody body = BJRequestBody.createWithMultiForm(params, "Filedata", file, BJRequestBody.MEDIA_TYPE_IMAGE);
        // Fails through postRequest on a nonzero errNo. On success, parseUploadDocResult maps data
        // to LPUploadDocModel.
        return postRequest(requestUrl, body).map(LPWebServer::parseUploadDocResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 异步上传课件，带进度回调
     */
    public void uploadDocAsync(String roomToken, String filePath, Object tag, BJProgressCallback progressCallback) {
        // Same endpoint and form as uploadDoc. Progress and the result go to progressCallback,
        // with tag passed along to executeAsync.
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("token", roomToken);
        BJRequestBody body = BJRequestBody.createWithMultiForm(params, "Filedata", file, BJRequestBody.MEDIA_TYPE_IMAGE);
        Map<String, String> headers = new HashMap<>();
        // Headers are added by hand because this path calls newPostCall directly and bypasses
        // postRequest.
        addCommonHeaders(headers);
        String requestUrl = apiBaseUrl + "doc/upload";
        requestClient.newPostCall(requestUrl, body, headers).executeAsync(tag, progressCallback);
    }

    /**
     * 查询课件转换进度
     *
     * @param roomId  教室号
     * @param fileIds 文件id
     */
    public Observable<LPShortResult> getDocProgress(String roomId, String roomToken, String fileIds) {
        // The LPShortResult is returned without mapping, so the caller decodes data itself.
        // fileIds is sent unchanged as fids.
        String requestUrl = apiBaseUrl + "doc/getProgress";
        Map<String, String> params = new HashMap<>();
        params.put("token", roomToken);
        params.put("fids", fileIds);
        params.put("room_id", roomId);

        return postRequest(requestUrl, BJRequestBody.createWithFormEncode(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取课件转换后的图片
     *
     * @param roomId  教室号
     * @param fileIds 文件id
     */
    public Observable<LPShortResult> getDocImages(String roomId, String roomToken, String fileIds) {
        // Same request shape and error handling as getDocProgress, on the getImage path.
        String requestUrl = apiBaseUrl + "doc/getImage";
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", roomToken);
        params.put("fids", fileIds);

        return postRequest(requestUrl, BJRequestBody.createWithFormEncode(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 查询录制信息
     *
     * @param roomId  教室号
     */
    public Observable<LPCheckRecordStatusModel> checkRecordStatus(String roomId) {
        // Errors on a nonzero errNo. Otherwise data is mapped to LPCheckRecordStatusModel.
        String requestUrl = apiBaseUrl + "room/checkRecordStatus";
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        return postRequest(requestUrl, BJRequestBody.createWithFormEncode(params))
                .map(result -> parseCheckRecordStatus(result))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 查询回放状态
     *
     * @param roomId  教室号
     */
    public Observable<LPPlaybackProcessStatusModel> getPlaybackStatus(String roomId) {
        // Errors on a nonzero errNo. Otherwise data is mapped to LPPlaybackProcessStatusModel.
        String requestUrl = apiBaseUrl + "room/getPlaybackStatus";
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        return postRequest(requestUrl, BJRequestBody.createWithFormEncode(params))
                .map(result -> parsePlaybackStatus(result))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Used as a filter predicate, but it never returns false. Each item either passes, or the
     * thrown exception ends the stream with onError.
     */
    private boolean checkResult(LPShortResult result) throws Exception {
        Exception exception = buildResultError(result);
        if (exception != null) {
            throw exception;
        }
        return true;
    }

    /**
     * 上传聊天文件（图片/文件）
     *
     * @param roomId  教室号
     * @param token token
     * @param path  本地文件路径
     * @param tag   请求标签
     */
    public void uploadChatFileAsync(String roomId, String token, String path, Object tag, BJProgressCallback progressCallback) {
        // Unlike the doc uploads, this sends room_id along with token. The file again goes as the
        // "Filedata" part.
        File file = new File(path);
        String requestUrl = apiBaseUrl + "doc/uploadChatFile";
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        BJRequestBody body = BJRequestBody.createWithMultiForm(params, "Filedata", file, BJRequestBody.MEDIA_TYPE_IMAGE);
        Map<String, String> headers = new HashMap<>();
        addCommonHeaders(headers);
        requestClient.newPostCall(requestUrl, body, headers).executeAsync(tag, progressCallback);
    }

    /**
     * 获取试题列表
     *
     * @param url     试题接口地址
     * @param roomId  教室号
     * @param token 房间token
     */
    public Observable<List<LPQuizModel>> getQuizList(String url, String userNumber, long roomId, String token) {
        // The endpoint url comes from the caller and is not built from host. The list is taken
        // from LPQuizListModel.quizModelList.
        Map<String, String> params = new HashMap<>();
        params.put("user_number", userNumber);
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        return postRequest(url, BJRequestBody.createWithFormEncode(params))
                .map(LPWebServer::parseQuizList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取试题详情
     *
     * @param url    试题接口地址
     * @param qid    试题id
     * @param roomId  教室号
     * @param token 房间token
     */
    public Observable<LPQuizModel> getQuiz(String url, String userNumber, long qid, long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", userNumber);
        params.put("quiz_id", String.valueOf(qid));
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);

        // A nonzero errNo errors the stream. Otherwise data is mapped to a single LPQuizModel.
        return postRequest(url, BJRequestBody.createWithFormEncode(params))
                .map(LPWebServer::parseQuizDetail)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 提交试题回答
     *
     * @param url      试题接口地址
     * @param userNumber 用户信息
     * @param roomId   教室号
     * @param quiz     试题
     * @param token  房间token
     */
    public Observable<String> submitQuiz(String url, String userNumber, long roomId, String token, LPQuizModel quiz) {

        Map<String, String> params = new HashMap<>();
        params.put("user_number", userNumber);
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        // The whole quiz model is serialized to JSON and sent as one form field named "quiz".
        params.put("quiz", LPJsonUtils.toString(quiz));

        // postRequest already errors on a nonzero errNo, so isSuccessResult sees only errNo 0. Any
        // failure, whether network, server or a missing quiz_id in parseQuizId, is swallowed by
        // onErrorResumeNext.
        return postRequest(url, BJRequestBody.createWithFormEncode(params))
                .filter(LPWebServer::isSuccessResult)
                .map(LPWebServer::parseQuizId)
                .onErrorResumeNext(observer -> {
                    // 出错时返回空的试题id
                    observer.onNext("");
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 删除试题
     *
     * @param url     试题接口地址
     * @param qid     试题id
     * @param userNumber 用户信息
     * @param roomId   教室号
     * @param token  房间token
     */
    public Observable<Boolean> deleteQuiz(String url, String userNumber, long qid, long roomId, String token) {
        // Sends the same identity fields as getQuiz. The caller supplies the endpoint url.
        Map<String, String> params = new HashMap<>();
        params.put("user_number", userNumber);
        params.put("quiz_id", String.valueOf(qid));
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);

        // postRequest already throws on a nonzero errNo, so parseSuccessFlag only ever sees errNo
        // 0 and this emits true. A refused delete reaches the subscriber as a
        // ServerErrorException, not as false.
        return postRequest(url, BJRequestBody.createWithFormEncode(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(LPWebServer::parseSuccessFlag)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取试卷详情
     *
     * @param url 试卷url
     * @param qid 试卷id
     * @param type 试卷类型
     * @param token  房间token
     */
    public Observable<LPQuizModel> getExamQuiz(String url,String userNumber, long qid, LPConstants.LPExamQuizType type,long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", userNumber);
        params.put("quiz_id", String.valueOf(qid));
        // The exam type is sent as its numeric getType() code.
        params.put("type", String.valueOf(type.getType()));
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);

        return postRequest(url, BJRequestBody.createWithFormEncode(params))
                .map(LPWebServer::parseQuiz)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 上传附件
     *
     * @param url 上传地址
     * @param path 路径
     * @param userNumber 用户信息
     * @param roomId 教室号
     * @param token 房间token
     */
    public Observable<Boolean> uploadExamAttachment(String url, String path,String userNumber, long roomId, String token) {
        File file = new File(path);
        Map<String, String> params = new HashMap<>();
        params.put("user_number", userNumber);
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        // The file goes as the "attachment" part, with a multipart/form-data media type.
        BJRequestBody body = BJRequestBody.createWithMultiForm(params, "attachment", file, MediaType.parse("multipart/form-data"));

        // Emits BJResponse.isSuccessful from the raw response. The body is never parsed, so a
        // server errNo is not inspected.
        return postRawRequest(url, body).map(BJResponse::isSuccessful)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * 获取试卷url
     *
     * @param url 试卷url
     * @param userNumber 用户信息
     * @param qid 试卷id
     * @param type 试卷类型
     * @param roomId 教室号
     * @param token  房间token
     */
    public Observable<String> getQuizDownloadUrl(String url, String userNumber, long qid, LPConstants.LPExamQuizType type,
                                        long roomId,String token) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", userNumber);
        params.put("quiz_id", String.valueOf(qid));
        params.put("type", String.valueOf(type.getType()));
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);

        // After the errNo check, only LPQuizUrlModel.downloadUrl is emitted.
        return postRequest(url, BJRequestBody.createWithFormEncode(params))
                .map(LPWebServer::parseDownloadUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 上传ppt动态课件
     */
    public void uploadPptAsync(String roomToken, String filePath, boolean ppt_animation, Object tag, BJProgressCallback progressCallback) {
        // ppt_animation=1 is sent only when the flag is true. Otherwise the field is absent, not
        // "0". The file is sent with the stream media type instead of the image type used by
        // uploadDocAsync.
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("token", roomToken);
        if (ppt_animation) {
            params.put("ppt_animation", "1");
        }
        BJRequestBody body = BJRequestBody.createWithMultiForm(params, "Filedata", file, BJRequestBody.MEDIA_TYPE_STREAM);
        Map<String, String> headers = new HashMap<>();
        addCommonHeaders(headers);
        String requestUrl = apiBaseUrl + "doc/upload";
        requestClient.newPostCall(requestUrl, body, headers).executeAsync(tag, progressCallback);
    }

    /**
     * 获取体验课报告状态
     */
    public Observable<LPExpReportProgressModel> getExpReportProgress(long roomId, String roomToken) {
        // Built on host, not apiBaseUrl, so the appapi/ prefix is not part of this path.
        String requestUrl = host + "web/course/getExpReportProgress";
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", roomToken);
        // A nonzero errNo errors the stream. Otherwise data is mapped to LPExpReportProgressModel.
        return postRequest(requestUrl, BJRequestBody.createWithFormEncode(params))
                .map(LPWebServer::parseExpReportProgress)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取体验课报告
     */
    public Observable<LPExpReportTaskModel> getExpReportTask(long roomId, String roomToken) {
        LPLogger.d("******LPWebServer", "requestExpReportTask : " + roomId);
        String requestUrl = host + "web/course/getExpReportTask";
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", roomToken);
        // Same flow as getExpReportProgress, mapping data to LPExpReportTaskModel.
        return postRequest(requestUrl, BJRequestBody.createWithFormEncode(params))
                .map(LPWebServer::parseExpReportTask)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 上传截图文件
     *
     * @param url    上传地址
     * @param token  鉴权token
     * @param base64Data 图片转base64Data值
     */
    public Observable<LPUploadScreenshotResult> uploadScreenshot(String url, String token, String courseId, String userId,
                                                        String userName, String userNumber, int userType,
                                                        int position, int type,
                                                        String base64Data) {
        Map<String, String> headers = new HashMap<>();
        // Auth is a header of the form "Token " + token, not a form field.
        headers.put("Authorization", "Token " + token);
        addCommonHeaders(headers);

        // A null or empty url returns Observable.empty() without sending anything, and the headers built
        // above go unused.
        if (TextUtils.isEmpty(url)) {
            return Observable.empty();
        }

        // position and type are added as strings, while userType goes in as a JSON number.
        JsonObject json = new JsonObject();
        json.addProperty("courseId", courseId);
        json.addProperty("userId", userId);
        json.addProperty("userName", userName);
        json.addProperty("userNumber", userNumber);
        json.addProperty("userType", userType);
        json.addProperty("position", String.valueOf(position));
        json.addProperty("type", String.valueOf(type));
        // The data-URL prefix is added here, so base64Data must be the bare base64 text. For
        // example, "AAA" becomes "data:image/png;base64,AAA".
        json.addProperty("blob", "data:image/png;base64," + base64Data);
        RequestBody requestBody = RequestBody.create(BJRequestBody.MEDIA_TYPE_JSON, json.toString());
        BJRequestBody body = new BJRequestBody(requestBody);
        LPLogger.d("requestUploadScreenshot", "requestUploadScreenshot: " +url);
        // Bypasses postRequest because the reply is an LPUploadScreenshotResult.
        // checkScreenshotResult then expects errNo 201.
        return requestClient.post(url, body, headers, LPUploadScreenshotResult.class)
                .filter(LPWebServer::checkScreenshotResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 查询红包排行榜
     *
     * @param roomId 教室id
     * @param token    房间token
     * @param redPacketId 红包id
     */
    public Observable<LPShortResult> getRedPacketRankList(long roomId, String token,int redPacketId,String partnerId) {
        String requestUrl = host + "web/red_package/getPackageRankList";
        Map<String, String> headers = new HashMap<>();
        // Headers are added inline, since this uses requestClient.post directly for its own
        // filter.
        addCommonHeaders(headers);

        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        params.put("red_package_id", String.valueOf(redPacketId));
        // String.valueOf is applied to a value that is already a String, and the result goes in as
        // partner_id.
        params.put("partner_id", String.valueOf(partnerId));

        // checkRankListResult applies the same null and errNo rules as checkResult.
        return requestClient.post(requestUrl, BJRequestBody.createWithFormEncode(params), headers, LPShortResult.class)
                .filter(LPWebServer.this::checkRankListResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 导出红包数据
     *
     * @param roomId 教室id
     * @param userNumber    用户number
     * @param token  房间token
     */
    public Observable<LPShortResult> exportStudentScore(long roomId, String token,String userNumber,String partnerId) {
        String requestUrl = host + "web/red_package/exportStudentScore";
        Map<String, String> headers = new HashMap<>();
        addCommonHeaders(headers);

        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        params.put("user_number", userNumber);
        params.put("partner_id", String.valueOf(partnerId));

        // Errors on a null result or a nonzero errNo through checkExportResult. Otherwise it emits
        // the raw LPShortResult.
        return requestClient.post(requestUrl, BJRequestBody.createWithFormEncode(params), headers, LPShortResult.class)
                .filter(LPWebServer.this::checkExportResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same logic as checkResult: it throws the error from buildResultError and otherwise returns
     * true.
     */
    private boolean checkRankListResult(LPShortResult result) throws Exception {
        Exception exception = buildResultError(result);
        if (exception != null) {
            throw exception;
        }
        return true;
    }

    /**
     * Same logic as checkResult: it throws the error from buildResultError and otherwise returns
     * true.
     */
    private boolean checkExportResult(LPShortResult result) throws Exception {
        Exception exception = buildResultError(result);
        if (exception != null) {
            throw exception;
        }
        return true;
    }

    /**
     * 抢红包接口
     *
     * @param roomId 教室id
     * @param token    房间token
     * @param redPacketId 红包id
     * @param user   用户信息
     */
    public Observable<LPShortResult> robRedPacket(long roomId, String token, int redPacketId, JsonObject user) {
        String requestUrl = host + "web/red_package/addPackageRecord";
        Map<String, String> headers = new HashMap<>();
        addCommonHeaders(headers);
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        params.put("red_package_id", String.valueOf(redPacketId));
        // The user object is sent as a JSON string in one form field. A null user throws
        // NullPointerException here, before any request is made.
        params.put("user", user.toString());
        // Only the URL is logged, not the params.
        AliYunLogHelper.getInstance().addDebugLog("requestRobRedPacket url:" + requestUrl);
        return requestClient.post(requestUrl, BJRequestBody.createWithFormEncode(params), headers, LPShortResult.class)
                .filter(LPWebServer.this::checkAddPackageResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * No errNo check happens here. The caller must inspect the BJResponse itself, as
     * parseEnterRoomResponse does.
     */
    private Observable<BJResponse> postRawRequest(String url, BJRequestBody body) {
        Map<String, String> headers = new HashMap<>();
        addCommonHeaders(headers);
        return requestClient.post(url, body, headers, BJResponse.class);
    }

    /**
     * Every reply is parsed as LPShortResult and passed through checkResult. Downstream parsers
     * therefore see only non-null results with errNo 0.
     */
    private Observable<LPShortResult> postRequest(String url, BJRequestBody body) {
        Map<String, String> headers = new HashMap<>();
        addCommonHeaders(headers);
        return requestClient.post(url, body, headers, LPShortResult.class)
                .filter(LPWebServer.this::checkResult);
    }

    /**
     * Mutates the given map in place. Callers that add their own headers first, such as
     * uploadScreenshot, keep them unless the same key is put here.
     */
    private void addCommonHeaders(Map<String, String> headers) {
        headers.put("version", version);
        // A fixed code is sent on every request, whatever the version field holds.
        headers.put("VERSION-CODE", String.valueOf(20200420));
        // The value is the platform http.agent system property, then "|", then the SDK version.
        headers.put("User-Agent", System.getProperty("http.agent") + "|" + LPSdkVersionUtils.getSdkVersion());
    }

    /**
     * A fresh type adapter parses the body string. A nonzero errNo becomes a ServerErrorException
     * carrying errNo and message. Otherwise data is cast to JsonObject and mapped.
     */
    private LPEnterRoomNative parseEnterRoomResponse(BJResponse response) throws IOException {
        LPShortResult result = new LPJsonUtils.LPShortResultTypeAdapter().jsonStringToModel(LPShortResult.class, response.getResponseString());
        if (result.errNo != 0) {
            throw new ServerErrorException(result.errNo, result.message);
        } else {
            LPEnterRoomNative enterRoomNative = LPJsonUtils.parseJsonObject((JsonObject) result.data, LPEnterRoomNative.class);
            // Only the first special-env header value is kept. If the header is absent,
            // specialEnvironment is left as parsed.
            List<String> specialEnvHeadList = response.headers().get("special-env");
            if (specialEnvHeadList != null && specialEnvHeadList.size() > 0) {
                enterRoomNative.specialEnvironment = specialEnvHeadList.get(0);
            }
            return enterRoomNative;
        }
    }

    /**
     * Returns the error instead of throwing it, so every check method can share it. For example,
     * errNo 0 returns null, so checkResult returns true. errNo 5 returns a ServerErrorException(5,
     * message).
     */
    private RuntimeException buildResultError(LPShortResult result) {
        RuntimeException exception = null;
        if (result == null) {
            exception = new NullPointerException("response is null.");
        } else if (result.errNo != 0) {
            exception = new ServerErrorException(result.errNo, result.message);
        }
        return exception;
    }

    /**
     * Filter for robRedPacket, with the same null and errNo rules as checkResult.
     */
    private boolean checkAddPackageResult(LPShortResult result) throws Exception {
        Exception exception = buildResultError(result);
        if (exception != null) {
            throw exception;
        }
        return true;
    }

    /**
     * Here success is errNo 201, not 0. For example, a reply with errNo 0 still becomes a
     * ServerErrorException.
     */
    private static final boolean checkScreenshotResult(LPUploadScreenshotResult result) throws Exception {
        RuntimeException exception = null;
        if (result == null) {
            exception = new NullPointerException("response is null.");
        } else if (result.errNo != 201) {
            exception = new ServerErrorException(result.errNo, result.message);
        }
        if (exception != null) {
            throw exception;
        }
        return true;
    }


    /**
     * Used only after postRequest, which has already rejected a nonzero errNo.
     */
    private static Boolean parseSuccessFlag(LPShortResult result) throws Exception {
        return result.errNo == 0;
    }

    /**
     * Like every parser below, it casts data to JsonObject. Data that is not a JSON object throws
     * ClassCastException, which reaches the subscriber as onError.
     */
    private static LPQuizModel parseQuizDetail(LPShortResult result) throws Exception {
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPQuizModel.class);
    }

    private static List<LPQuizModel> parseQuizList(LPShortResult result) throws Exception {
        // Returns the quizModelList field of the wrapper model, not the wrapper itself.
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPQuizListModel.class).quizModelList;
    }

    private static LPCheckRecordStatusModel parseCheckRecordStatus(LPShortResult result) throws Exception {
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPCheckRecordStatusModel.class);
    }

    private static LPPlaybackProcessStatusModel parsePlaybackStatus(LPShortResult result) throws Exception {
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPPlaybackProcessStatusModel.class);
    }

    private static LPUploadDocModel parseUploadDocResult(LPShortResult result) throws Exception {
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPUploadDocModel.class);
    }

    private static LPQuizModel parseQuiz(LPShortResult result) throws Exception {
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPQuizModel.class);
    }

    private static String parseQuizId(LPShortResult result) throws Exception {
        // getAsString turns a numeric quiz_id such as 12 into "12". A missing member throws, and
        // submitQuiz then turns that into "".
        return ((JsonObject) result.data).get("quiz_id").getAsString();
    }

    private static String parseDownloadUrl(LPShortResult result) throws Exception {
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPQuizUrlModel.class).downloadUrl;
    }

    private static boolean isSuccessResult(LPShortResult result) throws Exception {
        // Filter for submitQuiz. It returns a result instead of throwing, so a false value would
        // drop the item silently rather than error the stream.
        return result.errNo == 0;
    }

    private static LPExpReportProgressModel parseExpReportProgress(LPShortResult result) throws Exception {
        // Maps data to LPExpReportProgressModel.
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPExpReportProgressModel.class);
    }

    private static LPExpReportTaskModel parseExpReportTask(LPShortResult result) throws Exception {
        // Maps data to LPExpReportTaskModel.
        return LPJsonUtils.parseJsonObject((JsonObject) result.data, LPExpReportTaskModel.class);
    }
}
