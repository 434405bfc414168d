package com.nj.baijiayun.module_main.helper;

import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_main.fragment.AssembleListFragment;
import com.nj.baijiayun.module_main.ui.IndexFragment;
import com.nj.baijiayun.module_main.fragment.LearnCalendarFragment;
import com.nj.baijiayun.module_main.ui.PersonFragment;
import com.nj.baijiayun.module_main.fragment.SelectCourseFragment;

import java.util.HashMap;

final class TabClassMap extends HashMap<String, Class<? extends BaseFragment>> {

    /**
     * Keys are the router names that tabs report. createFragments throws if an in-app tab's router
     * has no entry here.
     */
    TabClassMap() {
        put("Course", SelectCourseFragment.class);
        put("Index", IndexFragment.class);
        put("Person", PersonFragment.class);
        put("StudyCalendar", LearnCalendarFragment.class);
        put("Group", AssembleListFragment.class);
    }
}
