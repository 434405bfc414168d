/*
 * Pairs the toolbar's view and presenter interfaces. The presenter declares one action per toolbar
 * tool, such as erasing, shapes, line drawing, text, laser and selection.
 */
package com.baijiayun.groupclassui.window.toolbar;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;

public class ToolbarContract {
    interface ToolbarView extends BaseView<BasePresenter> {

    }

    interface ToolbarPresenter extends BasePresenter {

        void eraseShape();

        void sendImageShape(String shape);

        void lineDrawMode(DrawLineMode lineWidthMode);

        void wordEditMode();

        void laserDrawMode();

        void selectMode(boolean isEnable);

        void groupManage();

        void documentManage();

        void teachingAid();

        void graphDrawMode();

    }


}
