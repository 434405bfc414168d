/*
 * Handles the learned-course detail reply, the main load for the screen. On success it starts the
 * QR and course-settings loads, then stores the course and chapter list on the presenter. It
 * rebuilds the flat section index, updates the comment button, info, content view and hide status.
 * On failure it toasts the error and shows the error view.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_course.bean.response.MyLearnedDetailResponse;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

class SectionListObserver extends BaseObserver<MyLearnedDetailResponse>{

  final MyLearnedCourseDetailPresenter presenter;

  SectionListObserver(MyLearnedCourseDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(Exception e) {
    presenter.getView().showToastMsg(e.getMessage());
    presenter.getView().showErrorDataView();
  }

  @Override
  public void onStart() {
    presenter.getView().showLoadView();
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onSuccess(MyLearnedDetailResponse myLearnedCourseDetailBeanResponse) {
    // These two loads are started before the course is stored; neither reads presenter.course
    // here.
    presenter.loadCourseQrCode();
    presenter.loadCourseSettings();
    // course and chapterList must be set before the rebuild and refreshCommentButton below, which
    // read them.
    presenter.course = myLearnedCourseDetailBeanResponse.getData().getCourse();
    presenter.chapterList = myLearnedCourseDetailBeanResponse.getData().getResult();
    rebuildSectionIndex();
    presenter.refreshCommentButton();
    presenter.getView().setInfo(myLearnedCourseDetailBeanResponse.getData());
    presenter.getView().showContentView();
    // Reads course without a null check, so the reply is expected to always include a course.
    presenter.getView().setCourseHideStatus(presenter.course.isHide());

  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.addDisposable(d);

  }

  // Indexes every section by id and keeps them in list order, whether top-level or nested in a chapter
  private void rebuildSectionIndex() {
    // Cleared first so a reload does not append duplicate sections.
    presenter.sectionMap.clear();
    presenter.sectionList.clear();
    for (int i = 0; i < presenter.chapterList.size(); i++) {
      Object item = presenter.chapterList.get(i);
      // Any item that is not a SectionBean is cast to ChapterBean and its children are added in
      // order.
      if (item instanceof SectionBean) {
        presenter.sectionMap.put(((SectionBean) item).getId(), ((SectionBean) item));
        presenter.sectionList.add(((SectionBean) item));
      } else {
        List<SectionBean> sectionBeans = ((ChapterBean) item).getChild();
        for (int j = 0; j < sectionBeans.size(); j++) {
          // A repeated id overwrites the map entry but is appended to the list again, so indexOf
          // in switchNextVideo finds the entry's own position.
          presenter.sectionMap.put(sectionBeans.get(j).getId(), sectionBeans.get(j));
          presenter.sectionList.add(sectionBeans.get(j));
        }
      }
    }
  }
}
