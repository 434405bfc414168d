/*
 * One library document of a list, known by its id and title.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicLibraryBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
