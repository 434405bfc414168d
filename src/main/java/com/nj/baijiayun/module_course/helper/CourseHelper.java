/*
 * Static helpers shared by course screens: status predicates that delegate to CourseTypes, lookups
 * that locate a section and its chapter by id in an outline list, factories that wrap course beans
 * in this package's VideoCourseInfo and VideoSectionInfo adapters, and a playback gate. Outline
 * lists are either flat lists of SectionBean or lists of ChapterBean whose children are sections,
 * and each lookup decides the shape from element 0 alone. showPlaybackIfAllowed asks the server
 * for a visit limit through CourseApi and calls PlayHelper.play only when the answer is not
 * limited. The class keeps no state, so each call makes a fresh request.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.error.ErrorMapper;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.HomeWorkBean;
import com.nj.baijiayun.module_course.bean.wx.MyLearnedDetailWrapperBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.bean.ICourseStudy;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.course.CourseTypes;
import com.nj.baijiayun.module_public.helper.PlayHelper;
import com.nj.baijiayun.module_public.helper.videoplay.VideoCourseInfo;
import com.nj.baijiayun.module_public.helper.videoplay.VideoSectionInfo;
import com.nj.baijiayun.refresh.recycleview.adapter.HeadFootAdapter;

import java.util.List;

/**
 * 操作课程帮助类
 */
public class CourseHelper {

    /**
     * True for live, recorded-video or recorded-audio statuses; playback and replay statuses are
     * not included here, see isReplayStatus.
     */
    public static boolean isLiveOrPlaybackStatus(int status) {
        return CourseTypes.isLive(status) || CourseTypes.isRecordedVideo(status) || CourseTypes.isRecordedAudio(status);
    }

    public static boolean isLiveStatus(int status) {
        return CourseTypes.isLive(status);
    }


    public static boolean isReplayStatus(int status) {
        return CourseTypes.isPlayback(status) || CourseTypes.isReplay(status);
    }

    public static boolean isRecordedStatus(int status) {
        return CourseTypes.isRecordedVideo(status) || CourseTypes.isRecordedAudio(status);
    }

    /**
     * Runs the same three checks as isLiveOrPlaybackStatus, so the two return the same result for
     * any status.
     */
    public static boolean isActiveLiveStatus(int status) {
        return CourseTypes.isLive(status) || CourseTypes.isRecordedVideo(status) || CourseTypes.isRecordedAudio(status);
    }

    /**
     * Null-safe; only element 0 is inspected, so a list is treated as flat sections even if later
     * elements are chapters.
     */
    public static boolean startsWithSection(List list) {
        return list != null && list.size() > 0 && list.get(0) instanceof SectionBean;
    }

    /**
     * Returns an adapter that reads the course on each getter call rather than copying its fields.
     */
    public static VideoCourseInfo createLearnedVideoInfo(MyLearnedDetailWrapperBean.Course course) {
        return new LearnedCourseVideoInfo(course);
    }

    public static VideoCourseInfo createPublicVideoInfo(PublicCourseBean publicCourse) {
        return new PublicCourseVideoInfo(publicCourse);
    }

    /**
     * 根据课时id查看是哪个章节下的课时
     */
    public static VideoSectionInfo findSectionWithChapter(int sectionId, List list) {
        // Returns null for a null or empty list; otherwise it returns a SectionVideoInfo even when
        // no section matches, holding copies of only the id and title.
        if (list == null || list.size() <= 0) {
            return null;
        }
        // The list shape is taken from element 0; an element of the other type would throw
        // ClassCastException at its cast below.
        boolean startsWithSection = list.get(0) instanceof SectionBean;
        // Fresh beans receive copies of the matched id and title, so the list items are never
        // exposed or changed; if nothing matches these blank beans are returned as they are.
        ChapterBean chapter = new ChapterBean();
        SectionBean section = new SectionBean();
        if (startsWithSection) {
            for (int j = 0; j < list.size(); j++) {
                SectionBean sectionBean = (SectionBean) list.get(j);
                if (sectionBean.getId() == sectionId) {
                    section.setId(sectionBean.getId());
                    section.setPeriodsTitle(sectionBean.getPeriodsTitle());
                    // A flat list has no chapter, so the chapter passed on is the blank bean
                    // created above.
                    return new SectionVideoInfo(section, chapter);
                }
            }
        } else {
            for (int j = 0; j < list.size(); j++) {
                ChapterBean chapterBean = (ChapterBean) list.get(j);
                List<SectionBean> child = chapterBean.getChild();
                // Chapters without children are skipped rather than dereferenced.
                if (child == null) {
                    continue;
                }
                for (int i = 0; i < child.size(); i++) {
                    SectionBean sectionBean = child.get(i);
                    if (sectionBean.getId() == sectionId) {
                        section.setId(sectionBean.getId());
                        section.setPeriodsTitle(sectionBean.getPeriodsTitle());
                        chapter.setId(chapterBean.getId());
                        chapter.setTitle(chapterBean.getTitle());
                        // This break ends only the inner loop; the scan goes on over later
                        // chapters, so if the same section id sits under two chapters the later
                        // chapter's data overwrites the earlier.
                        break;
                    }
                }
            }
        }
        // Reached for a chapter list after the full scan, or for a flat list with no match, in
        // which case both beans are blank.
        return new SectionVideoInfo(section, chapter);
    }

