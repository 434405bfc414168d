/*
 * Chooses view holders for assemble list items: BookHolder is registered for AssembleBean. For an
 * AssembleBean, the view type is the resolver's answer turned into a view type.
 */
package com.nj.baijiayun.processor;

import com.nj.baijiayun.module_assemble.bean.AssembleBean;
import com.nj.baijiayun.module_assemble.holder.AssembleViewTypeResolver;
import com.nj.baijiayun.module_assemble.holder.BookHolder;
import com.nj.baijiayun.refresh.recycleview.BaseTypeFactory;

public final class AssembleTypeFactory extends BaseTypeFactory {
    private final AssembleViewTypeResolver resolver = new AssembleViewTypeResolver();

    @Override
    public int getItemViewType(Object data) {
        if (data instanceof AssembleBean) {
            return toViewType(resolver.resolve((AssembleBean) data));
        }
        // Any other data falls back to the base class's lookup by registered class.
        return super.getItemViewType(data);
    }

    @Override
    public void registerHolders() {
        holderMap.put(AssembleBean.class, BookHolder.class);
    }

    @Override
    public int getHolderCount() {
        return 1;
    }

}
