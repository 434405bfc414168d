/*
 * Adapter for the assemble module whose item types and holders all come from a new
 * AssembleTypeFactory; AssembleAdapterFactory builds it under the default key.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_assembleDefaultAdapter extends BaseMultipleTypeRvAdapter {

    public Module_assembleDefaultAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new AssembleTypeFactory();
    }

}
