/*
 * Declares the teacher and student calls of the class tools. Void requests send an action, and
 * each tool has one or more Observables that deliver what arrives for it.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPDataUserModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPSnippetPublishModel;
import com.baijiayun.livecore.models.LPSnippetPullReqModel;
import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.LPSnippetSubmitModel;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.Observable;

/**
 * The class tools: answer sheets, races to answer, the timer, small blackboards handed out to
 * students, and a web page opened for everyone.
 */
public interface ToolBoxVM {

    void destroy();

    /**
     * The start and update streams share LPAnswerModel, while the end stream carries
     * LPAnswerEndModel.
     */
    Observable<LPAnswerModel> getObservableOfAnswerStart();

    Observable<LPAnswerEndModel> getObservableOfAnswerEnd();

    /** Teacher side: the answer sheet is handed out. */
    void requestAnswerStart(LPAnswerModel answerModel);

    /** Teacher side: the sheet is closed (or taken back when isRevoke), after delay seconds. */
    void requestAnswerEnd(boolean isRevoke, int delay);

    /** The running sheet's counts as answers come in. */
    Observable<LPAnswerModel> getObservableOfAnswerUpdate();

    /**
     * Unlike the other requests, this one returns a boolean for the caller to check.
     */
    boolean submitAnswers(LPAnswerModel answerModel);

    void requestAnswerRacerStart(int prepareTime);

    void requestAnswerRacerParticipate(IUserModel user);

    /**
     * Takes the same isRevoke choice as requestAnswerEnd, but has no delay argument.
     */
    void requestAnswerRacerEnd(boolean isRevoke);

    Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart();

    Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd();

    void requestTimerStart(LPTimerModel timerModel);

    void requestTimerRevoke();

    Observable<LPTimerModel> getObservableOfTimerStart();

    /**
     * A revoked timer is reported as an LPDataUserModel, not as the LPTimerModel that the start
     * stream carries.
     */
    Observable<LPDataUserModel> getObservableOfTimerRevoke();

    void requestComponentDestroy(LPConstants.ComponentType type);

    Observable<LPComponentDestroyModel> getObservableOfComponentDestroy();

    void requestOpenWebPage(LPWebPageInfoModel webPageInfoModel);

    /**
     * A snapshot of the page, beside requestOpenWebPage to open one and the stream to follow it.
     */
    LPWebPageInfoModel getWebPageInfo();

    Observable<LPWebPageInfoModel> getObservableOfWebPageInfo();

    void requestSnippetPublish(LPSnippetPublishModel publishModel);

    /**
     * Participate and submit both take an LPSnippetSubmitModel, and their streams below emit that
     * same type.
     */
    void requestSnippetParticipate(LPSnippetSubmitModel participateModel);

    void requestSnippetSubmit(LPSnippetSubmitModel submitModel);

    /**
     * The pull request pairs with getObservableOfSnippetPullRes, which emits an
     * LPSnippetPullResModel.
     */
    void requestSnippetPullReq(LPSnippetPullReqModel pullReqModel);

    void requestSnippetViewUpdate(LPDocViewUpdateModel viewUpdateModel);

    /**
     * Takes no argument, unlike requestSnippetViewUpdate; the view-update stream and the
     * view-update-cache stream both emit LPDocViewUpdateModel.
     */
    void requestSnippetViewUpdateCache();

    Observable<LPSnippetPublishModel> getObservableOfSnippetPublish();

    Observable<LPSnippetSubmitModel> getObservableOfSnippetParticipate();

    Observable<LPSnippetSubmitModel> getObservableOfSnippetSubmit();

    Observable<LPSnippetPullResModel> getObservableOfSnippetPullRes();

    Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdate();

    Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdateCache();
}
