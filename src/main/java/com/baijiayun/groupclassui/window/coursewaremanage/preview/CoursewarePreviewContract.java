/*
 * Defines what the courseware preview window and its presenter call on each other. The presenter
 * supplies grouped documents, one document's pages and H5 documents, and opens the courseware
 * manager. The view is told about list changes, deletions and page changes.
 */
package com.baijiayun.groupclassui.window.coursewaremanage.preview;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

import java.util.List;

public interface CoursewarePreviewContract {


    interface CoursePreviewPresenter extends BasePresenter {

        List<LPDocListViewModel.DocModel> getDocModelList();

        List<LPDocListViewModel.DocModel> getDocModelListByDocId(String docId);

        List<LPDocumentModel> getH5DocumentModelList();

        void openCoursewareManagerWindow();
    }

    interface CoursePreviewView extends BaseView<BasePresenter> {

        void notifyDocDelete(String docId);

        void notifyDocListChange();

        void notifyPageChange(String docId, int page);

    }

}
