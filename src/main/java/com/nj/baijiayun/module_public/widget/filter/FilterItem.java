package com.nj.baijiayun.module_public.widget.filter;

import java.util.List;

/**
 * A filter group (e.g. grade) with its values, or one value of a group.
 */
public class FilterItem {
    private final int id;
    private final String name;
    /**
     * This is a list, possibly empty, for a group and null for a value. FilterNewView reads a
     * group's list without a null check.
     */
    private final List<FilterItem> children;

    public FilterItem(int id, String name, List<FilterItem> children) {
        this.id = id;
        this.name = name;
        this.children = children;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FilterItem> getChildren() {
        return children;
    }
}
