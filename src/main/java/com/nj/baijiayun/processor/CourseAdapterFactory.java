/*
 * Builds course-module adapters by name. Each public create method passes a fixed key to
 * createAdapter, which looks up the class in the static map and calls its Context constructor by
 * reflection. The map holds four keys.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class CourseAdapterFactory {
    /**
     * The keys are the strings the create methods pass. Because the map is a raw Map, get returns
     * Object, which is why createAdapter casts the result.
     */
    static final Map adapterClasses = new HashMap<String, Class<? extends BaseMultipleTypeRvAdapter>>();

    static {
        adapterClasses.put("learnedDetail", Module_courseLearneddetailAdapter.class);
        adapterClasses.put("search", Module_courseSearchAdapter.class);
        adapterClasses.put("outLine", Module_courseOutlineAdapter.class);
        adapterClasses.put("myLearned", Module_courseMylearnedAdapter.class);
    }

    public static BaseMultipleTypeRvAdapter createLearnedDetailAdapter(Context context) {
        return createAdapter(context, "learnedDetail");
    }

    public static BaseMultipleTypeRvAdapter createMyLearnedAdapter(Context context) {
        return createAdapter(context, "myLearned");
    }

    public static BaseMultipleTypeRvAdapter createOutlineAdapter(Context context) {
        return createAdapter(context, "outLine");
    }

    private static BaseMultipleTypeRvAdapter createAdapter(Context context, String name) {
        try {
            Class<? extends BaseMultipleTypeRvAdapter> adapterClass = (Class<? extends BaseMultipleTypeRvAdapter>) adapterClasses.get(name);
            // An unknown key, a missing constructor or a failing constructor is printed, and the
            // method returns null instead of throwing.
            return adapterClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
