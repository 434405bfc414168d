package com.nj.baijiayun.module_public.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

/**
 * Spacing of the rows of a course list: the first row sits at the top, the others 10dp below the
 * row before.
 */
public class CourseItemHelper {
    public static void setItemMargin(RecyclerViewHolder holder, int position) {
        // Starts from the view's current params, so width and height are kept and only the top
        // margin changes.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(holder.getConvertView().getLayoutParams());
        params.topMargin = position == 0 ? 0 : ScreenUtils.dpToPx(10);
        holder.getConvertView().setLayoutParams(params);
    }
}
