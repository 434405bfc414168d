/*
 * Plain layer whose init and onDestroy only defer to BaseLayer, adding no views or behavior of its
 * own.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;

import androidx.annotation.NonNull;

public class DocumentLayer extends BaseLayer {
    public DocumentLayer(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
