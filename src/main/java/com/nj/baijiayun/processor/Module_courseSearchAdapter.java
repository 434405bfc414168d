/*
 * Course adapter stored under the search key. CourseSearchTypeFactory gives it one holder, so its
 * list items are plain strings.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_courseSearchAdapter extends BaseMultipleTypeRvAdapter {

    public Module_courseSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new CourseSearchTypeFactory();
    }

}
