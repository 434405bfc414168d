/*
 * Drives the detail screen through mView and submitRequest. loadCourseDetail passes the course
 * response to CourseDetailLoadObserver, and prepareCourseData loads the outline, whose arrival
 * unlocks the outline tab. Collect, share, join-study and team checks each send one request and
 * report to the view; joinGroup and shareCourse close their loading overlay in both callbacks.
 * State is shared through package-private fields: this class never assigns courseInfo, distributor
 * or spellId itself, and the activity copies spellId in once its group-buy teams load.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.constant.ShareType;
import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.bean.response.OutLineResponse;
import com.nj.baijiayun.module_course.bean.response.ShareResponse;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.consts.CollectKeys;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;
import com.nj.baijiayun.module_public.helper.share_login.ShareHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The course detail page's presenter: loads the course (courseInfo), its outline, collects and
 * uncollects it, shares it, joins a free course and checks a group-buy team before joining it.
 */
public class CourseDetailPresenterImpl extends CourseDetailPresenter {
    private final CourseApi courseApi;
    private final UserApi userApi;
    final int courseId;
    private final int courseType;
    /**
     * Null until set outside this class. getCourseState, isPurchased and startStudy depend on it,
     * and startStudy reads its course type only after isPurchased has shown it is non-null.
     */
    PublicCourseDetailBean courseInfo;
    boolean distributor;
    /**
     * Group-buy offer id, copied in by the activity after its team request succeeds. It stays 0
     * before that, and joinGroup would send 0 as is.
     */
    int spellId;
    /**
     * Mirrors the collect button: collectStateChange sets it, and collectCourse reads it to choose
     * cancel or collect.
     */
    private boolean collected;
    private int selectedTab = CourseDetailTabHelper.TAB_DESC;
    /**
     * Set only when the outline request succeeds; until then checkTabEnabled refuses the outline
     * tab.
     */
    private boolean outlineLoaded;

    public CourseDetailPresenterImpl(CourseApi courseApi, UserApi userApi, int courseId, int courseType) {
        this.courseApi = courseApi;
        this.userApi = userApi;
        this.courseId = courseId;
        this.courseType = courseType;
    }

    @Override
    public void loadCourseDetail() {
        submitRequest(courseApi.getCourseDetail(courseId), new CourseDetailLoadObserver(this));
    }

    /**
     * Study is available: the outline is loaded beside the info.
     */
    void prepareCourseData() {
        submitRequest(courseApi.getOutline(courseId), new BaseCallback<OutLineResponse>() {
            @Override
            public void onSuccess(OutLineResponse response) {
                outlineLoaded = true;
                // Hands the raw chapters-or-sections list from getResult to the view. A failure
                // leaves outlineLoaded false, so the outline tab stays locked.
                mView.setOutline(response.getData().getResult());
            }

            @Override
            public void onFailure(Exception e) {
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    /**
     * The view's collectStateChange also writes the collected flag back into this presenter, so
     * both stay in step with the fetched info.
     */
    void updateCourseInfo(PublicCourseDetailBean info) {
        mView.showContentView();
        mView.collectStateChange(courseId, info.isCollect());
    }

    void onDataRefreshed() {
        loadCourseDetail();
    }

    public int getCourseState() {
        return courseInfo == null ? 0 : courseInfo.courseStatus();
    }

    /**
     * Checks the team before joining it; the server refuses a full or ended team.
     */
    public void joinGroup(int groupId) {
        mView.showLoadV();
        // Relies on spellId as the activity set it. The server's message is shown on success too,
        // so the toast reports the check result either way.
        submitRequest(courseApi.checkSpellGroup(spellId, groupId), new BaseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.closeLoadV();
                mView.showToastMsg(response.getMsg());
            }

            @Override
            public void onFailure(Exception e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    @Override
    public PublicCourseDetailBean getCourseDetail() {
        return courseInfo;
    }

    @Override
    public boolean isPurchased() {
        return courseInfo != null && courseInfo.isBuy();
    }

    @Override
    public boolean isDistributor() {
        return distributor;
    }

    @Override
    public void collectCourse() {
        // Cancelling needs only the id and type. Collecting sends a map whose id key comes from
        // CollectKeys for the course type, and the CollectObserver flag records which of the two
        // actions was sent.
        if (collected) {
            submitRequest(userApi.cancelCollect(courseId, CollectKeys.TYPE_COURSE), new CollectObserver(this, false));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("type", String.valueOf(CollectKeys.TYPE_COURSE));
            params.put(CollectKeys.getIdKey(CollectKeys.TYPE_COURSE), String.valueOf(courseId));
            submitRequest(userApi.collect(params), new CollectObserver(this, true));
        }
    }

    @Override
    public boolean isCollected() {
        return collected;
    }

    @Override
    public void setCollected(boolean isCollected) {
        collected = isCollected;
    }

    @Override
    public void shareCourse() {
        mView.showLoadV();
        submitRequest(courseApi.getShareInfo(courseId, 1), new BaseCallback<ShareResponse>() {
            @Override
            public void onSuccess(ShareResponse response) {
                mView.closeLoadV();
                // mView must be an Activity here, and for the share listener also a BaseView2, or
                // the casts throw ClassCastException.
                Activity activity = (Activity) mView;
                new CommonShareDialog(activity, PublicSettings.getInstance().isOpenSingleShare())
                        .setShareTip(response.getData().getShareTip())
                        .setOnShareItemClickListener((position, v, bean) -> {
                            // An image share first opens the invite-poster route for this course,
                            // then still runs the normal share with the same item.
                            if (bean.getType() == ShareType.IMG) {
                                JumpHelper.jump("distribute/invite/post?id=" + courseId + "&dis_type=2&source=1");
                            }
                            ShareHelper.share(activity, response.getData(), bean, new ShareHelper.ShareListener((BaseView2) activity));
                        })
                        .show();
            }

            @Override
            public void onFailure(Exception e) {
                mView.closeLoadV();
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    /**
     * A bought course opens its study page; a free one is joined first.
     */
    @Override
    public void startStudy() {
        // Only a bought course opens the study page, passing the course type from the loaded info
        // rather than the injected one; every other case sends the join request.
        if (isPurchased()) {
            Context context = (Context) mView;
            context.startActivity(new Intent(context, MyLearnedCourseDetailActivity.class)
                    .putExtra("courseId", courseId).putExtra("courseType", courseInfo.getCourseType()));
        } else {
            refreshCourse();
        }
    }

    @Override
    public void refreshCourse() {
        mView.showLoadV();
        // Sends the courseType injected at construction, so this works even before courseInfo has
        // loaded.
        submitRequest(courseApi.joinStudy(courseId, 0, 1, courseType), new CourseDetailRefreshObserver(this));
    }

    @Override
    public void switchTab(int tabId) {
        // A refused switch leaves selectedTab unchanged, so the activity's showTab keeps the
        // previous content.
        if (checkTabEnabled(tabId)) {
            setSelectedTab(tabId);
        }
    }

    @Override
    public boolean checkTabEnabled(int tabId) {
        return tabId != CourseDetailTabHelper.TAB_OUTLINE || outlineLoaded;
    }

    @Override
    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    public void setSelectedTab(int tabId) {
        selectedTab = tabId;
    }
}
