/*
 * Collects log lines as maps of session, user and time fields, buffers them in memory and uploads
 * each batch as JSON through LogHttpClient every 30 seconds. Entries are built only on the main
 * thread; calls from other threads are forwarded through a Handler. While an upload is in flight,
 * new entries go to backupLogs, and LogUploadCallback later empties pendingLogs, moves the backups
 * into it and clears the reporting flag. Uploads happen only after setEndpoint receives an http
 * endpoint; until then the buffer is capped and uploadPending discards it.
 */
package app.playback.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.videoplayer.log.BJLog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 日志上报
 * <p>
 * 1.异步生成日志map
 * 2.主线程定时将日志map汇总后使用接口上报
 * 3.将log与backup log内存对象交替处理，正在上报时新增的日志自动进入backup list
 *
 */
public class LogReporter {

    /**
     * Set true by uploadPending just before posting and reset to false by LogUploadCallback on
     * response or failure; addLog uses it to choose pendingLogs or backupLogs.
     */
    public volatile boolean       reporting = false;
    /**
     * True only after setEndpoint gets a non-empty endpoint starting with "http"; it gates the
     * flush timer and uploads.
     */
    public boolean enabled;

    public String topic;
    public String source;
    public Map<String, String> tags;

    public String classId;
    public String token;
    public String sessionId;

    public String videoId;

    public String userAgent;
    public String userName = "";
    public String userId = "";

    /**
     * The formatter and Date are reused for every entry instead of being allocated per log, and
     * only the main-thread branch of addLog uses them.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public Date date = new Date();

    public LogHttpClient client = new LogHttpClient();
    public String  reportUrl;
    public Gson    gson         = new Gson();

    /**
     * This is the batch the next upload posts; addLog does not add to it while reporting is true.
     */
    public List<Map<String, String>> pendingLogs     = new ArrayList<>();
    /**
     * Holds entries logged during an upload until the upload callback or mergeBackupLogs moves
     * them into pendingLogs.
     */
    public List<Map<String, String>> backupLogs      = new ArrayList<>();

    public Disposable        flushSubscription;

    // 非主线程产生的日志转到主线程处理
    public Handler        handler      = new Handler(msg -> {
        // An arg1 of 0 means error and any other value means info, matching the encoding addLog
        // sends from other threads; returning false lets the Handler's own handleMessage run too.
        boolean isError = msg.arg1 == 0;
        String  message = (String) msg.obj;
        addLog(isError, message);
        return false;
    });

    public static LogReporter instance;

    /**
     * Creates the shared reporter lazily on the first call and takes the class lock only while
     * instance is still null.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    public LogReporter() {
        enabled = false;
    }

    /**
     * These static accessors let LogUploadCallback reach the flag and both lists; setReporting
     * returns the value it stored.
     */
    public static boolean setReporting(LogReporter reporter, boolean reporting) {
        reporter.reporting = reporting;
        return reporting;
    }

    public static List getPendingLogs(LogReporter reporter) {
        return reporter.pendingLogs;
    }

    public static List getBackupLogs(LogReporter reporter) {
        return reporter.backupLogs;
    }

    /**
     * Stops the periodic flush and drops queued Handler messages, including forwarded logs that
     * were not yet added. The final merge is posted after the removal, so it still runs 500 ms
     * later.
     */
    public void release() {
        LPRxUtils.dispose(flushSubscription);

        handler.removeCallbacksAndMessages(null);

        if (enabled)
            handler.postDelayed(this::mergeBackupLogs, 500);
    }

    public void setEndpoint(String endpoint, int role) {
        // The fixed track path is appended to whatever endpoint is given; enabled then decides
        // whether that URL is ever used.
        this.reportUrl = endpoint + "/logstores/playback-log/track";
        enabled = !TextUtils.isEmpty(endpoint)
                    && endpoint.startsWith("http");

        // Starts the 30-second flush as soon as uploads become possible.
        if (enabled)
            startFlushTimer();
    }

    public LogReporter setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    /**
     * 设置「用户代理信息」
     * 相互访问的过程中，让服务端识别客户端所在的操作系统信息及版本、CPU 型号、浏览器及版本
     */
    public LogReporter setUserAgent(String s) {
        this.userAgent = s;
        return this;
    }

    public LogReporter setClassInfo(String classId, String token, String sessionId) {
        this.setSessionInfo(classId, token, sessionId, 0);
        return this;
    }


