/*
 * Wraps the course module's learn calendar fragment in the shared toolbar layout. It titles the
 * toolbar after the base view setup and paints the content view white once the activity is
 * created.
 */
package com.nj.baijiayun.module_main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.nj.baijiayun.module_common.helper.ToolBarHelper;
import com.nj.baijiayun.module_main.R;

public class LearnCalendarFragment extends com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_with_toolbar;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ToolBarHelper.setTitle(view.findViewById(R.id.toolbar), view.getContext().getString(R.string.main_learn_calendar));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The base call runs first, so the white background is applied after the parent's own
        // handling of this callback.
        super.onActivityCreated(savedInstanceState);
        // The content view may be null here.
        if (getContentView() != null){
            getContentView().setBackgroundColor(Color.WHITE);
        }
    }
}
