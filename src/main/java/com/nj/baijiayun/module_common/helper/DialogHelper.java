/*
 * Creates loading dialogs for a context held by a short-lived helper from with. Each
 * createLoadingDialog call makes a new dialog and leaves showing and dismissing it to the caller.
 */
package com.nj.baijiayun.module_common.helper;

import android.content.Context;

import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;

public class DialogHelper {

    private final Context context;

    private DialogHelper(Context context) {
        this.context = context;
    }

    public static DialogHelper with(Context context) {
        return new DialogHelper(context);
    }

    public IosLoadingDialog createLoadingDialog(String message) {
        return new IosLoadingDialog(context, message);
    }
}
