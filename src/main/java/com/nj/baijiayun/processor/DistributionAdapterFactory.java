/*
 * Creates the distribution adapter registered under the default key. It finds the adapter's class
 * in a static map and invokes its Context constructor through reflection.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class DistributionAdapterFactory {
    static final Map adapterClasses = new HashMap<String, Class<? extends BaseMultipleTypeRvAdapter>>();

    static {
        adapterClasses.put("default", Module_distributionDefaultAdapter.class);
    }

    public static BaseMultipleTypeRvAdapter createDefaultAdapter(Context context) {
        return createAdapter(context, "default");
    }
    private static BaseMultipleTypeRvAdapter createAdapter(Context context, String name) {
        try {
            Class<? extends BaseMultipleTypeRvAdapter> adapterClass = (Class<? extends BaseMultipleTypeRvAdapter>) adapterClasses.get(name);
            // A null class from an unknown name, or any reflective failure, is printed and turned
            // into a null result that callers must handle.
            return adapterClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
