/*
 * Turns the live room's answer-racer end events into state changes of the responder window.
 * setRouter must be called before subscribe, because subscribe reads the live room through the
 * router. Events are moved to the Android main thread before they touch the window's views.
 * destroy drops the window reference and disposes the subscription so that later events no longer
 * reach it.
 */
package com.baijiayun.groupclassui.window.toolbox.responder;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.models.LPUserModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ResponderPresenter implements BasePresenter {

    private IRouter router;
    private CompositeDisposable disposables;
    private ResponderWindow responderWindow;

    public ResponderPresenter(ResponderWindow responderWindow) {
        this.responderWindow = responderWindow;
        disposables = new CompositeDisposable();
    }

    @Override
    public void destroy() {
        responderWindow = null;
        disposables.dispose();
    }

    @Override
    public void setRouter(IRouter router) {
        this.router = router;
    }

    @Override
    public void subscribe() {
        disposables.add(
                router.getLiveRoom()
                        .getToolBoxVM()
                        .getObservableOfAnswerRacerEnd()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(lpAnswerRacerEndModel -> {
                            // A revoked race sends the window back to its editing state with no
                            // winner name.
                            if (lpAnswerRacerEndModel.isRevoke) {
                                responderWindow
                                        .changeStatus(ResponderWindow.ResponderStatus.TO_PUBLISH, "");
                            } else {
                                LPUserModel lpUserModel = lpAnswerRacerEndModel.winner;
                                // With no winner the window still shows PUBLISHED, and the empty
                                // name makes it show its nobody-answered text instead of a name.
                                if (lpUserModel != null) {
                                    // The user model is passed along so the window can look up the
                                    // winner's group and store it in the record.
                                    responderWindow
                                            .changeStatus(
                                                    ResponderWindow.ResponderStatus.PUBLISHED,
                                                    lpUserModel.getName(), lpAnswerRacerEndModel.winner);
                                } else {
                                    responderWindow
                                            .changeStatus(
                                                    ResponderWindow.ResponderStatus.PUBLISHED,
                                                    "");
                                }
                            }
                        })
        );
    }
}
