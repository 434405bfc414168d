/*
 * Feeds the courseware preview view from the live room's document list. subscribe needs setRouter
 * to have run first. It reads the current pages, groups them with convert into one entry per
 * document plus a map from docId to its pages, then subscribes to list changes, deletions, page
 * changes and H5 courseware changes. Each event is delivered on the main thread and passed to the
 * view. destroy disposes those subscriptions and empties the lists.
 */
package com.baijiayun.groupclassui.window.coursewaremanage.preview;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoursewarePreviewPresenter implements CoursewarePreviewContract.CoursePreviewPresenter {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CoursewarePreviewContract.CoursePreviewView coursePreviewView;
    /**
     * Pages of each document keyed by docId, rebuilt on every convert.
     */
    private Map<String, List<LPDocListViewModel.DocModel>> documentDetailMap = new ConcurrentHashMap<>();
    /**
     * First page of each document in list order. The same instance is cleared and refilled, so a
     * view holding it from getDocModelList sees the new contents.
     */
    private List<LPDocListViewModel.DocModel> docModelList = new ArrayList<>();
    private List<LPDocumentModel> h5DocumentModels = new ArrayList<>();
    private IRouter iRouter;
    CoursewarePreviewPresenter(CoursewarePreviewContract.CoursePreviewView coursePreviewView) {
        this.coursePreviewView = coursePreviewView;
    }

    // Groups the flat page list by document; docId "0" is the blackboard and is skipped
    private void convert(List<LPDocListViewModel.DocModel> docModels) {
        documentDetailMap.clear();
        docModelList.clear();
        for (int i = 0; i < docModels.size(); i++) {
            LPDocListViewModel.DocModel docModel = docModels.get(i);
            if ("0".equals(docModel.docId)) {
                continue;
            }
            // Expects a document's pages to be contiguous and to start at this entry; subList
            // throws if totalPage runs past the end. Example: a blackboard entry followed by a
            // three-page document gives i = 1, maps entries 1 to 3, and i becomes 3, so the loop's
            // i++ moves on to index 4.
            documentDetailMap.put(docModel.docId,
                    new ArrayList<>(docModels.subList(i, i + docModel.totalPage)));
            docModelList.add(docModel);
            i += docModel.totalPage - 1;
        }
    }

    @Override
    public void destroy() {
        compositeDisposable.dispose();
        // With the router cleared, setRouter must be called again before subscribe can run.
        iRouter = null;
        docModelList.clear();
        h5DocumentModels.clear();
        documentDetailMap.clear();
    }

    @Override
    public List<LPDocListViewModel.DocModel> getDocModelList() {
        return docModelList;
    }

    @Override
    public List<LPDocListViewModel.DocModel> getDocModelListByDocId(String docId) {
        // Returns a copy, or an empty list for an unknown docId, so callers never get null and
        // cannot change the map.
        List<LPDocListViewModel.DocModel> models = documentDetailMap.get(docId);
        if (null == models) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(models);
        }
    }

    @Override
    public List<LPDocumentModel> getH5DocumentModelList() {
        return h5DocumentModels;
    }

    @Override
    public void openCoursewareManagerWindow() {
        // Pushes true to the CoursewareManageEnable subject to show the courseware manager.
        iRouter.getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
    }


    @Override
    public void setRouter(IRouter iRouter) {
        this.iRouter = iRouter;
    }

    @Override
    public void subscribe() {
        // Takes the current list first, so the view has data before the first change event.
        List<LPDocListViewModel.DocModel> list = iRouter.getLiveRoom().getDocListVM().getDocList();
        convert(list);
        compositeDisposable.add(
                iRouter.getLiveRoom()
                        .getDocListVM()
                        .getObservableOfDocListChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(lpDocListViewModels -> {
                            // The list is regrouped before the view is notified, so the rebind
                            // reads the new grouping.
                            convert(lpDocListViewModels);
                            coursePreviewView.notifyDocListChange();
                        })
        );
        compositeDisposable.add(
                iRouter.getLiveRoom()
                        .getDocListVM()
                        .getObservableOfDocDelete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(docId -> {
                            coursePreviewView.notifyDocDelete(docId);
                        })
        );
        compositeDisposable.add(
                iRouter.getLiveRoom().getDocListVM()
                        .getObservableOfPCDocPageChange()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((LPResRoomPageChangeModel pageChangeModel) -> {
                            coursePreviewView.notifyPageChange(pageChangeModel.docId, pageChangeModel.page);
                        })
        );


        // An H5 courseware change only triggers a refresh; h5DocumentModels is read once, at the
        // end of subscribe.
        compositeDisposable.add(
                iRouter.getLiveRoom()
                        .getH5CoursewareVM()
                        .getObservableOfCoursewareChange()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> coursePreviewView.notifyDocListChange())

        );
        h5DocumentModels = iRouter.getLiveRoom().getH5CoursewareVM().getAllH5Documents();
    }
}
