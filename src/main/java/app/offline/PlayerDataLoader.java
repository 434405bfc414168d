/*
 * Builds the platform's web host list and fetches room data, video info and expression data over
 * HTTP, plus the signal and chat files a playback needs, each wrapped in an RxJava Observable. The
 * constructor fills the static host table, which the URL getters index by deploy type, so a loader
 * must exist before any URL is built. Each fetch posts a form with an encoded User-Agent header
 * and tags the call with this loader, which lets cancelRequests stop them all. Signal and chat
 * downloads go through downloadFile, which returns null on success or an LPError. The caller
 * retries a failed download up to three more times.
 */
package app.offline;

import android.text.TextUtils;

import app.network.RequestManagerHolder;
import playback.signal.file.SignalSegment;

import com.baijiahulian.common.networkv2.BJNetCall;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.HostConfig;
import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.bean.Data;
import com.baijiayun.playback.bean.ExpressionBean;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.VideoData;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Loads player data and downloads signal files.
 */
public class PlayerDataLoader {

    /**
     * Value sent as the is_download parameter by fetchRoomData, so it must be set before that
     * request is built.
     */
    public void setDownloadFlag(int downloadFlag){
        this.downloadFlag = downloadFlag;
    }

    public int downloadFlag;

    /**
     * Shared error returned when a call yields no response and reported for socket timeouts and
     * unknown hosts.
     */
    public LPError connectTimeoutError = new LPError(-1, "连接超时,请检查网络连接");
    public String userAgent;

    /**
     * Taken from the shared holder, so loaders can share one request manager; calls are still
     * tagged per loader.
     */
    public BJNetRequestManager netManager;

    public PlayerDataLoader() {

        netManager = RequestManagerHolder.getRequestManager();
        // Rebuilds the static host table on every construction, so changes to the SDK's custom
        // host settings take effect for later loaders.
        initHosts();
    }

