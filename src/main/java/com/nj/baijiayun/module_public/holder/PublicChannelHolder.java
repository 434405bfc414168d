/*
 * Base view holder for a channel row in the public_item_channel layout. Clicks on both the
 * iv_right and tv_more views go to the subclass's jump with the holder's click model. bindData
 * fills nothing here, so channel content must be bound by subclasses or come from the layout
 * itself.
 */
package com.nj.baijiayun.module_public.holder;

import android.view.ViewGroup;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.IChannel;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;

public abstract class PublicChannelHolder extends BaseViewHolder<IChannel> {
    public PublicChannelHolder(ViewGroup parent) {
        super(parent);
        setOnClickListener(R.id.iv_right, v -> jump(getClickModel()));
        setOnClickListener(R.id.tv_more, v -> jump(getClickModel()));
    }

    @Override
    public int bindLayout() {
        return R.layout.public_item_channel;
    }

    @Override
    public void bindData(IChannel model, int position, BaseRecyclerAdapter adapter) {

    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        return true;
    }

    public abstract void jump(IChannel channel);
}
