/*
 * Pairs the student answerer presenter with its view. The presenter holds the answer model and
 * handles submit, reset and closing. The view receives the model, countdown and close-countdown
 * ticks, the answer reveal and end notices.
 */
package com.baijiayun.groupclassui.window.toolbox.answerer;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;
import com.baijiayun.livecore.models.LPAnswerModel;

public interface StudentAnswererContract {
    interface Presenter extends BasePresenter {
        LPAnswerModel getAnswerDatas();

        void setAnswererDatas(LPAnswerModel lpAnswerModel);

        boolean submitAnswers();

        boolean reset();

        void closeWindow();
    }

    interface View extends BaseView<Presenter> {
        void initView(LPAnswerModel lpAnswerModel);

        void timeDown(long time);

        void endAnswer();

        void onReset(LPAnswerModel lpAnswerModel);

        void timeDownClose(long time);

        void doOnClose();

        void onShowAnswer(LPAnswerModel lpAnswerModel);
    }
}
