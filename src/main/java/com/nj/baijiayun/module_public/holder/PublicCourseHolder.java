/*
 * Binds a PublicCourseBean to a course list row and decides what a tap on the row does. For open
 * courses, as judged by CourseTypes.isOpenCourse, the static playPublicOpenCourse shows a loading
 * dialog and requests play info for the play id. OpenCourseCallback then dismisses the dialog and
 * either launches playback or toasts the error. Other courses navigate through ARouter to the
 * course detail route with the course id.
 */
package com.nj.baijiayun.module_public.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.helper.DialogHelper;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.helper.CourseItemHelper;
import com.nj.baijiayun.module_public.course.CourseTypes;
import com.nj.baijiayun.module_public.widget.CourseTitleView;
import com.nj.baijiayun.module_public.widget.PriceTextView;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublicCourseHolder extends BaseViewHolder<PublicCourseBean> {

    public PublicCourseHolder(ViewGroup group) {
        super(group);
        getConvertView().setOnClickListener(v -> {
            if (CourseTypes.isOpenCourse(getClickModel().getCourseType())) {
                playPublicOpenCourse(getContext(), getClickModel().getPlayId(), getClickModel().getCourseType());
            } else {
                Postcard postcard = ARouter.getInstance().build("/course/detail");
                postcard.withInt("courseId", getClickModel().getId());
                postcard.navigation();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.public_item_course_v4;
    }

    protected void setCourseTitle(PublicCourseBean item) {
        ((CourseTitleView) getView(R.id.tv_course_name))
                .setAssembleEnabled(item.isJoinSpell())
                .setCouponEnabled(item.isHasCoupon())
                .setTextWithTags(item.getTitle());
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void bindData(PublicCourseBean item, int position, BaseRecyclerAdapter adapter) {
        CourseItemHelper.setItemMargin(this, position);
        ImageLoaders.newBuilder(getContext()).setUrl(item.getCover()).setBorderWidthDp(3).into((ImageView) getView(R.id.iv_cover));
        ((PriceTextView) getView(R.id.tv_price_discount)).reset().setBold(true).setPrice(item.getPrice());
        ((PriceTextView) getView(R.id.tv_price_unline)).reset().setStrikeThrough().setPrice(item.getUnderlinedPrice());
        setVisible(R.id.iv_sign_up, item.isHasBuy());
        String countStr;
        // Counts above 10000 are shown in units of 万 with one decimal: 12345 becomes 1.2345 and
        // formats as "1.2万+". Exactly 10000 is not above the limit and prints as "10000".
        if (item.getSalesNum() > 10000) {
            countStr = String.format("%.1f万+", item.getSalesNum() * 1.0 / 10000);
        } else {
            countStr = String.valueOf(item.getSalesNum());
        }
        setText(R.id.public_tv_sign_up_num, countStr + "人已报名");
        // Open courses hide the sign-up count. The text is still set above, so toggling visibility
        // is enough when a recycled row switches between course types.
        setVisibleInVisible(R.id.public_tv_sign_up_num, !CourseTypes.isOpenCourse(item.getCourseType()));
        setCourseTitle(item);
        // The course-type label may be absent from the bound layout, since bindLayout can be
        // overridden, so it is set only when getView finds the view.
        if (getView(R.id.tv_course_type) != null) {
            setText(R.id.tv_course_type, CourseTypes.getCourseTypeName(item.getCourseType()));
        }
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }

    /**
     * 公开课点击事件
     */
    public static void playPublicOpenCourse(Context context, int playId, int courseType) {
        // The dialog is shown before the request starts and is dismissed only by the callback, on
        // both success and failure.
        IosLoadingDialog dialog = DialogHelper.with(context).createLoadingDialog("");
        dialog.show();
        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the callback touches the dialog and shows toasts. The context is cast to LifecycleOwner
        // to bind the subscription to its lifecycle, so callers must pass such a context or the
        // cast throws ClassCastException.
        HttpManager.getInstance().getClient()
                .create(UserApi.class)
                .getPlayInfo("", String.valueOf(playId))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifeHelper.bind((LifecycleOwner) context))
                .subscribe(new OpenCourseCallback(dialog, courseType, context));
    }
}
