/*
 * Declares the status bar's presenter and view pair: the view shows the class name, elapsed time
 * and link loss rates, and the presenter handles the exit, help and settings actions.
 */
package com.baijiayun.groupclassui.window.status;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;
import com.baijiayun.livecore.context.LPConstants;

public interface StatusBarContract {

    interface Presenter extends BasePresenter {
        void exit();

        void help();

        void setting();
    }

    interface View extends BaseView<Presenter> {
        void showClassName(String className);

        void showDownLinkLossRate(double rate, LPConstants.MediaNetworkQuality status);

        void showPassedClassTime(String passedClassTime);

        void showUpLinkLossRate(double rate, LPConstants.MediaNetworkQuality status);
    }

}
