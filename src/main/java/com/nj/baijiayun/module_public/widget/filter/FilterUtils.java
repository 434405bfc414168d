package com.nj.baijiayun.module_public.widget.filter;

import com.nj.baijiayun.module_public.bean.PublicAttrClassifyBean;
import com.nj.baijiayun.module_public.bean.PublicClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class FilterUtils {

    /**
     * One group per course attribute, with the attribute's values as its items.
     */
    public static List<FilterItem> convert(List<PublicAttrClassifyBean> attrs) {
        List<FilterItem> groups = new ArrayList<>();
        // A null list gives no groups.
        if (attrs == null) {
            return groups;
        }
        for (PublicAttrClassifyBean attr : attrs) {
            List<FilterItem> values = new ArrayList<>();
            // An attribute with no children becomes a group with an empty list, so the panel shows
            // its title alone.
            if (attr.getChild() != null) {
                for (PublicClassifyBean value : attr.getChild()) {
                    // Values get a null children list.
                    values.add(new FilterItem(value.getId(), value.getName(), null));
                }
            }
            groups.add(new FilterItem(attr.getId(), attr.getName(), values));
        }
        return groups;
    }

    /**
     * The chosen values' ids, comma-separated, as the course list request takes them ("" for none).
     */
    public static String getRequestValue(List<FilterItem> selectedItems) {
        StringBuilder value = new StringBuilder();
        for (FilterItem item : selectedItems) {
            // Ids 3, 7 and 12 give "3,7,12". One id gives "3" with no comma.
            value.append(value.length() > 0 ? "," : "").append(item.getId());
        }
        return value.toString();
    }
}
