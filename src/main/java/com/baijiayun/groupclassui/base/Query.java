package com.baijiayun.groupclassui.base;

import android.view.View;

/**
 * The same chained lookup as QueryPlus, under the name some windows use.
 */
public class Query extends QueryPlus {

    /**
     * The constructor is private, so only code inside Query can create one.
     */
    private Query(View root) {
        super(root);
    }
}
