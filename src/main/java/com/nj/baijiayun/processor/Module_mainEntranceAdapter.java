/*
 * Main-module adapter stored under the entrance key. Its view types and holders all come from a
 * new MainEntranceTypeFactory made per call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_mainEntranceAdapter extends BaseMultipleTypeRvAdapter {

    public Module_mainEntranceAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new MainEntranceTypeFactory();
    }

}