    /**
     * Counterpart of startsWithSection: null, empty or section-first lists give false.
     */
    public static boolean startsWithChapter(List list) {
        return list != null && list.size() > 0 && list.get(0) instanceof ChapterBean;
    }

    /**
     * 隐藏作业视图
     */
    public static void hideHomeWorkView(HomeWorkBean bean, View view) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }

    /**
     * Wraps an adapter that reports zero items, giving a HeadFootAdapter with an empty body.
     */
    public static HeadFootAdapter createPlaceholderAdapter() {
        return new HeadFootAdapter(new PlaceholderAdapter());
    }

    public static int getDetailPresenterState(Context context) {
        // Only a context that is the WxCourseDetailActivity itself matches; a wrapping context or
        // any other screen yields 0.
        if (context instanceof WxCourseDetailActivity) {
            return ((WxCourseDetailActivity) context).getPresenter().getCourseState();
        }
        return 0;
    }

    public static boolean isStudyAvailable(ICourseStudy item) {
        // Unavailable only when courseStatus is 2 and isGoToStudy is 0; status 2 with isGoToStudy
        // 1 returns true, and any status other than 2 returns true regardless.
        return item.courseStatus() != 2 || item.isGoToStudy() != 0;
    }

    /**
     * Callback that requestLimitCheck runs only when the server reports no limit.
     */
    public interface ContinueCallback {
        void onContinue();
    }

    public static void showPlaybackIfAllowed(LifecycleOwner owner, int courseId, int sessionId,
        String courseTitle, String courseSessionTitle) {
        // The play arguments are captured now, but PlayHelper.play runs later, only after the
        // asynchronous limit check succeeds without a limit.
        requestLimitCheck(owner, courseId, () -> PlayHelper.play(sessionId, courseTitle, courseSessionTitle));
    }

    private static void requestLimitCheck(LifecycleOwner owner, int id, ContinueCallback callback) {
        // Fetches the visit limit through CourseApi.getCourseLimitVisit on the shared HttpManager
        // client, bound to owner through RxLifeHelper; on a request error the error lambda shows
        // the mapped error message and the callback is skipped.
        HttpManager.getInstance().getClient().create(CourseApi.class)
            .getCourseLimitVisit(id)
            .compose(RxSchedulers.applySchedulers()).as(RxLifeHelper.bind(owner))
            .subscribe(response -> {
                    // A missing data payload counts as not limited, so the callback still runs;
                    // only isLimit() true blocks it with the limit toast.
                    if (response.getData() != null && response.getData().isLimit()) {
                        ToastUtils.showShortToast(R.string.public_limit);
                    } else {
                        callback.onContinue();
                    }
                },
                e -> ToastUtils.show(ErrorMapper.map(e).getMessage()));
    }

    /**
     * 根据课时id查看是哪个章节下的课时
     *
     * @param list 章节列表
     * @param id   课时id
     * @return 数组元素0是课时实例，元素1是章节实例
     */
    public static Object[] findSectionAndChapter(List list, int id) {
        // Slot 0 gets the matched SectionBean and slot 1 its ChapterBean, both the list's own
        // objects, not copies; unmatched slots stay null, and slot 1 stays null for a flat list.
        Object[] result = new Object[2];
        // Requires a non-null, non-empty list, since element 0 is read without a check and decides
        // the shape for all elements.
        if (list.get(0) instanceof SectionBean) {
            for (Object o : list) {
                SectionBean section = (SectionBean) o;
                if (id == section.getId()) {
                    result[0] = section;
                    break;
                }
            }
        } else {
            // The label lets a match in the inner loop leave both loops at once, so the first
            // chapter containing the id wins.
            outer:
            for (Object o : list) {
                ChapterBean chapter = (ChapterBean) o;
                // Chapters without children are skipped so the inner loop never iterates a null
                // list.
                if (chapter.getChild() == null) {
                    continue;
                }
                for (SectionBean section : chapter.getChild()) {
                    if (id == section.getId()) {
                        result[0] = section;
                        result[1] = o;
                        break outer;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 直播结束,提示
     */
    public static boolean notifyLiveEnded(int courseStatus, int liveStatus) {
        // Shows the toast and returns true only for a live course whose liveStatus is 3 or 5; a
        // live course with liveStatus 2, or a recorded course with liveStatus 3, returns false
        // without a toast.
        if (CourseTypes.isLive(courseStatus) && (liveStatus == 3 || liveStatus == 5)) {
            ToastUtils.show("直播已结束");
            return true;
        }
        return false;
    }

}
