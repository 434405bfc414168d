/*
 * Relays quiz actions from the view to the live room reached through the router, and announces
 * dialog closing on the router's CloseQuizDialog subject. Call setRouter before the other calls,
 * which use the router without a null check; destroy drops both references.
 */
package com.baijiayun.groupclassui.window.toolbox.quiz;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;

public class QuizPresenter implements QuizContract.Presenter {
    private IRouter router;
    private QuizContract.View view;

    public QuizPresenter(QuizContract.View view) {
        this.view = view;
    }

    @Override
    public void setRouter(IRouter router) {
        this.router = router;
    }



    @Override
    public void destroy() {
        view = null;
        router = null;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void submitAnswer(String s) {
        router.getLiveRoom().getQuizVM().sendSubmit(s);
    }

    @Override
    public void dismissDlg(boolean isClose) {
        if (router != null) {
            // Emits whether the close came from the close control; does nothing before setRouter
            // or after destroy.
            router.getSubjectByKey(EventKey.CloseQuizDialog).onNext(isClose);
        }
    }

    @Override
    public void sendCommonRequest(String s) {
        router.getLiveRoom().sendJSCommonRoomRequest(s);

    }

    @Override
    public void getCurrentUser() {
        view.onGetCurrentUser(router.getLiveRoom().getCurrentUser());
    }

    @Override
    public boolean checkRouterNull() {
        // True before setRouter and after destroy.
        return router == null;
    }

    @Override
    public String getRoomToken() {
        return router.getLiveRoom().getQuizVM().getRoomToken();
    }




}
