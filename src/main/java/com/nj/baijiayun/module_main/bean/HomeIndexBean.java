package com.nj.baijiayun.module_main.bean;

import java.util.List;

/**
 * The home page: banners, shortcut entries, the appointed teachers and the books.
 */
public class HomeIndexBean {
    private List<NewBannerBean> banner;
    private List<NavBean> nav;
    /**
     * An object that wraps the teacher list. ListFragment adds it as a single list item.
     */
    private AppointTeacherListWrapperBean teacher;
    private List<BookBean> book;

    public List<NewBannerBean> getBanner() {
        return banner;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public AppointTeacherListWrapperBean getTeacher() {
        return teacher;
    }

    public List<BookBean> getBook() {
        return book;
    }
}
