/*
 * Row that shows one title, picked by whether the bound ChannelBean is a book.
 */
package com.nj.baijiayun.module_distribution.holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_distribution.R;
import com.nj.baijiayun.module_distribution.bean.ChannelBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

/**
 * The header over the channel's courses or books.
 */
public class DtbChannelHolder extends BaseViewHolder<ChannelBean> {

    public DtbChannelHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        // Row layout; bindData expects a tv_title view in it.
        return R.layout.distribution_item_channel;
    }

    @Override
    public void bindData(ChannelBean item, int position, BaseRecyclerAdapter adapter) {
        // Every item whose isBook is false gets the course title; a null item throws here.
        setText(R.id.tv_title, getContext().getString(item.isBook() ? R.string.assemble_book : R.string.assemble_course));
    }
}
