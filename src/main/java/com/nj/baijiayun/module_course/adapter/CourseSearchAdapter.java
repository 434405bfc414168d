/*
 * Shows search result strings, one per row, highlighting the current keyword inside each string in
 * a grey color read once from resources.
 */
package com.nj.baijiayun.module_course.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_public.helper.TextSpanHelper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

public class CourseSearchAdapter extends BaseRecyclerAdapter<String> {
    private String keyword;
    private int highlightColor;

    public CourseSearchAdapter(Context context) {
        super(context);
        highlightColor = ContextCompat.getColor(context, R.color.common_646464);
    }

    /**
     * This only affects rows bound afterwards; rows already on screen keep their old highlight
     * until the list is refreshed.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.course_item_course_search;
    }

    @Override
    protected void bindViewAndData(RecyclerViewHolder holder, String item, int position) {
        holder.setText(R.id.textview, TextSpanHelper.highlightKeyword(highlightColor, item, keyword));
    }

}
