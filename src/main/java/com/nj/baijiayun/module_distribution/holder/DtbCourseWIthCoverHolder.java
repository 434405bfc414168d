/*
 * Binds one distribution course row to the same layout as the book row. A tap opens the
 * /course/detail route, passing the course id as courseId.
 */
package com.nj.baijiayun.module_distribution.holder;

import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_distribution.R;
import com.nj.baijiayun.module_distribution.bean.DtbCourseBean;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A distribution course: cover, title, price and the commission a share earns; a tap opens it.
 */
public class DtbCourseWIthCoverHolder extends BaseViewHolder<PublicCourseBean> {

    public DtbCourseWIthCoverHolder(ViewGroup parent) {
        super(parent);
        // Reads getClickModel() at tap time; the route takes only the id.
        getConvertView().setOnClickListener(v -> ARouter.getInstance().build("/course/detail").withInt("courseId", getClickModel().getId()).navigation());
    }

    @Override
    public int bindLayout() {
        return R.layout.distribution_item_goods;
    }

    @Override
    public void bindData(PublicCourseBean item, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_title, item.getTitle());
        setText(R.id.tv_price, CommissionText.price(item.getPrice()));
        // The holder is typed to PublicCourseBean, but the commission fields exist only on
        // DtbCourseBean. Every bound item must therefore be a DtbCourseBean, or this cast throws
        // ClassCastException.
        DtbCourseBean course = (DtbCourseBean) item;
        setText(R.id.tv_share_profit, CommissionText.commission(course.getCommission(), course.getCommissionType()));
        ImageLoaders.newBuilder(getContext()).setUrl(item.getCover()).into(getView(R.id.iv_cover));
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }
}
