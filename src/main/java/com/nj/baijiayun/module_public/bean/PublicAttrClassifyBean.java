package com.nj.baijiayun.module_public.bean;

import java.util.List;

/**
 * One course attribute (e.g. grade) with the values a list can be filtered by.
 */
public class PublicAttrClassifyBean {
    private int id;
    private String name;
    /**
     * The attribute's values. Their ids are what the course list's attr filter joins with commas.
     */
    private List<PublicClassifyBean> child;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PublicClassifyBean> getChild() {
        return child;
    }
}
