/*
 * Touch listener that returns true for every event, so each touch on the view it is attached to
 * counts as consumed and goes no further.
 */
package com.nj.baijiayun.module_public.ui.library;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    ConsumeTouchListener(PublicLibraryActivity activity) {
        this.activity = activity;
    }

    final PublicLibraryActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
