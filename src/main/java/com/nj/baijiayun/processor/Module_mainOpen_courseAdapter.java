/*
 * Main-module adapter stored under the open_course key. Its view types and holders all come from a
 * new MainOpenCourseTypeFactory made per call.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_mainOpen_courseAdapter extends BaseMultipleTypeRvAdapter {

    public Module_mainOpen_courseAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new MainOpenCourseTypeFactory();
    }

}
