/*
 * Gives quiz management and quiz room events to the UI. Web calls list, save, delete, fetch,
 * import and export quizzes, each addressed as the deploy-specific web host plus a fixed path and
 * authenticated with the user number, room id and token. These calls are gated on the
 * teacher-or-assistant role; denied callers get an error Observable or an LPError. Status-changing
 * actions (save, delete, start, end, solution) also rewrite a shared quiz status map, then
 * broadcast it under quiz_cache_list so other clients can recover quiz state. Room quiz events are
 * passed through except in audition mode.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPQuizCacheModel;
import com.baijiayun.livecore.models.LPQuizModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.viewmodels.QuizVM;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LPQuizViewModel extends LPBaseViewModel implements QuizVM {

    /**
     * Relative paths that are appended to the host chosen by getHostUrl.
     */
    private static final String LIST_QUIZ_PATH = "web/quiz/listQuiz";
    private static final String SAVE_QUIZ_PATH = "web/quiz/saveQuiz";
    private static final String DELETE_QUIZ_PATH = "web/quiz/deleteQuiz";
    private static final String QUIZ_DETAIL_PATH = "web/quiz/getQuizDetail";
    private static final String IMPORT_EXCEL_PATH = "web/quiz/importExcel"; //导入excel
    private static final String EXPORT_URL_PATH = "web/quiz/getExportUrl";
    private static final String QUIZ_INFO_PATH = "web/quiz/getQuizInfo";

    /**
     * Broadcast key under which the quiz status map is both sent and requested.
     */
    private static final String QUIZ_CACHE_LIST_KEY = "quiz_cache_list";
    private static final String ERROR_MESSAGE = "权限错误";

    /**
     * Holds the last model written by updateQuizCache; it is re-read from the global view model on
     * every update.
     */
    private LPQuizCacheModel quizCacheModel;

    public LPQuizViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    /**
     * Reads the global quiz cache, or creates an empty one when none exists. It then stores the
     * status type under quizId, marks quizId as the latest update and broadcasts the whole model.
     * For example, starting quiz 42 on an empty cache broadcasts a map with the single entry 42
     * set to QUIZ_START's type, and updatedQuizId 42.
     */
    private void updateQuizCache(String quizId, LPConstants.LPQuizCacheStauts lpQuizCacheStauts) {
        quizCacheModel = getQuizCacheList();
        if (quizCacheModel == null) {
            quizCacheModel = new LPQuizCacheModel();
            quizCacheModel.quizStatusList = new HashMap<>();
        }
        quizCacheModel.quizStatusList.put(quizId, lpQuizCacheStauts.getType());
        quizCacheModel.updatedQuizId = quizId;
        getLPSDKContext().getRoomServer().requestBroadcastSend(QUIZ_CACHE_LIST_KEY, LPJsonUtils.toJsonObject(quizCacheModel), true, true);
    }

    // region  http request & response
    private String getHostUrl() {
        // The deploy type's numeric type is used as an index into HOSTS_WEB, so it must lie within
        // that array's bounds.
        return LPConstants.HOSTS_WEB[getLPSDKContext().getDeployType().getType()];
    }

    private String getCurrentUserNumber() {
        return getLPSDKContext().getCurrentUser().getNumber();
    }

    @Override
    public Observable<List<LPQuizModel>> getObservableOfListQuiz() {
        // Shared pattern for the web calls: a denied caller gets an error Observable carrying
        // ERROR_MESSAGE, and no web request is made.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            return getLPSDKContext().getWebServer().getQuizList(getHostUrl().concat(LIST_QUIZ_PATH),
                    getCurrentUserNumber(), getRoomId(), getRoomToken());
        } else {
            return Observable.error(new RuntimeException(ERROR_MESSAGE));
        }
    }

    @Override
    public Observable<Boolean> deleteQuiz(long quizId) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // The delete status is broadcast before the web call's result is known, so other
            // clients see the deletion whatever the request's outcome.
            updateQuizCache(String.valueOf(quizId), LPConstants.LPQuizCacheStauts.QUIZ_DELETE);
            return getLPSDKContext().getWebServer().deleteQuiz(getHostUrl().concat(DELETE_QUIZ_PATH),
                    getCurrentUserNumber(), quizId, getRoomId(), getRoomToken());
        } else {
            return Observable.error(new RuntimeException(ERROR_MESSAGE));
        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded; errors
     * from the save are only printed.
     */
    @SuppressLint("CheckResult")
    @Override
    public LPError saveQuiz(LPQuizModel quizModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // A successful save is handled in onQuizSaved. This method returns null as soon as the
            // request is issued.
            getLPSDKContext().getWebServer().submitQuiz(getHostUrl().concat(SAVE_QUIZ_PATH), getCurrentUserNumber(),
                    getRoomId(), getRoomToken(), quizModel)
                    .subscribe(this::onQuizSaved, Throwable::printStackTrace);
        } else {
            return LPError.getNewError(-13L, ERROR_MESSAGE);
        }
        return null;
    }

    /**
     * A null or empty id from the server skips the cache broadcast.
     */
    private void onQuizSaved(String quizId) throws Exception {
        if (!TextUtils.isEmpty(quizId)) {
            updateQuizCache(quizId, LPConstants.LPQuizCacheStauts.QUIZ_ADD);
        }
    }

    @Override
    public Observable<LPQuizModel> getObservableOfQuizDetail(long quizId, LPConstants.LPExamQuizType type) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            return getLPSDKContext().getWebServer().getExamQuiz(getHostUrl().concat(QUIZ_DETAIL_PATH),
                    getCurrentUserNumber(), quizId, type, getRoomId(), getRoomToken());
        } else {
            return Observable.error(new RuntimeException(ERROR_MESSAGE));
        }
    }

    @Override
    public Observable<Boolean> importExcel(String path) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            return getLPSDKContext().getWebServer().uploadExamAttachment(getHostUrl().concat(IMPORT_EXCEL_PATH),
                    path, getCurrentUserNumber(), getRoomId(), getRoomToken());
        } else {
            return Observable.error(new RuntimeException(ERROR_MESSAGE));
        }
    }

    @Override
    public Observable<String> getObservableOfExportUrl(long quizId, LPConstants.LPExamQuizType type) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            return getLPSDKContext().getWebServer().getQuizDownloadUrl(getHostUrl().concat(EXPORT_URL_PATH),
                    getCurrentUserNumber(), quizId, type, getRoomId(), getRoomToken());
        } else {
            return Observable.error(new RuntimeException(ERROR_MESSAGE));
        }
    }

    @Override
    public Observable<LPQuizModel> getObservableOfQuizInfo(long quizId) {
        // This request is made only for users who are neither teacher nor assistant; teachers and
        // assistants get the error Observable instead.
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return getLPSDKContext().getWebServer().getQuiz(getHostUrl().concat(QUIZ_INFO_PATH),
                    getCurrentUserNumber(), quizId, getRoomId(), getRoomToken());
        } else {
            return Observable.error(new RuntimeException(ERROR_MESSAGE));
        }
    }
    // endregion

    @Override
    public Observable<LPQuizCacheModel> getObservableOfQuizCacheList() {
        return getLPSDKContext().getGlobalVM().getObservableOfLPQuizCacheModel();
    }

    @Override
    public LPQuizCacheModel getQuizCacheList() {
        // Returns the object the global view model holds; updateQuizCache writes into this
        // object's map directly.
        return getLPSDKContext().getGlobalVM().getLPQuizCacheModel();
    }

    private long getRoomId() {
        return getLPSDKContext().getRoomInfo().roomId;
    }

    @Override
    public String getRoomToken() {
        return getLPSDKContext().getRoomToken();
    }

    @Override
    public Observable<List<LPQuizModel>> getObservableOfRoomQuiz() {
        return getLPSDKContext().getRoomServer().getObservableOfQuizInfo();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        // Quiz start, end, result and solution events are all dropped while the context reports
        // audition mode. The check runs once per event, so a change of mode affects only later
        // events.
        return getLPSDKContext().getRoomServer().getObservableOfQuizEnd()
                .filter(this::isQuizEndAllowed);
    }

    private boolean isQuizEndAllowed(LPJsonModel lpJsonModel) throws Exception {
        return !getLPSDKContext().isAudition();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizRes() {
        return getLPSDKContext().getRoomServer().getObservableOfQuizRes()
                .filter(this::isQuizResAllowed);
    }

    private boolean isQuizResAllowed(LPJsonModel lpJsonModel) throws Exception {
        return !getLPSDKContext().isAudition();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizSolution() {
        return getLPSDKContext().getRoomServer().getObservableOfQuizSolution()
                .filter(this::isQuizSolutionAllowed);
    }

    private boolean isQuizSolutionAllowed(LPJsonModel lpJsonModel) throws Exception {
        return !getLPSDKContext().isAudition();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        return getLPSDKContext().getRoomServer().getObservableOfQuizStart()
                .filter(this::isQuizStartAllowed);
    }

    private boolean isQuizStartAllowed(LPJsonModel lpJsonModel) throws Exception {
        return !getLPSDKContext().isAudition();
    }

    @Override
    public LPError requestQuizEnd(String quizId) {
        // requestQuizEnd, requestQuizSolution and requestQuizStart follow one order: the status is
        // broadcast to the cache first, then the room request is sent. Callers without the role
        // get error -13, and nothing is sent.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            updateQuizCache(quizId, LPConstants.LPQuizCacheStauts.QUIZ_END);
            getLPSDKContext().getRoomServer().requestQuizEnd(quizId);
            return null;
        }
        return LPError.getNewError(-13L);
    }

    @Override
    public LPError requestQuizSolution(String quizId, Map<String, Object> body) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            updateQuizCache(quizId, LPConstants.LPQuizCacheStauts.QUIZ_SOLUTION);
            getLPSDKContext().getRoomServer().requestQuizSolution(quizId, body);
            return null;
        }
        return LPError.getNewError(-13L);
    }

    @Override
    public LPError requestQuizStart(String quizId, boolean isPreOpen) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            updateQuizCache(quizId, LPConstants.LPQuizCacheStauts.QUIZ_START);
            getLPSDKContext().getRoomServer().requestQuizStart(quizId, isPreOpen);
            return null;
        }
        return LPError.getNewError(-13L);
    }

    @Override
    public void requestRoomQuiz() {
        getLPSDKContext().getRoomServer().requestQuizInfo();
    }

    @Override
    public void requestQuizCacheList() {
        // Only asks for the cached quiz_cache_list broadcast; nothing is returned here.
        getLPSDKContext().getRoomServer().requestBroadcastCache(QUIZ_CACHE_LIST_KEY);
    }

    @Override
    public void sendQuizReq() {
        String number = getLPSDKContext().getCurrentUser().getNumber();
        getLPSDKContext().getRoomServer().sendQuizReq(number);
    }

    @Override
    public void sendSubmit(String quizId) {
        getLPSDKContext().getRoomServer().sendQuizSubmit(quizId);
    }

    @Override
    public void submitQuiz(String quizId, Map<String, Object> body) {
        // Sends the answers tagged with the current user's number, name and group.
        String fromNumber = getLPSDKContext().getCurrentUser().getNumber();
        String fromName = getLPSDKContext().getCurrentUser().getName();
        int userGroup = getLPSDKContext().getCurrentUser().getGroup();
        getLPSDKContext().getRoomServer().submitQuiz(quizId, fromNumber, fromName, userGroup, body);
    }

    @Override
    public void submitQuizToSuper(String quizId, Map<String, Object> body) {
        // Same as submitQuiz, but without the user's group.
        String fromNumber = getLPSDKContext().getCurrentUser().getNumber();
        String fromName = getLPSDKContext().getCurrentUser().getName();
        getLPSDKContext().getRoomServer().submitQuizToSuper(quizId, fromNumber, fromName, body);
    }

    /**
     * Nothing to release: this model keeps no Disposable, and the subscription made in saveQuiz is
     * not tracked.
     */
    @Override
    public void destroy() {
    }
}
