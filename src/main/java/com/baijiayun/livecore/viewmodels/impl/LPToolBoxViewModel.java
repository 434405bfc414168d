/*
 * Gives the class tools one entry point over two routes. Answer sheets, the timer, closing a
 * component, web pages and snippet view updates are delegated to the global view model or the room
 * server. Answer racing and snippets use raw websocket messages: send() builds them and listen()
 * reads them. send() serialises a model to JSON and stamps message_type on it. The listen
 * observables are created on first request and then reused. submitAnswers reports the elapsed
 * seconds since the sheet started.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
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
import com.baijiayun.livecore.network.LPWSServer;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPObservable;
import com.baijiayun.livecore.utils.LPWSResponseEmitter;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The class tools. Answer sheets, the timer, closing a tool and the shared web page go through the
 * room's broadcasts (the global view model); races to answer and small blackboards are room
 * server messages of their own ("..._trigger" out, the plain type back to everyone).
 */
public class LPToolBoxViewModel extends LPBaseViewModel implements ToolBoxVM {

    /**
     * These are created lazily by their getters and reused; each wraps the room server's websocket
     * messages of one type.
     */
    private Observable<LPAnswerRacerStartModel> answerRacerStartObservable;
    private Observable<LPAnswerRacerEndModel> answerRacerEndObservable;
    private Observable<LPSnippetPublishModel> snippetPublishObservable;
    private Observable<LPSnippetSubmitModel> snippetParticipateObservable;
    private Observable<LPSnippetSubmitModel> snippetSubmitObservable;
    private Observable<LPSnippetPullResModel> snippetPullResObservable;

    public LPToolBoxViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    /**
     * Looked up on every call rather than stored in a field.
     */
    private LPGlobalViewModel global() {
        return getLPSDKContext().getGlobalVM();
    }

