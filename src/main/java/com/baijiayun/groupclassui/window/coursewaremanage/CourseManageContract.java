/*
 * Declares the two interfaces through which the courseware-management window and its presenter
 * talk. The presenter queues uploads and posts document-layout changes. The view shows upload and
 * conversion progress and tells the user when an H5 courseware is already open.
 */
package com.baijiayun.groupclassui.window.coursewaremanage;

import android.view.ViewGroup;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

class CourseManageContract {

    interface CourseManageView extends BaseView<BasePresenter> {
        void showToast(String text);

        void addUploadDocument(String url);

        void removeUploadDocument(String url);

        void uploadProgress(String url, int progress);

        void uploadFailure(HttpException e, String url);

        void startTranslate(String url);

        void translateProgress(String url, int progress);

        ViewGroup getParentViewGroup();

        /**
         * Called instead of sending a layout update when an H5 document is already on the layout
         * and a different one is requested.
         */
        void notifyExceedH5PPT();
    }

    interface CourseManagePresenter extends BasePresenter {

        void requestDocViewUpdate(LPDocListViewModel.DocModel docModel);

        void requestH5DocViewUpdate(LPDocumentModel docModel);

        void sendPPTDocument(String url, boolean isAnimPPT);

        void docVisibleChange(String docId);

        void sendImageShape(String url);
    }
}
