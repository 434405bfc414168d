/*
 * Course adapter stored under the learnedDetail key. It takes its holders from
 * MyLearnedTypeFactory, which covers section, chapter and datum beans.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_courseLearneddetailAdapter extends BaseMultipleTypeRvAdapter {

    public Module_courseLearneddetailAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new MyLearnedTypeFactory();
    }

}
