/*
 * Sets the holder rules for distribution pages: the book, public course and channel beans each map
 * to a holder. DtbCourseBean items get their view type from a resolver instead of from the class
 * lookup.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_distribution.bean.ChannelBean;
import com.nj.baijiayun.module_distribution.bean.DtbBookBean;
import com.nj.baijiayun.module_distribution.bean.DtbCourseBean;
import com.nj.baijiayun.module_distribution.holder.DistributionViewTypeResolver;
import com.nj.baijiayun.module_distribution.holder.DtbBookHolder;
import com.nj.baijiayun.module_distribution.holder.DtbChannelHolder;
import com.nj.baijiayun.module_distribution.holder.DtbCourseWIthCoverHolder;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

/**
 * 分销项目页面适配规则
 */
public final class DistributionTypeFactory extends BaseTypeFactory {

    private final DistributionViewTypeResolver resolver = new DistributionViewTypeResolver();


    @Override
    public int getItemViewType(Object data) {
        // DtbCourseBean is checked first so the resolver's answer is used for it; all other data
        // goes to the base class lookup by registered class.
        if (data instanceof DtbCourseBean) {
            return toViewType(resolver.resolve((DtbCourseBean) data));
        }
        return super.getItemViewType(data);
    }

    @Override
    public void registerHolders() {
        holderMap.put(DtbBookBean.class, DtbBookHolder.class);
        holderMap.put(PublicCourseBean.class, DtbCourseWIthCoverHolder.class);
        holderMap.put(ChannelBean.class, DtbChannelHolder.class);
    }

    @Override
    public int getHolderCount() {
        return 3;
    }

}
