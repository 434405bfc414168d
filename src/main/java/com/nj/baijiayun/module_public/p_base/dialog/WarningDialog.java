/*
 * Creates a CommonMDDialog with the BasicCommonDialog style and keeps the given context in a
 * private field, adding no other behaviour.
 */
package com.nj.baijiayun.module_public.p_base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nj.baijiayun.module_common.widget.dialog.CommonMDDialog;
import com.nj.baijiayun.module_public.R;

public class WarningDialog extends CommonMDDialog {

    private Context context;

    public WarningDialog(@NonNull Context context) {
        super(context, R.style.BasicCommonDialog);
        this.context = context;
    }
}
