/*
 * Turns course-type beans into tab items of id and name, in list order, and hands them to the tab
 * view.
 */
package com.nj.baijiayun.module_public.helper.tab;

import com.nj.baijiayun.module_common.widget.tabs.TabItem;
import com.nj.baijiayun.module_public.bean.PublicCourseTypeBean;
import com.nj.baijiayun.module_public.widget.tab.SingleListTabView;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeMapper {
    public static void setCourseTypes(List<PublicCourseTypeBean> list, SingleListTabView singleListTabView) {
        // A null list leaves the view untouched, while an empty list still calls setData with no
        // items.
        if (list == null) {
            return;
        }
        List<TabItem> tabItems = new ArrayList<>();
        for (PublicCourseTypeBean bean : list) {
            tabItems.add(new TabItem(bean.getId(), bean.getName()));
        }
        singleListTabView.setData(tabItems);

    }

}
