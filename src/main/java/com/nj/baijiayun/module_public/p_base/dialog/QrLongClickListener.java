/*
 * Copies the dialog's URL to the clipboard on a long press. The context must be an Activity for
 * the cast, and returning false reports the long click as not consumed.
 */
package com.nj.baijiayun.module_public.p_base.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nj.baijiayun.module_public.helper.ClipboardHelper;

class QrLongClickListener implements View.OnLongClickListener{
    final QrCodeDialog dialog;
    final Context context;
    final String content;
    QrLongClickListener(QrCodeDialog dialog,Context context,String content){
        this.dialog = dialog;
        this.context = context;
        this.content = content;
    }
    @Override
    public boolean onLongClick(View v) {
        ClipboardHelper.copy((Activity) context,content);
        return false;
    }
}
