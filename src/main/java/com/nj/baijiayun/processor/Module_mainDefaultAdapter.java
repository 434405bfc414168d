/*
 * Main-module adapter stored under the default key. All of its view type and holder choices come
 * from a new MainDefaultTypeFactory.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_mainDefaultAdapter extends BaseMultipleTypeRvAdapter {

    public Module_mainDefaultAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new MainDefaultTypeFactory();
    }

}
