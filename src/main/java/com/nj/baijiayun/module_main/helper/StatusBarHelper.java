/*
 * Inserts a status-bar layout and a white, titled toolbar at the top of a MultipleStatusView, so a
 * page built on that view gains an app bar. Views of any other type, and null, are left unchanged.
 */
package com.nj.baijiayun.module_main.helper;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.nj.baijiayun.basic.widget.MultipleStatusView;
import com.nj.baijiayun.module_common.helper.ToolBarHelper;
import com.nj.baijiayun.module_main.R;

public class StatusBarHelper {
    public static void attachToolbar(View view, String title) {
        if (view == null) return;
        if (view instanceof MultipleStatusView) {
            MultipleStatusView multipleStatusView = (MultipleStatusView) view;
            // a toolbar at index 1 means it was already attached
            if (multipleStatusView.getChildAt(1) instanceof Toolbar) {
                return;
            }
            Toolbar toolbar = new Toolbar(view.getContext());
            // The layout is inflated with attachToRoot false and then added by hand at index 0.
            // The toolbar goes in at index 1, which is the slot the earlier check reads to skip a
            // second attach.
            multipleStatusView.addView(LayoutInflater.from(view.getContext()).inflate(R.layout.main_layout_status_bar, (ViewGroup) view, false), 0);
            toolbar.setBackgroundColor(Color.WHITE);
            ToolBarHelper.setTitle(toolbar, title);
            multipleStatusView.addView(toolbar, 1);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
            toolbar.setLayoutParams(layoutParams);
        }
    }

}
