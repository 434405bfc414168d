/*
 * Creates the adapter registered under the default key. It looks up the adapter's class in a
 * static map and calls that class's Context constructor through reflection.
 */
package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.HashMap;
import java.util.Map;

public class AssembleAdapterFactory {
    static final Map adapterClasses = new HashMap<String, Class<? extends BaseMultipleTypeRvAdapter>>();

    static {
        adapterClasses.put("default", Module_assembleDefaultAdapter.class);
    }

    public static BaseMultipleTypeRvAdapter createDefaultAdapter(Context context) {
        return createAdapter(context, "default");
    }
    private static BaseMultipleTypeRvAdapter createAdapter(Context context, String name) {
        try {
            Class<? extends BaseMultipleTypeRvAdapter> adapterClass = (Class<? extends BaseMultipleTypeRvAdapter>) adapterClasses.get(name);
            // Any failure, such as an unknown name that gives a null class, is printed and the
            // method returns null, so callers must check the result.
            return adapterClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
