/*
 * Pairs the top-left menu's view, which shows mic and camera on/off state, with a presenter that
 * handles exit.
 */
package com.baijiayun.groupclassui.window.topmenu;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;

interface TopLeftMenuContract {

    interface View extends BaseView<Presenter>{
        void showMicStatus(boolean isOn);
        void showCameraStatus(boolean isOn);
    }

    interface Presenter extends BasePresenter{
        void exit();

    }

}
