/*
 * Builds main-module adapters. Each of the five public create methods passes a fixed key, and
 * createAdapter finds that key's class in a static map and creates it through the Context
 * constructor by reflection.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class MainAdapterFactory {
    /**
     * Holds five keys, and each key is used by exactly one create method below.
     */
    static final Map adapterClasses = new HashMap<String, Class<? extends BaseMultipleTypeRvAdapter>>();

    static {
        adapterClasses.put("appoint_teacher", Module_mainAppoint_teacherAdapter.class);
        adapterClasses.put("default", Module_mainDefaultAdapter.class);
        adapterClasses.put("entrance", Module_mainEntranceAdapter.class);
        adapterClasses.put("user", Module_mainUserAdapter.class);
        adapterClasses.put("open_course", Module_mainOpen_courseAdapter.class);
    }

    public static BaseMultipleTypeRvAdapter createAppointTeacherAdapter(Context context) {
        return createAdapter(context, "appoint_teacher");
    }

    public static BaseMultipleTypeRvAdapter createDefaultAdapter(Context context) {
        return createAdapter(context, "default");
    }

    public static BaseMultipleTypeRvAdapter createEntranceAdapter(Context context) {
        return createAdapter(context, "entrance");
    }

    public static BaseMultipleTypeRvAdapter createOpenCourseAdapter(Context context) {
        return createAdapter(context, "open_course");
    }

    public static BaseMultipleTypeRvAdapter createUserAdapter(Context context) {
        return createAdapter(context, "user");
    }

    private static BaseMultipleTypeRvAdapter createAdapter(Context context, String name) {
        try {
            Class<? extends BaseMultipleTypeRvAdapter> adapterClass = (Class<? extends BaseMultipleTypeRvAdapter>) adapterClasses.get(name);
            // A failed class lookup, a missing constructor or a failing constructor is printed and
            // becomes a null return.
            return adapterClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