    /**
     * Casts the room server to LPWSServer; a room server of any other type would throw
     * ClassCastException here.
     */
    private <T> Observable<T> listen(Class<T> clazz, String messageType) {
        return LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), clazz, messageType));
    }

    private void send(String messageType, Object model) {
        // A null model sends an object holding only message_type. Otherwise the model's fields
        // come first, and addProperty replaces any existing field named message_type.
        JsonObject message = model == null ? new JsonObject() : LPJsonUtils.toJsonObject(model);
        message.addProperty("message_type", messageType);
        getLPSDKContext().getRoomServer().sendRequest(message);
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return global().getObservableOfAnswerStart();
    }

    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return global().getObservableOfAnswerEnd();
    }

    @Override
    public void requestAnswerStart(LPAnswerModel answerModel) {
        // Start and end requests go to the room server directly, while the start and end streams
        // above come from the global view model.
        getLPSDKContext().getRoomServer().requestAnswerStart(answerModel);
    }

    @Override
    public void requestAnswerEnd(boolean isRevoke, int delay) {
        getLPSDKContext().getRoomServer().requestAnswerEnd(isRevoke, delay);
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        // Updates come from the room server itself, not from the global view model.
        return getLPSDKContext().getRoomServer().getObservableOfAnswerUpdate();
    }

    @Override
    public boolean submitAnswers(LPAnswerModel answerModel) {
        // Passes the elapsed whole seconds, computed as current epoch seconds minus timeStart; for
        // example, now 1000 and timeStart 940 gives 60. This only holds if timeStart is in epoch
        // seconds.
        return global().submitAnswers(answerModel, System.currentTimeMillis() / 1000 - answerModel.timeStart);
    }

    @Override
    public void requestAnswerRacerStart(int prepareTime) {
        LPAnswerRacerStartModel model = new LPAnswerRacerStartModel();
        model.prepareTime = prepareTime;
        send("answer_racer_start_trigger", model);
    }

    @Override
    public void requestAnswerRacerParticipate(IUserModel user) {
        JsonObject message = new JsonObject();
        // The user goes under a "user" key instead of being sent as top-level fields.
        message.add("user", LPJsonUtils.toJsonObject(user));
        send("answer_racer_participate_trigger", message);
    }

    @Override
    public void requestAnswerRacerEnd(boolean isRevoke) {
        LPAnswerRacerEndModel model = new LPAnswerRacerEndModel();
        model.isRevoke = isRevoke;
        send("answer_racer_end_trigger", model);
    }

    @Override
    public Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart() {
        // Created on the first call; later calls return the same observable, so all callers share
        // one listener for answer_racer_start.
        if (answerRacerStartObservable == null) {
            answerRacerStartObservable = listen(LPAnswerRacerStartModel.class, "answer_racer_start");
        }
        return answerRacerStartObservable;
    }

    @Override
    public Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd() {
        if (answerRacerEndObservable == null) {
            answerRacerEndObservable = listen(LPAnswerRacerEndModel.class, "answer_racer_end");
        }
        return answerRacerEndObservable;
    }

    @Override
    public void requestTimerStart(LPTimerModel timerModel) {
        // The timer, component-close and web page calls only forward to the global view model.
        global().requestTimerStart(timerModel);
    }

    @Override
    public void requestTimerRevoke() {
        global().requestTimerRevoke();
    }

    @Override
    public Observable<LPTimerModel> getObservableOfTimerStart() {
        return global().getObservableOfTimerStart();
    }

    @Override
    public Observable<LPDataUserModel> getObservableOfTimerRevoke() {
        return global().getObservableOfTimerRevoke();
    }

    @Override
    public void requestComponentDestroy(LPConstants.ComponentType type) {
        global().requestComponentDestory(type);
    }

    @Override
    public Observable<LPComponentDestroyModel> getObservableOfComponentDestroy() {
        return global().getObservableOfComponentDestroy();
    }

    @Override
    public void requestOpenWebPage(LPWebPageInfoModel webPageInfoModel) {
        global().requestOpenWebPage(webPageInfoModel);
    }

    @Override
    public LPWebPageInfoModel getWebPageInfo() {
        return global().getWebPageInfo();
    }

    @Override
    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() {
        return global().getObservableOfWebPageInfo();
    }

    @Override
    public void requestSnippetPublish(LPSnippetPublishModel publishModel) {
        // Each snippet step sends its _trigger type; the server's reply comes back as the type
        // without that suffix and is read by the matching getter below.
        send("snippet_publish_trigger", publishModel);
    }

    @Override
    public void requestSnippetParticipate(LPSnippetSubmitModel participateModel) {
        send("snippet_participate_trigger", participateModel);
    }

    @Override
    public void requestSnippetSubmit(LPSnippetSubmitModel submitModel) {
        send("snippet_submit_trigger", submitModel);
    }

    @Override
    public void requestSnippetPullReq(LPSnippetPullReqModel pullReqModel) {
        // Unlike the other snippet requests, this type has no _trigger suffix; its reply is read
        // as snippet_pull_res.
        send("snippet_pull_req", pullReqModel);
    }

    @Override
    public void requestSnippetViewUpdate(LPDocViewUpdateModel viewUpdateModel) {
        // Sent as a room broadcast named snippet_view_update, so requestSnippetViewUpdateCache can
        // ask for the cached copy under the same name.
        getLPSDKContext().getRoomServer().requestBroadcastSend("snippet_view_update", LPJsonUtils.toJsonObject(viewUpdateModel), true, true);
    }

    @Override
    public void requestSnippetViewUpdateCache() {
        getLPSDKContext().getRoomServer().requestBroadcastCache("snippet_view_update");
    }

    @Override
    public Observable<LPSnippetPublishModel> getObservableOfSnippetPublish() {
        if (snippetPublishObservable == null) {
            snippetPublishObservable = listen(LPSnippetPublishModel.class, "snippet_publish");
        }
        return snippetPublishObservable;
    }

    @Override
    public Observable<LPSnippetSubmitModel> getObservableOfSnippetParticipate() {
        if (snippetParticipateObservable == null) {
            snippetParticipateObservable = listen(LPSnippetSubmitModel.class, "snippet_participate");
        }
        return snippetParticipateObservable;
    }

    @Override
    public Observable<LPSnippetSubmitModel> getObservableOfSnippetSubmit() {
        if (snippetSubmitObservable == null) {
            snippetSubmitObservable = listen(LPSnippetSubmitModel.class, "snippet_submit");
        }
        return snippetSubmitObservable;
    }

    @Override
    public Observable<LPSnippetPullResModel> getObservableOfSnippetPullRes() {
        if (snippetPullResObservable == null) {
            snippetPullResObservable = listen(LPSnippetPullResModel.class, "snippet_pull_res");
        }
        return snippetPullResObservable;
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdate() {
        // Both view-update streams come from subjects in the global view model, which receives the
        // broadcasts.
        return global().getPublishSubjectOfSnippetViewUpdate();
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdateCache() {
        return global().getPublishSubjectOfSnippetViewUpdateCache();
    }
}
