/*
 * Row holder that inflates the search item layout and shows one suggestion string in its text
 * view.
 */
package com.nj.baijiayun.module_course.adapter.holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * A search suggestion.
 */
public class SearchRelativeHolder extends BaseViewHolder<String> {

    public SearchRelativeHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.course_item_course_search;
    }

    @Override
    public void bindData(String item, int position, BaseRecyclerAdapter adapter) {
        // The string is shown as given; nothing else in the row changes from item to item.
        setText(R.id.textview, item);
    }
}
