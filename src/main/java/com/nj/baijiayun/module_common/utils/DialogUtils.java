/*
 * Builds a CommonMDDialog with its default theme, for the caller to set up through chained
 * setters.
 */
package com.nj.baijiayun.module_common.utils;

import android.content.Context;

import com.nj.baijiayun.module_common.widget.dialog.CommonMDDialog;

public class DialogUtils {

    public static CommonMDDialog createCommonMDDialog(Context context) {
        return new CommonMDDialog(context);
    }
}
