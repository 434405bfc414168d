/*
 * Pairs a quiz view with its presenter: the presenter relays answers and raw room requests, while
 * the view takes quiz start and end payloads as LPJsonModel.
 */
package com.baijiayun.groupclassui.window.toolbox.quiz;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

public interface QuizContract {
    interface View extends BaseView<Presenter> {

        void onArrived(LPJsonModel quizInfo);

        void onEndArrived(LPJsonModel quizInfo);

        /**
         * Callback through which Presenter.getCurrentUser delivers its result instead of returning
         * it.
         */
        void onGetCurrentUser(IUserModel user);

    }

    interface Presenter extends BasePresenter {

        void submitAnswer(String s);

        void dismissDlg(boolean isClickClose);

        void sendCommonRequest(String s);

        void getCurrentUser();

        boolean checkRouterNull();

        String getRoomToken();

    }
}