    public static void initHosts() {
        String envSuffix;
        // An empty custom suffix falls back to the default suffix.
        if (TextUtils.isEmpty(BJYPlayerSDK.customEnvironmentSuffix)) {
            envSuffix = "video-platform.example";
        } else {
            envSuffix = BJYPlayerSDK.customEnvironmentSuffix;
        }
        if (!TextUtils.isEmpty(BJYPlayerSDK.CUSTOM_DOMAIN)) {
            // Only the "at" infix gets test and beta variants; any other infix puts the same host
            // in all three slots.
            if ("at".equals(BJYPlayerSDK.customEnvironmentInfix)) {
                HostConfig.HOSTS_WEB = new String[]{
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".test-").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(envSuffix),
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".beta-").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(envSuffix),
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(envSuffix)
                };
            } else {
                HostConfig.HOSTS_WEB = new String[]{
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(envSuffix),
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(envSuffix),
                        "https://".concat(BJYPlayerSDK.CUSTOM_DOMAIN).concat(".").concat(BJYPlayerSDK.customEnvironmentInfix).concat(".").concat(envSuffix)
                };
            }
        } else if ("www".equals(BJYPlayerSDK.customAPIPrefix)) {
            HostConfig.HOSTS_WEB = new String[]{
                    "https://".concat("test-").concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(envSuffix),
                    "https://".concat("beta-").concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(envSuffix),
                    "https://".concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(envSuffix)
            };
        } else {
            HostConfig.HOSTS_WEB = new String[]{
                    "https://".concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(envSuffix),
                    "https://".concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(envSuffix),
                    "https://".concat(BJYPlayerSDK.customAPIPrefix).concat(".").concat(envSuffix)
            };
        }
    }

    /**
     * 获取api接口地址
     *
     * @return api地址
     */
    public final String getPlayApiUrl(boolean isPBL) {
        // The deploy type is used as an index into the three-entry host array, so it must be 0, 1
        // or 2. isPBL picks the playback info path rather than the video play-URL path.
        int type = BJYPlayerSDK.DEPLOY_TYPE.getType();
        return isPBL ? HostConfig.HOSTS_WEB[type].concat("/appapi/playback/getPlayInfo") : HostConfig.HOSTS_WEB[type].concat("/vod/video/getPlayUrl");
    }

    public final String getExpressionUrl() {
        int type = BJYPlayerSDK.DEPLOY_TYPE.getType();
        return HostConfig.HOSTS_WEB[type].concat("/appapi/playback/getExpressionInfo");
    }

    public String getUserAgent() {
        return userAgent;
    }

    public PlayerDataLoader(String userAgent) {
        this();
        this.userAgent = userAgent;
    }

    /**
     * The download runs when the Observable is subscribed, on whatever scheduler the subscriber
     * supplies. It emits one local File or one error.
     */
    public Observable<File> downloadSignalFiles(PBRoomData.PBSignal pbSignal, File baseDirectory) {
        return Observable.create(emitter -> doDownloadSignalFiles(pbSignal, baseDirectory, emitter));
    }

    private void doDownloadSignalFiles(PBRoomData.PBSignal pbSignal, File basePath, ObservableEmitter emitter) throws Exception {
        // The combined signal file is the default. The command file is used only when it has a URL
        // and at least one chat file exists, since chat is then loaded separately.
        PBRoomData.FileUrl fileUrl = pbSignal.all;
        if (pbSignal.command != null && !TextUtils.isEmpty(pbSignal.command.url) && pbSignal.chat != null && pbSignal.chat.length > 0) {
            fileUrl = pbSignal.command;
        }
        // Local names are the MD5 hex of the URL, so the same URL always maps to the same file
        // under basePath.
        fileUrl.localFile = new File(basePath, PBUtils.md5Hex(fileUrl.url));
        if (pbSignal.chat != null) {
            // Chat files only get their local paths here. They are fetched later through
            // downloadChatFile, using the URL that RoomDataDispatcher puts in each segment's
            // label.
            for (PBRoomData.FileUrl chatUrl : pbSignal.chat) {
                chatUrl.localFile = new File(basePath, PBUtils.md5Hex(chatUrl.url));
            }
        }
        BJLog.d("PlayerDataLoader", "download " + fileUrl.url);
        LPError error = downloadFile(fileUrl.url, fileUrl.localFile);
        // One first try plus up to three retries makes at most four attempts. The last error is
        // kept if all of them fail.
        int maxRetry = 0;
        while (error != null && maxRetry < 3) {
            error = downloadFile(fileUrl.url, fileUrl.localFile);
            maxRetry++;
        }

        if (error != null) {
            LPRxUtils.onError(emitter, error);
        } else {
            emitter.onNext(fileUrl.localFile);
        }
        BJLog.d("PlayerDataLoader", "done " + fileUrl.url);
    }

    public Observable<SignalSegment> downloadChatFile(SignalSegment segment) {
        return Observable.create(emitter -> doDownloadChatFile(segment, emitter));
    }

    private void doDownloadChatFile(SignalSegment segment, ObservableEmitter emitter) throws Exception {
        // A segment with no URL label needs no download and is passed through unchanged.
        if (TextUtils.isEmpty(segment.label)) {
            emitter.onNext(segment);
            return;
        }
        BJLog.d("PlayerDataLoader", "download chat.json " + segment.label);
        // Downloads the label URL into segment.file, with the same up-to-four-attempts rule as
        // signal files.
        LPError error = downloadFile(segment.label, segment.file);
        int maxRetry = 0;
        while (error != null && maxRetry < 3) {
            error = downloadFile(segment.label, segment.file);
            maxRetry++;
        }
        if (error != null) {
            BJLog.e("PlayerDataLoader", "error " + error.getMessage());
            LPRxUtils.onError(emitter, error);
        } else {
            BJLog.d("PlayerDataLoader", "done download chat.json " + segment.label);
            emitter.onNext(segment);
        }
    }

    public Observable<ExpressionBean> fetchExpressions(String classId) {
        return Observable.create(emitter -> doFetchExpressions(classId, emitter));
    }

    private void doFetchExpressions(String classId, ObservableEmitter emitter) throws Exception {

        Map<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        BJRequestBody body = BJRequestBody.createWithFormEncode(params);
        Map<String, String> headers = new HashMap<>();
        // A null user agent sends an empty header. Otherwise the value is encoded by PBUtils
        // before it is sent.
        headers.put("User-Agent", getUserAgent() == null ? "" : PBUtils.encodeHeadInfo(getUserAgent()));
        BJNetCall call = netManager.newPostCall(getExpressionUrl(), body, headers);

        try {
            // The call is synchronous and tagged with this loader, so it blocks the subscribing
            // thread and can be cancelled by cancelRequests.
            BJResponse response = call.executeSync(this);
            if (response == null) {
                LPRxUtils.onError(emitter, connectTimeoutError);
                return;
            }
            if (response.isSuccessful()) {
                String responseStr = response.getResponseString();
                // An empty success body returns here without emitting anything or signalling an
                // error.
                if (TextUtils.isEmpty(responseStr)) {
                    return;
                }
                ExpressionBean expressionBean = PBJsonUtils.parseString(responseStr, ExpressionBean.class);
                emitter.onNext(expressionBean);
            } else {
                LPRxUtils.onError(emitter, new LPError(response.code(), response.message()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // IOExceptions become error code -4.
            LPRxUtils.onError(emitter, new LPError(-4, e));
        }
    }

    public Observable<PBRoomData> fetchRoomData(String classId, long sessionId, int version, String token) {
        return Observable.create(emitter -> doFetchRoomData(classId, sessionId, token, version, emitter));
    }

    private void doFetchRoomData(String classId, long sessionId, String token, int version, ObservableEmitter<? super PBRoomData> emitter) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        // A negative sessionId or version leaves that parameter out of the request.
        if (sessionId >= 0) {
            params.put("session_id", String.valueOf(sessionId));
        }
        params.put("token", token);
        if (version >= 0) {
            params.put("version", String.valueOf(version));
        }
        params.put("type", String.valueOf(1));
        params.put("skip_verify", String.valueOf(1));
        params.put("ver", String.valueOf(3));
        params.put("use_encrypt", BJYPlayerSDK.IS_ENCRYPT ? "1" : "0");
        params.put("client_type", "android");
        // Sends whatever downloadFlag holds at call time; it stays 0 unless set.
        params.put("is_download", String.valueOf(downloadFlag));
        params.put("supports_https", "1");

        BJRequestBody body = BJRequestBody.createWithFormEncode(params);
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent() == null ? "" : PBUtils.encodeHeadInfo(getUserAgent()));
        BJNetCall call = netManager.newPostCall(getPlayApiUrl(true), body, headers);

        try {
            BJResponse response = call.executeSync(this);
            if (response == null) {
                LPRxUtils.onError(emitter, connectTimeoutError);
                return;
            }
            if (response.isSuccessful()) {
                Data data = PBJsonUtils.parseString(response.getResponseString(), Data.class);
                // A successful HTTP response can still carry a nonzero service code. That code and
                // its message become the emitted error, and only code 0 emits roomData.
                if (data.code == 0) {
                    emitter.onNext(data.roomData);
                } else {
                    LPRxUtils.onError(emitter, new LPError(data.code, data.message));
                }
            } else {
                LPRxUtils.onError(emitter, new LPError(response.code(), response.message()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Timeouts and DNS failures are reported as connectTimeoutError. Every other exception
            // becomes code -4.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                LPRxUtils.onError(emitter, connectTimeoutError);
            } else {
                LPRxUtils.onError(emitter, new LPError(-4, e));
            }
        }
    }

    public Observable<VideoItem> fetchVideoInfo(long videoId, String token, String accessKey) {
        return Observable.create(emitter -> doFetchVideoInfo(videoId, token, accessKey, emitter));
    }

    private void doFetchVideoInfo(long videoId, String token, String accessKey, ObservableEmitter<? super VideoItem> emitter) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("vid", String.valueOf(videoId));
        params.put("client_type", "android");
        params.put("token", token);
        params.put("ver", "2");
        params.put("use_encrypt", BJYPlayerSDK.IS_ENCRYPT ? "1" : "0");
        // access_key is sent only when it is non-empty.
        if (!TextUtils.isEmpty(accessKey)) {
            params.put("access_key", accessKey);
        }
        params.put("supports_https", "1");

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent() == null ? "" : PBUtils.encodeHeadInfo(getUserAgent()));

        BJRequestBody requestBody = BJRequestBody.createWithFormEncode(params);
        BJNetCall call = netManager.newPostCall(getPlayApiUrl(false), requestBody, headers);

        try {
            BJResponse response = call.executeSync(this);

            if (response == null) {
                LPRxUtils.onError(emitter, connectTimeoutError);
                return;
            }
            if (response.isSuccessful()) {
                String responseStr = response.getResponseString();
                BJLog.d("PlayerInfoLoader", "load videoInfo response str=" + responseStr);

                VideoData data = PBJsonUtils.parseString(responseStr, VideoData.class);
                if (data.code == 0) {
                    emitter.onNext(data.data);
                } else {
                    BJLog.w("PlayerInfoLoader", "load videoInfo resp code is=" + data.code);
                    // For service code 5300 the error text is taken from data.data.url rather than
                    // msg.
                    if (data.code == 5300) {
                        LPRxUtils.onError(emitter, new LPError(data.code, data.data.url));
                    } else {
                        LPRxUtils.onError(emitter, new LPError(data.code, data.msg));
                    }
                }
            } else {
                LPRxUtils.onError(emitter, new LPError(response.code(), response.message()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                LPRxUtils.onError(emitter, connectTimeoutError);
            } else {
                LPRxUtils.onError(emitter, new LPError(-4, e));
            }
        }
    }

    /**
     * Returns null on success and an LPError otherwise: connectTimeoutError for a null response,
     * the HTTP code and message for a non-2xx response, or -4 for an IOException.
     */
    public final LPError downloadFile(String url, File file) {

        BJNetCall call = netManager.newDownloadCall(url, file, null);
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            BJFileLog.d(PlayerDataLoader.class, "当前下载URL：," + url);
            BJResponse response = call.executeSync(this);
            if (response == null) {
                return connectTimeoutError;
            }

            if (response.isSuccessful()) {
                // Okio.sink opens the file for writing and overwrites any earlier content.
                sink = Okio.buffer(Okio.sink(file));
                Buffer sinkBuffer = sink.buffer();

                source = response.getResponse().body().source();

                // copy the body in 200 KB chunks
                while (source.read(sinkBuffer, 200 * 1024) != -1) {
                    // emit() pushes the buffered bytes to the file after each read, so at most
                    // about one 200 KB chunk sits in memory.
                    sink.emit();
                }
            } else {
                return new LPError(response.code(), response.message());
            }
        } catch (IOException e) {
            return new LPError(-4, e);
        } finally {
            // Both streams are closed quietly in finally, on success, on error and on early
            // return, so close failures never replace the result.
            if (source != null) {
                Util.closeQuietly(source);
            }
            if (sink != null) {
                Util.closeQuietly(sink);
            }
        }
        // Reached only after the whole body has been copied.
        return null;
    }

    public void cancelRequests() {
        // Cancels every call made with this loader as its tag, which covers all fetches and
        // downloads issued here.
        netManager.cancelCalls(this);
    }
}
