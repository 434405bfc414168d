/*
 * Binds one teacher into a list row: a circle-cropped avatar, the name and the introduction.
 * Tapping the row opens that teacher by id. isNeedClickRootItemViewInHolder returns true, and the
 * click listener is set on the root view in the constructor.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

public class AppointTeacherHolder extends BaseViewHolder<PublicTeacherBean> {
    public AppointTeacherHolder(ViewGroup parent) {
        super(parent);
        // The listener is set once per holder but reads getClickModel on every click, so the
        // teacher id comes from the model at click time, not at construction.
        getConvertView().setOnClickListener(v -> {
            CourseNavigator.openTeacher(getClickModel().getTeacherId());
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_appoint_teacher;
    }

    @Override
    public void bindData(PublicTeacherBean item, int position, BaseRecyclerAdapter adapter) {
        ImageLoaders.newBuilder(getContext()).setCircleCrop()
                .setUrl(item.getAvatar()).into(getView(R.id.iv_cover));
        setText(R.id.tv_title, item.getName());
        setText(R.id.tv_content, item.getIntroduction());
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
