/*
 * Main-module adapter stored under the appoint_teacher key. MainAppointTeacherTypeFactory makes it
 * show PublicTeacherBean items with AppointTeacherHolder.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.TypeFactory;

public final class Module_mainAppoint_teacherAdapter extends BaseMultipleTypeRvAdapter {

    public Module_mainAppoint_teacherAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeFactory createTypeFactory() {
        return new MainAppointTeacherTypeFactory();
    }

}
