/*
 * Sets out the operations of a learned course's study page that the page's presenter must provide.
 * They cover loading the course, reporting its kind, the course actions (info, hide, group,
 * comment), and moving through its chapters and sections, which includes playing a section online
 * or from a download and starting a download. The view type it drives is
 * MyLearnedCourseDetailView.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;

import java.util.List;

/**
 * Contract of the learned course's study page.
 */
public abstract class AbstractMyLearnedCourseDetailPresenter extends BasePresenter<MyLearnedCourseDetailView> {

    public abstract void loadCourseDetail();

    public abstract boolean isRecordedCourse();

    public abstract boolean isCoursePreviewStudy();

    public abstract boolean isStudentSitAway();

    public abstract void toCourseInfo();

    public abstract void hideCourse();

    public abstract void lookWxGroup();

    public abstract void showCommentDialog();

    public abstract void switchNextVideo();

    /**
     * Looks a section up by its id.
     */
    public abstract SectionBean getSectionById(int id);

    public abstract List getChapterList();

    public abstract void openSection(int sectionId);

    /**
     * downloadItem can be null, because the activity passes the result of a Realm findFirst lookup
     * that may find nothing.
     */
    public abstract void playLocalOrOnline(int sectionId, DownloadItem downloadItem);

    public abstract void downloadSection(int sectionId);
}
