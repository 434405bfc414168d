/*
 * Puts text on the system clipboard as a plain-text clip labelled "text", replacing the current
 * primary clip, then toasts a confirmation to the user.
 */
package com.nj.baijiayun.module_public.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.nj.baijiayun.basic.utils.ToastUtils;

public class ClipboardHelper {
    public static void copy(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show(activity, "已复制");
    }
}