    /**
     * A non-empty classId makes addLog tag entries with class_id, token and session_id instead of
     * video_id.
     */
    public LogReporter setSessionInfo(String classId, String token, String sessionId, int linkType) {
        this.classId = classId;
        this.token = token;
        this.sessionId = sessionId;
        return this;
    }

    public LogReporter setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public LogReporter setUserInfo(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
        return this;
    }

    /**
     * 上报日志
     */
    public LogReporter logInfo(String msg) {
        addLog(false, msg);
        return this;
    }

    public LogReporter logError(String msg) {
        addLog(true, msg);
        return this;
    }

    public final LogReporter startFlushTimer() {
        // The first tick fires 30 s after subscribing and then every 30 s. Ticks are observed on
        // the main thread, so uploadPending touches the lists on the same thread that addLog
        // builds entries on. Errors go to an empty consumer.
        flushSubscription = Observable.interval(30, 30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFlushTick, e -> {});
        return this;
    }

    private void onFlushTick(Long tick) throws Exception {
        BJLog.e("report", "interval onBatchEvent");
        uploadPending();
    }

    /**
     * Called only from release. It folds backups into the pending batch and uploads it whatever
     * the reporting flag says.
     */
    private void mergeBackupLogs() {
        if (pendingLogs.size() > 0 || backupLogs.size() > 0) {
            pendingLogs.addAll(backupLogs);
            backupLogs.clear();

            BJLog.e("report", "onDestroy 补发大小：" + pendingLogs.size());
            uploadPending();
        }
    }

    public final LogReporter addLog(boolean isError, String msg) {
        // Starts the timer on the first log if the reporter is enabled but has no subscription
        // yet.
        if (flushSubscription == null && enabled)
            startFlushTimer();

        if (Looper.myLooper() == Looper.getMainLooper()) {
            Map<String, String> logMap = new HashMap<>();
            logMap.put("info_type", isError ? "错误信息" : "普通日志");
            // Without a classId the entry carries video_id instead, which may be null.
            if (!TextUtils.isEmpty(classId)) {
                logMap.put("class_id", classId);
                logMap.put("token", token);
                logMap.put("session_id", sessionId);
            }
            else {
                logMap.put("video_id", videoId);
            }
            logMap.put("custom_domain", BJYPlayerSDK.CUSTOM_DOMAIN);
            logMap.put("user_id", userId);
            logMap.put("user_name", userName);
            logMap.put("user-agent", userAgent);
            date.setTime(System.currentTimeMillis());
            logMap.put("timestamp", dateFormat.format(date));
            logMap.put("msg", msg);
            // Entries made during an upload go to backupLogs, so they survive when the callback
            // clears pendingLogs.
            if (reporting) {
                BJLog.e("report", "isReporting true " + logMap.get("timestamp"));
                backupLogs.add(logMap);
            }
            else {
                BJLog.e("report", "isReporting false " + logMap.get("timestamp"));
                pendingLogs.add(logMap);
            }
        }
        else {
            // Only the flag and the text cross threads; the map, timestamp included, is built
            // later when the Handler runs on its thread.
            Message message = Message.obtain();
            message.arg1 = isError ? 0 : 1;
            message.obj = msg;
            handler.sendMessage(message);
        }

        // Without an endpoint nothing is uploaded, so the buffer is emptied once it passes 500
        // entries; for example, adding the 501st entry clears all of them.
        if (!enabled)
            if (pendingLogs.size() > 500) {
                pendingLogs.clear();
            }

        return this;
    }

    public final void uploadPending() {
        // With an empty batch nothing is posted and reporting keeps its value.
        if (pendingLogs.isEmpty()) {
            return;
        }

        // While disabled, buffered entries are discarded rather than kept.
        if (!enabled) {
            pendingLogs.clear();
            return;
        }
        Map<String, Object> postParam = new HashMap<>();
        if (!TextUtils.isEmpty(topic))
            postParam.put("__topic__", topic);
        if (!TextUtils.isEmpty(source))
            postParam.put("__source__", source);
        if (tags != null && !tags.isEmpty())
            postParam.put("__tags__", tags);
        // The body holds optional __topic__, __source__ and __tags__ plus the __logs__ array of
        // entry maps; source and tags are not assigned anywhere in this class.
        postParam.put("__logs__", pendingLogs);
        String json = gson.toJson(postParam);
        // Set before posting, so entries logged until the callback runs go to backupLogs.
        reporting = true;
        client.postLog(reportUrl, json, new LogUploadCallback(this));
    }

}
