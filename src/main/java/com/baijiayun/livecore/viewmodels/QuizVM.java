/*
 * Declares the quiz operations of the room, which come in three styles: Observables that deliver a
 * result later, calls that return an LPError at once, and void requests.
 */
package com.baijiayun.livecore.viewmodels;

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
import com.baijiayun.livecore.viewmodels.impl.*;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface QuizVM {

    Observable<List<LPQuizModel>> getObservableOfListQuiz();

    /**
     * Quizzes are known by a long id in these calls but by a String id in the request and submit
     * calls further down.
     */
    Observable<Boolean> deleteQuiz(long quizId);

    LPError saveQuiz(LPQuizModel quizModel);

    /**
     * The detail and the export URL both also need the LPExamQuizType, whereas
     * getObservableOfQuizInfo needs only the id.
     */
    Observable<LPQuizModel> getObservableOfQuizDetail(long quizId, LPConstants.LPExamQuizType type);

    Observable<Boolean> importExcel(String path);

    Observable<String> getObservableOfExportUrl(long quizId, LPConstants.LPExamQuizType type);

    Observable<LPQuizModel> getObservableOfQuizInfo(long quizId);

    Observable<LPQuizCacheModel> getObservableOfQuizCacheList();

    /**
     * A snapshot of the cache list, beside the stream above and requestQuizCacheList below, which
     * returns nothing.
     */
    LPQuizCacheModel getQuizCacheList();

    String getRoomToken();

    Observable<List<LPQuizModel>> getObservableOfRoomQuiz();

    Observable<LPJsonModel> getObservableOfQuizEnd();

    Observable<LPJsonModel> getObservableOfQuizRes();

    Observable<LPJsonModel> getObservableOfQuizSolution();

    Observable<LPJsonModel> getObservableOfQuizStart();

    LPError requestQuizEnd(String quizId);

    /**
     * Takes the body as a map from String keys to Object values, as the submit calls do.
     */
    LPError requestQuizSolution(String quizId, Map<String, Object> body);

    LPError requestQuizStart(String quizId, boolean isPreOpen);

    void requestRoomQuiz();

    void requestQuizCacheList();

    void sendQuizReq();

    void sendSubmit(String quizId);

    void submitQuiz(String quizId, Map<String, Object> body);

    void submitQuizToSuper(String quizId, Map<String, Object> body);

    void destroy();
}
